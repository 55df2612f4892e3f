/*
 * Opens WebViewActivity for the banner entry stored as the clicked view's tag, passing it as the
 * "hd" extra. A view that has no tag yet is ignored.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.WebViewActivity;
import com.talvirio.trafficpolice.model.HuoDongInfoModel;

class ServiceSaloonItemClickListener implements View.OnClickListener {
    final ServiceSaloonActivity activity;

    ServiceSaloonItemClickListener(ServiceSaloonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The carousel code sets the tag, so it holds the entry currently shown on skipView.
        HuoDongInfoModel model = (HuoDongInfoModel) view.getTag();
        if (model != null) {
            Intent intent = new Intent(this.activity.appContext, WebViewActivity.class);
            intent.putExtra("hd", model);
            this.activity.startActivity(intent);
        }
    }
}
