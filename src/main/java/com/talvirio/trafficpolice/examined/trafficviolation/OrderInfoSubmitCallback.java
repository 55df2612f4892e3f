/*
 * Receives the server reply to the appointment submission and reports it to the summary activity's
 * handler. It sends what 1 for success and what 2 for a failure, a network error or an unparseable
 * reply. On success it first stores the reply body's yylsh and yymm on the activity so the handler
 * can pass them on.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.os.Message;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆违章预约提交
 *
 * @FileName OrderInfoSubmitCallback.java
 * @ClassName OrderInfoSubmitCallback
 */
class OrderInfoSubmitCallback extends ResponseCallback {
    /**
     * 预约信息点击监听引用
     */
    final OrderInfoClickListener orderInfoClickListener;

    OrderInfoSubmitCallback(OrderInfoClickListener orderInfoClickListener) {

        this.orderInfoClickListener = orderInfoClickListener;
    }

    @Override
    public void onSuccess(Object cookie, String response) throws JSONException {
        Message message = orderInfoClickListener.orderInfoActivity.handler.obtainMessage();
        Map<String, Object> responseMap;
        try {
            responseMap = ApiClient.getInstance().parseResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
            message.what = 2;
            orderInfoClickListener.orderInfoActivity.handler.sendMessage(message);
            return;
        }

        // Success needs returnCode to read "1" after toString. The body is then parsed again from
        // the raw response, and yylsh and yymm are stored on the activity before what is chosen.
        if ("1".equals(responseMap.get("returnCode").toString())) {
            // getJSONObject and getString throw JSONException if body, yylsh or yymm is missing.
            // onSuccess declares that exception, so no message is sent in that case.
            JSONObject object = new JSONObject(response).getJSONObject("body");
            orderInfoClickListener.orderInfoActivity.typeCode = object.getString("yylsh");
            orderInfoClickListener.orderInfoActivity.reasonText = object.getString("yymm");
            if (object!=null) {
                message.what = 1;
                message.obj = responseMap.get("body");
            } else {
                message.what = 2;
            }
        } else {
            message.what = 2;
        }
        orderInfoClickListener.orderInfoActivity.handler.sendMessage(message);
    }

    @Override
    public void onError(Object error, Exception e) {
        Message message = orderInfoClickListener.orderInfoActivity.handler.obtainMessage();
        message.what = 2;
        orderInfoClickListener.orderInfoActivity.handler.sendMessage(message);
    }

}
