/*
 * Rebuilds the consultation list on the UI thread: on message 1 it makes a new adapter from
 * consultInfos and sets it on the list view; other codes do nothing.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.adapter.ImmigrationConsulAdapter;
import com.cylalix.wicity.core.Log;

/**
 * 办理流程列表标签*
 */
class ConsultAdapterHandler extends Handler {
    final ImmigrationConsultActivity activity;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // A fresh adapter is needed because ConsultInfoCallback assigns a new list object
                // to consultInfos rather than filling the old one.
                activity.consultAdapter = new ImmigrationConsulAdapter(activity,
                    activity.consultInfos);
                Log.e("TAG", activity.consultInfos.toString());
                activity.listView.setAdapter(activity.consultAdapter);
                break;

            default:
                break;
        }
    }

    ConsultAdapterHandler(ImmigrationConsultActivity activity) {
        this.activity = activity;
    }
}
