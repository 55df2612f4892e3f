/*
 * Turns the server's reply to a consult detail request into state on
 * AdministrationConsultDetailActivity and signals the outcome through its handler. When the reply
 * has the expected return code and parses to a non-empty list, detailList is filled and message 1
 * is posted. Otherwise errorMessage is set and message 2 is posted. errorMessage is written before
 * each message 2 is sent, so the receiver can read it.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import com.talvirio.trafficpolice.model.AdministrationConsulDetail;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

class ConsultDetailResponseHandler extends ResponseCallback {

    final AdministrationConsultDetailActivity activity;

    ConsultDetailResponseHandler(AdministrationConsultDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Object tag, Exception exception) {
        // A transport failure gets the same fixed text used for parse failures, not a server
        // message.
        activity.progressDialog.dismiss();
        activity.errorMessage = "\u83B7\u53D6\u6570\u636E\u5931\u8D25";
        activity.handler.sendEmptyMessage(2);
    }

    @Override
    public void onSuccess(Object tag, String response)
    {
        try {
            JSONObject jsonobject = new JSONObject(response);
            // optInt returns 0 when returnCode is absent, so a missing code falls into the last
            // else branch unless the expected code is itself 0.
            if(jsonobject.optInt("returnCode") == EReturnCode._1.getReturnCode())
            {
                // A missing body makes optJSONObject return null, and the resulting
                // NullPointerException is handled by the catch block below.
                if(!StringUtil.isNullOrEmpty(jsonobject.optJSONObject("body").optString("data")))
                {
                    activity.detailList = AdministrationConsulDetail.parseInfo(jsonobject.optJSONObject("body").optString("data"));
                    if(activity.detailList != null && activity.detailList.size() != 0)
                    {
                        // Only the failure paths dismiss progressDialog in this method; this path
                        // posts 1 with the dialog still showing.
                        activity.handler.sendEmptyMessage(1);
                    } else
                    {
                        activity.progressDialog.dismiss();
                        activity.errorMessage = "\u83B7\u53D6\u6570\u636E\u5931\u8D25";
                        activity.handler.sendEmptyMessage(2);
                    }
                } else
                {
                    activity.progressDialog.dismiss();
                    // When the status matches but data is empty, the server's own returnMsg is
                    // reported instead of the fixed text.
                    activity.errorMessage = jsonobject.optString("returnMsg");
                    activity.handler.sendEmptyMessage(2);
                }
            } else
            {
                activity.progressDialog.dismiss();
                activity.errorMessage = jsonobject.optString("returnMsg");
                activity.handler.sendEmptyMessage(2);
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
            activity.progressDialog.dismiss();
            activity.errorMessage = "\u83B7\u53D6\u6570\u636E\u5931\u8D25";
            activity.handler.sendEmptyMessage(2);
        }
    }
}
