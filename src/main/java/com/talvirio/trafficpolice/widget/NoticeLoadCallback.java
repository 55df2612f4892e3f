/*
 * Parses the notice-list reply and posts the result to the owning NoticeSlidingDrawer's handler.
 * When returnCode equals EReturnCode._1's code and a body is present, the parsed ArrayList goes
 * into a Bundle under "NoticeInfo" as message 1000. Any other code, a missing body or a parse
 * exception posts nothing. Only a request error posts 1001.
 */
package com.talvirio.trafficpolice.widget;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.empty.NoticeInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.Map;

class NoticeLoadCallback extends ResponseCallback {
    private final ApiClient parser;
    final NoticeSlidingDrawer owner;
    NoticeLoadCallback(NoticeSlidingDrawer owner, ApiClient par) {
        this.owner = owner;
        parser = par;
    }

    @Override
    public void onSuccess(Object tag, String content) {
        try {
            Map<String, Object> map = parser.parseJson(content);
            // Appending "" turns any value into text first; a missing key gives "null", which
            // parseInt rejects, so control lands in the empty catch.
            int returnCode = Integer.parseInt(map.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == returnCode) {
                if (map.get("body") != null) {
                    ArrayList<NoticeInfo> notices = (ArrayList<NoticeInfo>) NoticeInfo.parseArrayList(map.get("body"));
                    Message message = owner.handler.obtainMessage(1000);
                    Bundle b = new Bundle();
                    b.putSerializable("NoticeInfo", notices);
                    message.setData(b);
                    owner.handler.sendMessage(message);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onError(Object tag, Exception exception) {
        Message message = owner.handler.obtainMessage(1001);
        owner.handler.sendMessage(message);
    }
}
