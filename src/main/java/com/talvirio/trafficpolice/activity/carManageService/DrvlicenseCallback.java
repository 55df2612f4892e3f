/*
 * Turns the bound-driving-license response into message 3 for MessageHandler. Unlike the sibling
 * callbacks, it does not forward "body". Instead it builds at most one ModelBindDrvlicense from
 * the top-level "drvlicense" and "dabh" keys, and posts null when no license is bound, which
 * MessageHandler shows as one empty row. A returnCode other than EReturnCode._1, an onError call
 * or an exception shows drivingLicenseEmptyText instead.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class DrvlicenseCallback extends ResponseCallback
{
    final com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity;

    DrvlicenseCallback(com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(Object tag, Exception exception)
    {
        Log.e("===", (new StringBuilder("\u52A0\u8F7D\u6211\u7684\u9A7E\u9A76\u8BC1\uFF1A ")).append(exception.getMessage()).toString());
        activity.showEmptyView(activity.drivingLicenseEmptyText);
    }

    @Override
    public void onSuccess(Object tag, String response)
    {
        Log.i("===", (new StringBuilder("findBindDrvlicense response: ")).append(response).toString());
        try
        {
            // The message is taken from the pool before parsing, so a parse failure leaves it
            // unsent.
            Message message = activity.messageHandler.obtainMessage();
            Map map = activity.networkRequester.parseJson(response);
            int returnCode = Integer.parseInt((new StringBuilder()).append("").append(map.get("returnCode")).toString());
            if(EReturnCode._1.getReturnCode() == returnCode)
            {
                message.what = 3;
                Object boundLicense = null;
                // A missing key and the text "null" in any letter case, such as "NULL", both mean
                // no bound license; message.obj then stays null.
                if(map.get("drvlicense") != null && !"null".equalsIgnoreCase(map.get("drvlicense").toString()))
                {
                    ModelBindDrvlicense license = new ModelBindDrvlicense();
                    license.drvlicense = UserInfoStore.nullToEmpty(map.get("drvlicense"));
                    // dabh is optional: when it is absent or "null", the license is still posted,
                    // with dabh not assigned here.
                    if(map.get("dabh") != null && !"null".equalsIgnoreCase(map.get("dabh").toString()))
                        license.dabh = UserInfoStore.nullToEmpty(map.get("dabh"));
                    boundLicense = license;
                }
                message.obj = boundLicense;
                activity.messageHandler.sendMessage(message);
            } else
            {
                activity.showEmptyView(activity.drivingLicenseEmptyText);
            }
            return;
        }
        catch(Exception exception)
        {
            Log.e("===", (new StringBuilder("\u52A0\u8F7D\u6211\u7684\u9A7E\u9A76\u8BC1\u5931\u8D25\uFF1A ")).append(exception.getMessage()).toString());
        }
        // Only the catch leads here; both try branches return.
        activity.showEmptyView(activity.drivingLicenseEmptyText);
    }
}
