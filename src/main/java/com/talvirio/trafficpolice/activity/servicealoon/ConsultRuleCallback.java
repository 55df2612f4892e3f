/*
 * Handles the reply carrying the rules for a consultation item. The progress dialog is closed
 * first on every success path, and parsed body.data goes into activity.rules followed by message
 * 3, which the handler renders together with activity.details. An empty data field, a non-success
 * code or a parse error sets errorMessage and sends message 2 instead.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import com.talvirio.trafficpolice.model.ImmigrationConsulDetailRule;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

/**
 * 办理条件规则的回调*
 */
class ConsultRuleCallback extends ResponseCallback {
    final ImmigrationConsultDetailActivity activity;

    ConsultRuleCallback(ImmigrationConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("returnCode") == EReturnCode._1
                    .getReturnCode()) {
                // An empty data string counts as failure and reports returnMsg, or an empty string
                // if the reply has none.
                if (!StringUtil.isNullOrEmpty(json.optJSONObject(
                        "body").optString("data"))) {
                    activity.rules = ImmigrationConsulDetailRule
                            .parseInfo(json.optJSONObject("body")
                                    .optString("data"));
                    activity.handler.sendEmptyMessage(3);
                } else {
                    activity.errorMessage = json.optString("returnMsg");
                    activity.handler.sendEmptyMessage(2);
                }
            } else {
                activity.errorMessage = json.optString("returnMsg");
                activity.handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            // A missing body makes optJSONObject return null and lands here with the generic text.
            e.printStackTrace();
            activity.errorMessage = "获取数据失败";
            activity.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(Object tag, Exception exception) {
        activity.progressDialog.dismiss();
        activity.errorMessage = "获取数据失败";
        activity.handler.sendEmptyMessage(2);
    }
}
