/*
 * On message 1 it stamps the header with the refresh label plus the current time and hands the
 * activity's situationList to the queue adapter; other codes are ignored.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 刷新队列情况数据的消息处理程序
 * <p/>
 * Message的标识如下：
 * 1:        刷新数据显示
 */
class BusinessQueueRefreshHandler extends Handler {
    final BusinessQueueInfoActivity activity;

    BusinessQueueRefreshHandler(BusinessQueueInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Date curDate = new Date();
                // The pattern gives 24-hour local time to the second, appended directly after the
                // label text.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                activity.headerView.setText(activity.getString(R.string.refreshing_timer) + format.format(curDate));
                activity.queueAdapter.updateData(activity.situationList);

                break;
        }
    }
}
