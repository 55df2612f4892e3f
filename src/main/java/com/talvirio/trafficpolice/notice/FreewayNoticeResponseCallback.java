/*
 * Converts a freeway notice page response into a message for freewayView.handler. It sends 3 with
 * the parsed NoticeInfo list and 6 when the body is null. It sends 5 when parsing fails, when the
 * return code differs from EReturnCode._1, or when the request errors.
 */
package com.talvirio.trafficpolice.notice;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.empty.NoticeInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

class FreewayNoticeResponseCallback extends ResponseCallback {

    final NoticeFreewayView freewayView;

    FreewayNoticeResponseCallback(NoticeFreewayView freewayView) {
        this.freewayView = freewayView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object tag, String response) {
        Message hdmsg = freewayView.handler.obtainMessage();
        Map<String, Object> result;
        try {
            result = freewayView.httpRequester.parseJson(response);
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparseable JSON is reported as a failed load.
            hdmsg.what = 5;
            freewayView.handler.sendMessage(hdmsg);
            return;
        }
        // Running parseInt on the text form of returnCode accepts the value as either a number or
        // a numeric string.
        if (EReturnCode._1.getReturnCode() == Integer.parseInt(result.get("returnCode") + "")) {
            if (result.get("body") != null) {
                ArrayList<NoticeInfo> data = (ArrayList<NoticeInfo>) NoticeInfo
                        .parseArrayList(result.get("body"));
                // pageNum grows only on pages that carried a body; failures and empty bodies leave
                // it unchanged.
                freewayView.pageNum++;
                hdmsg.what = 3;
                Bundle bundle = new Bundle();
                bundle.putSerializable("notice_list", (java.io.Serializable) data);
                hdmsg.setData(bundle);
            } else {
                // Setting hasMore to false records the end of the list. Message 6 then only clears
                // the progress bar, plus the ticker text if nothing was ever loaded.
                freewayView.hasMore = false;
                hdmsg.what = 6;
            }
        } else {
            // 加载失败
            hdmsg.what = 5;
        }
        freewayView.handler.sendMessage(hdmsg);
    }

    @Override
    public void onError(Object tag, Exception exception) {
        Log.e("NoticeFreewayView", "Exception：" + exception.getMessage());

        Message msg = freewayView.handler.obtainMessage();
        msg.what = 5;
        freewayView.handler.sendMessage(msg);
    }

}
