/*
 * Updates the next-level consult screen from message codes on the thread whose Looper it was
 * created on. Code 1 shows nextBean's node name as the title and rebuilds the list from its
 * children, code 2 hides the list, and code 3 rebuilds the adapter over the current childList.
 * Every case compares the title with a fixed string, and when it matches, loadingView is shown in
 * place of the list whatever the code. The handler writes straight into the activity's fields, so
 * the activity must set nextBean (for code 1) or childList (for code 3) before posting.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvirio.trafficpolice.adapter.AdministrationConsulNextAdapter;

class AdministrationConsultNextHandler extends Handler {

    final AdministrationConsultNextActivity activity;

    AdministrationConsultNextHandler(AdministrationConsultNextActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Codes 1 and 2 are the values ConsultNextResponseHandler posts on success and on failure.
        switch (message.what) {
            case 1:
                // The title is set first because the marker test below reads it back from
                // titleView.
                activity.titleView.setText(activity.nextBean.getNodeName());
                // When the title contains the fixed marker text, loadingView replaces the list.
                if(activity.titleView.getText().toString() != null && activity.titleView.getText().toString().contains("\u4E0D\u7B26\u5408\u529E\u7406\u6761\u4EF6"))
                {
                    activity.loadingView.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.GONE);
                } else
                {
                    activity.loadingView.setVisibility(View.GONE);
                    activity.listView.setVisibility(View.VISIBLE);
                }
                // The old list is cleared before childList is pointed at nextBean's children. The
                // adapter is then rebuilt rather than notified, because the list reference itself
                // changes.
                if(activity.childList.size() > 0)
                    activity.childList.clear();
                activity.childList = activity.nextBean.getChildList();
                activity.nextAdapter = new AdministrationConsulNextAdapter(activity, activity.childList);
                activity.listView.setAdapter(activity.nextAdapter);
                break;
            // Code 2: unless the marker matches, both views are hidden, so neither the loading
            // view nor the list shows.
            case 2:
                if(activity.titleView.getText().toString() != null && activity.titleView.getText().toString().contains("\u4E0D\u7B26\u5408\u529E\u7406\u6761\u4EF6"))
                {
                    activity.loadingView.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.GONE);
                } else
                {
                    activity.loadingView.setVisibility(View.GONE);
                    activity.listView.setVisibility(View.GONE);
                }
                break;
            // Code 3 keeps childList as it is and only builds a fresh adapter over it.
            case 3:
                if(activity.titleView.getText().toString() != null && activity.titleView.getText().toString().contains("\u4E0D\u7B26\u5408\u529E\u7406\u6761\u4EF6"))
                {
                    activity.loadingView.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.GONE);
                } else
                {
                    activity.loadingView.setVisibility(View.GONE);
                    activity.listView.setVisibility(View.VISIBLE);
                }
                activity.nextAdapter = new AdministrationConsulNextAdapter(activity, activity.childList);
                activity.listView.setAdapter(activity.nextAdapter);
                break;
            default:
                break;
        }
    }
}
