/*
 * Handles the appointment summary screen. Back finishes it. Confirm copies the fields of the
 * activity's order into a JSONObject and posts it to the make-appointment URL through ApiClient.
 * The reply goes to OrderInfoSubmitCallback, which reports back through the activity's handler.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.util.Log;
import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆违章预约信息点选
 *
 * @FileName OrderInfoClickListener.java
 * @ClassName OrderInfoClickListener
 */
class OrderInfoClickListener implements View.OnClickListener {
    /**
     * 当前Activity引用
     */
    final TrafficViolationOrderInfoActivity orderInfoActivity;

    OrderInfoClickListener(TrafficViolationOrderInfoActivity orderInfoActivity) {

        this.orderInfoActivity = orderInfoActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                orderInfoActivity.finish();
                break;

            case R.id.confirm:
                // Fifteen order fields are copied under their own keys. A getter that returns null
                // leaves its key out, because JSONObject.put with a null value removes the
                // mapping.
                JSONObject json = new JSONObject();
                try {
                    json.put("ywlx", orderInfoActivity.order.getYwlx());
                    json.put("sfzmhm", orderInfoActivity.order.getSfzmhm());
                    json.put("hphm", orderInfoActivity.order.getHphm());
                    json.put("hpzl", orderInfoActivity.order.getHpzl());
                    json.put("fdjh", orderInfoActivity.order.getFdjh());
                    json.put("clsbdm", orderInfoActivity.order.getClsbdm());
                    json.put("cmctype", orderInfoActivity.order.getCmctype());
                    json.put("tsyy", orderInfoActivity.order.getTsyy());
                    json.put("qzcspzbh", orderInfoActivity.order.getQzcspzbh());
                    json.put("driver", orderInfoActivity.order.getDriver());
                    json.put("dabh", orderInfoActivity.order.getDabh());
                    json.put("yyrq", orderInfoActivity.order.getYyrq());
                    json.put("sjdxh", orderInfoActivity.order.getSjdxh());
                    json.put("brigadeNo", orderInfoActivity.order.getBrigadeNo());
                    json.put("sjhm", orderInfoActivity.order.getSjhm());
                    //提交预约信息
                    ApiClient.getInstance().postJson(ApiUrls.makeAppointmentServiceUrl, json, new OrderInfoSubmitCallback(this));
                } catch (JSONException e) {
                    // A JSONException stops before the post, so no request is sent and the user
                    // sees nothing; only a log line is written.
                    Log.e("VehicleMessageActivity", "loadNoticeByType JSONException：" + e.getMessage());
                }
                break;
            default:
                break;
        }

    }

}
