/*
 * Loads the consultation item list. On a success code it replaces consultInfos with the parsed
 * body.data, appends one fixed entry and sends message 1 so the handler rebinds the list. Other
 * codes change nothing, and a parse error is only printed.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import com.talvirio.trafficpolice.model.ImmigrationConsulInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

/**
 * 办理流程信息的回调*
 */
class ConsultInfoCallback extends ResponseCallback {
    final ImmigrationConsultActivity activity;

    ConsultInfoCallback(ImmigrationConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("returnCode") == EReturnCode._1
                .getReturnCode()) {
                if (activity.consultInfos.size() > 0) {
                    activity.consultInfos.clear();
                }
                activity.consultInfos = ImmigrationConsulInfo.parserInfo(json
                    .optJSONObject("body").optString("data"));
                // The fixed entry must stay last: ConsultItemClickListener treats the final
                // position as this entry and opens a web page for it.
                activity.consultInfos.add(new ImmigrationConsulInfo(99L, "境外人员签证证件", "999"));
                activity.handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object tag, Exception exception) {
        activity.progressDialog.dismiss();
    }
}
