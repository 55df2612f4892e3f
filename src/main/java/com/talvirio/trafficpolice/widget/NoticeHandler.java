/*
 * Applies notice-load results to the owning NoticeSlidingDrawer on the handler's thread. what 1000
 * carries the list under the "NoticeInfo" key, which fills both the HandView ticker, in black, and
 * a new NoticeAdapter on the drawer's list. what 1001 makes the HandView switch layout.
 * NoticeLoadCallback posts both codes, and any other code is ignored.
 */
package com.talvirio.trafficpolice.widget;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.adapter.ArrayListAdapter;
import com.talvirio.trafficpolice.adapter.NoticeAdapter;
import com.talvirio.trafficpolice.empty.NoticeInfo;

import java.util.List;

/**
 * 公告滚动
 */
class NoticeHandler extends Handler {

    final NoticeSlidingDrawer owner;

    NoticeHandler(NoticeSlidingDrawer noticeSlidingDrawer) {
        this.owner = noticeSlidingDrawer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                List notices = (List) msg.getData().getSerializable("NoticeInfo");
                owner.handView.showNotices(notices, Color.BLACK);
                ArrayListAdapter<NoticeInfo> adapter = new NoticeAdapter(owner.context);
                adapter.setListData(notices);
                owner.noticeList.setAdapter(adapter);
                break;
            case 1001:
                owner.handView.switchLayout();
                break;
        }
    }
}
