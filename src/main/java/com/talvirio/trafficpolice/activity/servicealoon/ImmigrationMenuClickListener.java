/*
 * Routes taps on the immigration service menu by position. Position 0 opens a dynamic page titled
 * 境外人员 through the activity, and position 1 opens a web page in MyWebViewActivity. Any other
 * position does nothing, so adding a menu item needs a new case here.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.MyWebViewActivity;
import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * 进入出入境业务列表的项目点击*
 */
class ImmigrationMenuClickListener implements AdapterView.OnItemClickListener {
    final ImmigrationApplyActivity activity;

    ImmigrationMenuClickListener(ImmigrationApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                activity.openDynamic("境外人员", activity.getString(R.string.imm_foreign_reg), 3);
                break;
            case 1:
                Intent intent = new Intent(activity, MyWebViewActivity.class);
                Bundle bundle = new Bundle();
                // The URL is the address from ServerSetting.address plus a fixed path; isWap and
                // title travel in the same bundle.
                bundle.putString("url", ServerSetting.address("http://203.0.113.10") + "/crjzx/maph5.do");
                bundle.putString("title", "签注易");
                bundle.putBoolean("isWap", true);
                intent.putExtras(bundle);
                activity.startActivity(intent);

                break;
        }
    }
}
