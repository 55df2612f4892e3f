/*
 * Turns one city notice page response into a message for cityView.handler: 3 carries the parsed
 * list, 6 means the body was absent, and 5 reports any failure. JSON is parsed through apiClient
 * and success means a returnCode equal to EReturnCode._1; only a page that carries a body advances
 * pageNum.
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

class CityNoticeResponseCallback extends ResponseCallback {

    final NoticeCityView cityView;
    
    CityNoticeResponseCallback(NoticeCityView cityView){
        this.cityView = cityView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object tag, String response) {
        Message hdmsg = cityView.handler.obtainMessage();
        Map<String, Object> result;
        try {
            result = cityView.apiClient.parseJson(response);
        } catch (JSONException e) {
            e.printStackTrace();
            // A response that is not valid JSON is reported as a failure.
            hdmsg.what = 5;
            cityView.handler.sendMessage(hdmsg);
            return;
        }
        // Running parseInt on the text form of returnCode accepts the value as either a number or
        // a numeric string.
        if (EReturnCode._1.getReturnCode() == Integer.parseInt(result.get("returnCode") + "")) {
            if (result.get("body") != null) {
                ArrayList<NoticeInfo> data = (ArrayList<NoticeInfo>) NoticeInfo
                        .parseArrayList(result.get("body"));
                cityView.pageNum++;
                hdmsg.what = 3;
                Bundle bundle = new Bundle();
                // The list travels in the message bundle under notice_list, which handler case 3
                // reads back.
                bundle.putSerializable("notice_list", (java.io.Serializable) data);
                hdmsg.setData(bundle);
            } else {
                // A null body marks the end of the list: canLoadMore is cleared, and message 6
                // only hides the progress bar.
                cityView.canLoadMore = false;
                hdmsg.what = 6;
            }
        } else {
            hdmsg.what = 5;
        }
        cityView.handler.sendMessage(hdmsg);
    }

    @Override
    public void onError(Object tag, Exception exception) {
        Log.e("NoticeCarManagerView", "Exception：" + exception.getMessage());

        Message msg = cityView.handler.obtainMessage();
        msg.what = 5;
        cityView.handler.sendMessage(msg);
    }

}
