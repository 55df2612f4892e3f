/*
 * Menu entry in the service hall. When tapped, it reports a user action through the activity's
 * tracker and then opens QueryClaimsActivity.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;

import com.talvirio.trafficpolice.claims.activity.QueryClaimsActivity;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.widget.ValueItem;

class QueryClaimsItem extends ValueItem {
    final ServiceSaloonActivity activity;

    QueryClaimsItem(ServiceSaloonActivity activity, String name, int drawable) {
        super(name, drawable);
        this.activity = activity;
    }

    @Override
    public void onClick() {
        // Each menu item posts its own EUserAction number, so taps on different items are recorded
        // separately.
        this.activity.userActionTracker.postUserAction(EUserAction._9822210.getNumber());
        this.activity.startActivity(new Intent(this.activity, QueryClaimsActivity.class));
    }
}
