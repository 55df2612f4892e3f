/*
 * Handles taps on the consultation list. Every position except the last carries a parsed item and
 * opens ImmigrationConsultNextActivity with it. The last position is the fixed entry appended by
 * ConsultInfoCallback and opens a web page through AppWapActivity.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.AppWapActivity;
import com.talvirio.trafficpolice.model.ImmigrationConsulInfo;
import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * 办理流程列表点击事件监听*
 */
class ConsultItemClickListener implements AdapterView.OnItemClickListener {
    final ImmigrationConsultActivity activity;

    ConsultItemClickListener(ImmigrationConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With four parsed items plus the appended one, size is 5: positions 0 to 3 pass the bean
        // on and position 4 takes the branch below.
        if (position <= activity.consultInfos.size() - 2) {
            ImmigrationConsulInfo bean = (ImmigrationConsulInfo) ((Adapter) parent
                .getAdapter()).getItem(position);
            Intent intent = new Intent(activity,
                ImmigrationConsultNextActivity.class);
            intent.putExtra("bean", bean);
            activity.startActivity(intent);
        } else if (position == activity.consultInfos.size() - 1) {
            // 最后一项打开境外人员签证证件网页
            Intent intent = new Intent(activity,
                AppWapActivity.class);
            intent.putExtra("isWap", true);
            // The base address comes from ServerSetting.address, followed by a fixed path.
            intent.putExtra("url",
                ServerSetting.address("http://203.0.113.10") + "/crjzxwg/main.do");
            intent.putExtra("title", "境外人员签证证件");
            activity.startActivity(intent);
        }
    }
}
