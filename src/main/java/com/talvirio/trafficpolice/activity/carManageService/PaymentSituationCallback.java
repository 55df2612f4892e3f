/*
 * Feeds the payment-situation response to the activity's message handler. When returnCode equals
 * EReturnCode._1, the "body" value is posted as message 16, where MessageHandler keeps only
 * entries with a usable DECISIONNUM and builds the payment rows. Any other code, an onError call
 * or an exception shows paymentEmptyText.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class PaymentSituationCallback extends ResponseCallback
{
    final com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity;

    PaymentSituationCallback(com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(Object tag, Exception exception)
    {
        Log.e("===", (new StringBuilder("\u52A0\u8F7D\u4E1A\u52A1\u529E\u7406\u8FDB\u5EA6\u5931\u8D25\uFF1A")).append(exception.getMessage()).toString());
        activity.showEmptyView(activity.paymentEmptyText);
    }

    @Override
    public void onSuccess(Object tag, String response)
    {
        Log.i("===", (new StringBuilder("findPaymentSituation response: ")).append(response).toString());
        try
        {
            Map map = activity.networkRequester.parseJson(response);
            // Concatenating with "" turns any value, including null, into text first. A missing
            // returnCode therefore reaches parseInt as "null" and ends in the catch.
            int returnCode = Integer.parseInt((new StringBuilder()).append("").append(map.get("returnCode")).toString());
            if(EReturnCode._1.getReturnCode() == returnCode)
            {
                Message message = activity.messageHandler.obtainMessage();
                message.what = 16;
                message.obj = map.get("body");
                activity.messageHandler.sendMessage(message);
            } else
            {
                activity.showEmptyView(activity.paymentEmptyText);
            }
            return;
        }
        catch(Exception exception)
        {
            Log.e("===", (new StringBuilder("\u52A0\u8F7D\u4E1A\u52A1\u529E\u7406\u8FDB\u5EA6\u5931\u8D25\uFF1A")).append(exception.getMessage()).toString());
        }
        // Only the catch path gets here; both branches of the try return before it.
        activity.showEmptyView(activity.paymentEmptyText);
    }
}
