/*
 * Turns each per-type notice response into a message for NoticeView's handler. Most outcomes
 * become 8 with a list, real or empty, so the handler keeps chaining through the types. Only a
 * failure on the third type with no notice collected at all becomes 5. JSON is parsed through
 * httpRequester, and success means a returnCode equal to EReturnCode._1.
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

class NoticeViewResponseCallback extends ResponseCallback {

    final NoticeView noticeView;

    NoticeViewResponseCallback(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object tag, String response) {
        Map<String, Object> result;
        Log.d("l", "response" + response);
        try {
            result = noticeView.httpRequester.parseJson(response);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("l", "receive json data error");

            Message message = noticeView.handler.obtainMessage();

            // For example, a parse failure at pageIndex 2 still posts 8 with an empty list, so
            // type 3 is requested. At pageIndex 3 with an empty noticeList it posts 5, which shows
            // the failure and schedules a retry.
            if (noticeView.pageIndex == 3 && noticeView.noticeList.size() <= 0) {
                message.what = 5;
            } else {
                message.what = 8;
                Bundle bundle = new Bundle();
                bundle.putSerializable("notice_list", new ArrayList<NoticeInfo>());
                message.setData(bundle);
            }
            noticeView.handler.sendMessage(message);
            return;
        }
        Message message = noticeView.handler.obtainMessage();
        // returnCode is compared through parseInt on its text form, so a number and a numeric
        // string both match.
        if (EReturnCode._1.getReturnCode() == Integer.parseInt(result.get("returnCode") + "")) {
            Log.d("l", "get return code success: " + result.get("returnCode"));
            Log.d("l", "get return body: " + result.get("body"));

            if (result.get("body") != null) {
                Log.d("l", "load body success: " + result.get("body").toString());

                ArrayList<NoticeInfo> data = (ArrayList<NoticeInfo>) NoticeInfo
                        .parseArrayList(result.get("body"));

                message.what = 8;
                Bundle bundle = new Bundle();
                bundle.putSerializable("notice_list", (java.io.Serializable) data);
                message.setData(bundle);
            } else {
                // A success without a body counts as an empty page, not a failure, so the chain
                // continues.
                Log.e("l", "load more false" + result.get("body"));

                message.what = 8;
                Bundle bundle = new Bundle();
                bundle.putSerializable("notice_list", new ArrayList<NoticeInfo>());
                message.setData(bundle);
            }
        } else {
            Log.e("l", "load notice error ");

            // The same rule as for parse failures applies: 5 only on the last type when no notice
            // has been collected.
            if (noticeView.pageIndex == 3 && noticeView.noticeList.size() <= 0) {
                message.what = 5;
            } else {
                message.what = 8;
                Bundle bundle = new Bundle();
                bundle.putSerializable("notice_list", new ArrayList<NoticeInfo>());
                message.setData(bundle);
            }
        }
        noticeView.handler.sendMessage(message);
    }

    @Override
    public void onError(Object tag, Exception exception) {
        Log.e("NoticeView", "Exception：" + exception.getMessage());
        Message message = noticeView.handler.obtainMessage();
        // Request errors follow the same rule, so one failing type does not stop the other types
        // from loading.
        if (noticeView.pageIndex == 3 && noticeView.noticeList.size() <= 0) {
            message.what = 5;
        } else {
            message.what = 8;
            Bundle bundle = new Bundle();
            bundle.putSerializable("notice_list", new ArrayList<NoticeInfo>());
            message.setData(bundle);
        }
        noticeView.handler.sendMessage(message);
    }
}
