/*
 * Handles the server reply to a quickpay upload for UploadInforActivity. A reply whose returnCode
 * equals the code of EReturnCode._1 becomes a handler message with what = 1 carrying a
 * QuickpayInfo, or a null obj when no reportno came back; another code, a parse failure or a
 * request error goes through sendHandlerMessage with a text instead.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.claims.entity.QuickpayInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class UploadQuickpayCallback extends ResponseCallback
{
    final UploadInforActivity activity;

    UploadQuickpayCallback(UploadInforActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Object obj, Exception exception)
    {
        // On a request error, log the exception text and show the same string resource used after
        // a parse failure.
        Log.e("===", (new StringBuilder("-- ")).append(exception.getMessage()).toString());
        activity.sendHandlerMessage(activity.getResources().getString(2131165580));
    }

    @Override
    public void onSuccess(Object obj, String s)
    {
        Log.i("===", (new StringBuilder("uploadQuickpayInfo response: ")).append(s).toString());
        try
        {
            Message message = activity.handler.obtainMessage();
            Map map = ApiClient.getInstance().parseResponse(s);
            // Appending the map value to an empty builder accepts a number or a string; a missing
            // key becomes "null", which makes parseInt throw and ends in the catch below.
            int i = Integer.parseInt((new StringBuilder()).append(map.get("returnCode")).toString());
            if (EReturnCode._1.getReturnCode() == i)
            {
                message.what = 1;
                QuickpayInfo quickpayinfo = null;
                // passcode is read only when reportno exists, so a reply with passcode but no
                // reportno still sends a null obj.
                if (map.get("reportno") != null)
                {
                    quickpayinfo = new QuickpayInfo();
                    quickpayinfo.setReportno(map.get("reportno").toString());
                    if (map.get("passcode") != null)
                    {
                        quickpayinfo.setPasscode(map.get("passcode").toString());
                    }
                }
                message.obj = quickpayinfo;
                activity.handler.sendMessage(message);
            } else
            {
                activity.sendHandlerMessage("\u7F51\u7EDC\u5F02\u5E38");
            }
            // Returning here keeps the fallback message after the catch from also being sent.
            return;
        }
        catch (Exception exception)
        {
            Log.e("===", (new StringBuilder("--  ")).append(exception.getMessage()).toString());
        }
        activity.sendHandlerMessage(activity.getResources().getString(2131165580));
    }
}
