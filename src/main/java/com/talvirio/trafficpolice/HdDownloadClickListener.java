/*
 * Click handler for HDActivity that builds a download URL from ServerSetting.address plus
 * "/download.do" and sends it to the system as an ACTION_VIEW intent, so another app opens the
 * page.
 */
package com.talvirio.trafficpolice;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talvirio.trafficpolice.setting.ServerSetting;

class HdDownloadClickListener implements View.OnClickListener {
    final HDActivity activity;

    HdDownloadClickListener(HDActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Uri uri = Uri.parse(ServerSetting.address("http://203.0.113.10:8090") + "/download.do");
        Intent it = new Intent("android.intent.action.VIEW", uri);
        activity.startActivity(it);
    }
}
