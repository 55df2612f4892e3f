/*
 * Refreshes booking-situation data: on returnCode 1 it replaces activity.situationList with the
 * parsed body and sends 1; other codes and JSON errors send nothing. Both callbacks dismiss the
 * progress dialog first.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.BookingSituationInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行网络请求的回调，在其中解析网络请求结果，
 * 并通过Message发送处理结果
 * <p/>
 * Message的标识如下：
 * 1:		查询预约业务情况成功
 */
class BookingSituationCallback extends ResponseCallback {
    final BusinessQueueInfoActivity activity;

    BookingSituationCallback(final BusinessQueueInfoActivity enclosingInstance) {
        this.activity = enclosingInstance;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        activity.progressDialog.dismiss();
        Log.i("APPLY", "1===" + response);
        try {
            JSONObject jObject1 = new JSONObject(response);
            int resultCode = jObject1.getInt("returnCode");
            if (resultCode == EReturnCode._1.getReturnCode()) {
                // clear() empties the old list object before the field is pointed at the new one,
                // so anything still holding the old list sees it empty.
                if (activity.situationList.size() > 0) {
                    activity.situationList.clear();
                }
                activity.situationList = BookingSituationInfo.parserBookingSituationInfo(jObject1.getString("body"));
                // Sent after the assignment so the handler's adapter update gets the new list.
                activity.handler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object tag, Exception exception) {
        activity.progressDialog.dismiss();
    }
}
