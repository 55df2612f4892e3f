/*
 * Handles the reply carrying the detail items for a consultation item. It parses body.data into
 * activity.details and sends message 1, which makes the handler show the page and load the rules.
 * Every failure instead closes the progress dialog, sets errorMessage and sends message 2.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import com.talvirio.trafficpolice.model.ImmigrationConsulDetail;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

/**
 * 办理条件*
 */
class ConsultDetailCallback extends ResponseCallback {
    final ImmigrationConsultDetailActivity activity;

    ConsultDetailCallback(ImmigrationConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("returnCode") == EReturnCode._1
                    .getReturnCode()) {
                // optJSONObject returns null when body is missing, so the chained call throws and
                // the catch below reports the generic failure text.
                if (!StringUtil.isNullOrEmpty(json.optJSONObject(
                        "body").optString("data"))) {
                    activity.details = ImmigrationConsulDetail
                            .parseInfo(json.optJSONObject("body")
                                    .optString("data"));
                    // A parsed but empty list counts as failure with the generic text. On the
                    // success path the progress dialog is not closed here; it stays up until a
                    // later step, such as the rules callback, dismisses it.
                    if (activity.details != null && activity.details.size() != 0) {
                        activity.handler.sendEmptyMessage(1);
                    } else {
                        activity.progressDialog.dismiss();
                        activity.errorMessage = "获取数据失败";
                        activity.handler.sendEmptyMessage(2);
                    }
                } else {
                    activity.progressDialog.dismiss();
                    activity.errorMessage = json.optString("returnMsg");
                    activity.handler.sendEmptyMessage(2);
                }
            } else {
                activity.progressDialog.dismiss();
                activity.errorMessage = json.optString("returnMsg");
                activity.handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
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
