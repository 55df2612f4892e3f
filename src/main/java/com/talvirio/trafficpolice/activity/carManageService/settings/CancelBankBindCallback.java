/*
 * Handles the unbind response for ActivityBankCardInfo. On the success code it switches the screen
 * to the unbound state with the server message. Otherwise, or on a network or parse error, it
 * posts a failure text with code 1, which BankCardInfoHandler shows as a message.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

/**
 * 取消绑定银行回调
 */
class CancelBankBindCallback extends ResponseCallback {
	final ActivityBankCardInfo cardInfo;

	CancelBankBindCallback(ActivityBankCardInfo cardInfo) {
		this.cardInfo = cardInfo;
	}

	@Override
	public void onError(Object tag, Exception e) {
		Log.e("===", "取消绑定银行卡失败： " + e.getMessage());
		this.cardInfo.postMessage("取消绑定银行卡失败", 1);
	}

	@Override
	public void onSuccess(Object tag, String response) {
		Log.e("===", "： " + response);
		try {
			Map map = this.cardInfo.requester.parseResponse(response);
			// A missing returnCode becomes the string "null", fails to parse and lands in the
			// catch.
			int returnCode = Integer.parseInt(map.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == returnCode) {
                this.cardInfo.showNotBoundState((String) map.get("returnMsg"));
            } else {
                Object returnMsg = map.get("returnMsg");
                // The fixed text stands in when the server gives no returnMsg.
                if (returnMsg == null) {
                    returnMsg = "取消绑定银行卡失败";
                }
                this.cardInfo.postMessage((String) returnMsg, 1);
            }
        } catch (Exception e) {
            Log.e("===", "取消绑定银行卡失败： " + e.getMessage());
            this.cardInfo.postMessage("取消绑定银行卡失败", 1);
        }
	}
}
