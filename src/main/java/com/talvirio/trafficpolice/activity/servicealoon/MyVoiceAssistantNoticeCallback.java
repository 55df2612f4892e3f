/*
 * Parses the notice-list reply with the activity's requestManager and reports to messageHandler:
 * code 9 with the parsed NoticeInfo list in a Bundle under "notice_list" on success, and code 10
 * on a refused reply or a network error. A reply that cannot be parsed sends nothing.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.empty.NoticeInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

/**
 * 获取公告信息的结果响应
 */
class MyVoiceAssistantNoticeCallback extends ResponseCallback {

    final MyVoiceAssistant activity;

    MyVoiceAssistantNoticeCallback(MyVoiceAssistant activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object callbackContext, String response) {
        Map<String, Object> rtn;
        try {
            rtn = activity.requestManager.parseToMap(response);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("l", "receive json data error");
            return;
        }

        Message msg = activity.messageHandler.obtainMessage();

        // The code is turned into text before parseInt, so a numeric or a string returnCode in the
        // map both work.
        if (EReturnCode._1.getReturnCode() == Integer.parseInt("" + rtn.get("returnCode"))) {
            Log.d("l", "get return code success: " + rtn.get("returnCode"));
            Log.d("l", "get return body: " + rtn.get("body"));
            Log.d("l", "load body success: " + rtn.get("body").toString());
            // The list is stored with putSerializable, so it travels in the message Bundle rather
            // than in obj.
            ArrayList<NoticeInfo> list = (ArrayList<NoticeInfo>) NoticeInfo.parseArrayList(rtn.get("body"));
            msg.what = 9;
            Bundle data = new Bundle();
            data.putSerializable("notice_list", list);
            msg.setData(data);
        } else {
            Log.e("l", "load notice error ");
            msg.what = 10;
        }

        activity.messageHandler.sendMessage(msg);

    }

    @Override
    public void onError(Object callbackContext, Exception e) {
        Log.e("MARC_TTSANDASR", "Exception：" + e.getMessage());
        Message msg = activity.messageHandler.obtainMessage();
        msg.what = 10;
        activity.messageHandler.sendMessage(msg);
    }

}
