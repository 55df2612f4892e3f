/*
 * Handler that acts on each message with code 1. It checks whether the list's last row has been
 * laid out and, once it has, asks the adapter to size the list and cancels the timer that drives
 * these checks.
 */
package com.talvirio.trafficpolice.adapter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.Timer;

class SiteListHeightHandler extends Handler {

    final HomePageMessageAdapter adapter;
    private final ListView listView;
    private final Timer timer;

    SiteListHeightHandler(final HomePageMessageAdapter adapter, final ListView listView, final Timer timer) {
        super();
        this.adapter = adapter;
        this.listView = listView;
        this.timer = timer;
    }

    @Override
    public void handleMessage(final Message msg) {

        if (msg.what == 1) {
            TextView testView = null;

            // 最后一项布局完成后再计算列表高度
            View view = this.listView.getAdapter().getView(
                    this.listView.getAdapter().getCount() - 1, null,
                    this.listView);
            testView = (TextView) view
                    .findViewById(R.id.home_feeds_list_time_txt);

            // A height of zero means layout has not happened yet, so nothing is done and the next
            // timer tick tries again.
            if (testView.getHeight() != 0) {
                Log.e("aaa2",
                        "-----通过定时器-----  高度" + this.listView.getHeight());
                this.adapter.siteListViewHeight(
                        (BaseAdapter) this.listView.getAdapter(), this.listView,
                        0);
                this.timer.cancel();
            }
        }
    }
}
