/*
 * Service hall menu entry that records a user action when tapped and opens TransactClaimsActivity,
 * passing the page title as the tv_title extra.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;

import com.talvirio.trafficpolice.claims.activity.TransactClaimsActivity;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.widget.ValueItem;

class TransactClaimsItem extends ValueItem {
    final ServiceSaloonActivity activity;

    TransactClaimsItem(ServiceSaloonActivity activity, String name, int drawable) {
        super(name, drawable);
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.userActionTracker.postUserAction(EUserAction._9822110.getNumber());
        Intent intent = new Intent(this.activity, TransactClaimsActivity.class);
        // The title is fixed literal text rather than a string resource, so it does not change
        // with the app's locale.
        intent.putExtra("tv_title", "办理快撤理赔");
        this.activity.startActivity(intent);
    }
}
