/*
 * Feeds the bound-vehicle response to the activity's message handler. A returnCode equal to
 * EReturnCode._1 posts the "body" value as message 4, where MessageHandler parses the vehicles,
 * builds their rows and records "car_count" on the intent. Any other code, an onError call or an
 * exception while parsing shows vehicleEmptyText and leaves car_count unchanged.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class BindVehicleCallback extends ResponseCallback
{
    final com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity;

    BindVehicleCallback(com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(Object tag, Exception exception)
    {
        Log.e("===", (new StringBuilder("\u52A0\u8F7D\u7ED1\u5B9A\u7684\u673A\u52A8\u8F66\u4FE1\u606F\u5931\u8D25\uFF1A ")).append(exception.getMessage()).toString());
        activity.showEmptyView(activity.vehicleEmptyText);
    }

    @Override
    public void onSuccess(Object tag, String response)
    {
        Log.i("===", (new StringBuilder("findBindVehicle response: ")).append(response).toString());
        try
        {
            Map map = activity.networkRequester.parseJson(response);
            // An Integer 7 becomes "7" and parses; an absent key becomes "null" and ends in the
            // catch.
            int returnCode = Integer.parseInt((new StringBuilder()).append("").append(map.get("returnCode")).toString());
            if(EReturnCode._1.getReturnCode() == returnCode)
            {
                Message message = activity.messageHandler.obtainMessage();
                message.what = 4;
                message.obj = map.get("body");
                activity.messageHandler.sendMessage(message);
            } else
            {
                activity.showEmptyView(activity.vehicleEmptyText);
            }
            return;
        }
        catch(Exception exception)
        {
            Log.e("===", (new StringBuilder("\u52A0\u8F7D\u7ED1\u5B9A\u7684\u673A\u52A8\u8F66\u4FE1\u606F\u5931\u8D25\uFF1A ")).append(exception.getMessage()).toString());
        }
        // Reached only when the try threw, since both of its branches return first.
        activity.showEmptyView(activity.vehicleEmptyText);
    }
}
