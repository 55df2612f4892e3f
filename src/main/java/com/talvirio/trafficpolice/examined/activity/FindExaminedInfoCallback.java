/*
 * Handles the findExaminedInfo reply for ReservationActivity. On a success code it builds a
 * FindExaminedInfoResVO from six top-level reply fields. It stores that object in the activity's
 * examinedInfo and also sends it as message 18 to resultHandler, where ReservationHandler opens
 * the order status screen. Other codes post a fixed wrong serial-or-password text, and failures
 * post a string resource.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.os.Message;

import com.talvirio.trafficpolice.examined.entity.FindExaminedInfoResVO;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;
import com.cylalix.wicity.core.Log;

import org.json.JSONObject;

class FindExaminedInfoCallback extends ResponseCallback {
    final ReservationActivity activity;

    FindExaminedInfoCallback(ReservationActivity reservationActivity) {
        this.activity = reservationActivity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.i("ABC", "findExaminedInfo response: " + response);
        try {
            Message obtainMessage = this.activity.resultHandler.obtainMessage();
            int returnCode = Integer.parseInt(ApiClient.getInstance().parseResponse(response).get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == returnCode) {
                obtainMessage.what = 18;
                JSONObject jSONObject = new JSONObject(response);
                // The activity field is replaced before the fields are read. If a getString throws
                // midway, examinedInfo keeps a partly filled object while the catch posts the
                // error.
                this.activity.examinedInfo = new FindExaminedInfoResVO();
                this.activity.examinedInfo.setTime(jSONObject.getString("time"));
                this.activity.examinedInfo.setData(jSONObject.getString("data"));
                this.activity.examinedInfo.setPlateType(jSONObject.getString("plateType"));
                this.activity.examinedInfo.setStatus(jSONObject.getString("status"));
                this.activity.examinedInfo.setName(jSONObject.getString("name"));
                this.activity.examinedInfo.setCarNum(jSONObject.getString("carNum"));
                obtainMessage.obj = this.activity.examinedInfo;
                this.activity.resultHandler.sendMessage(obtainMessage);
                return;
            }
            this.activity.postResult("流水号或预约密码错误，请重新输入");
        } catch (Exception e) {
            Log.e("===", "-- " + e.getMessage());
            this.activity.postResult(this.activity.getResources().getString(2131165904));
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("===", "-- " + e.getMessage());
        this.activity.postResult(this.activity.getResources().getString(2131165904));
    }
}
