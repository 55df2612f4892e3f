/*
 * Turns the bank-binding response into a message for ActivityBankAuthorization: code 2 with the
 * server text on success, code 1 with an error text otherwise. Network errors and parse failures
 * both end as the fixed failure text with code 1.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

/**
 * 银行卡绑定回调
 */
class BankBindCallback extends ResponseCallback {
	final ActivityBankAuthorization authorization;

	BankBindCallback(ActivityBankAuthorization authorization) {
		this.authorization = authorization;
	}

	@Override
	public void onError(Object tag, Exception e) {
		Log.e("===", "绑定银行卡失败： " + e.getMessage());
		this.authorization.postMessage("绑定银行卡失败", 1);
	}

	@Override
	public void onSuccess(Object tag, String response) {
		Log.e("===", "： " + response);
		try {
			Map map = this.authorization.requestHelper.parseResponse(response);
			// Concatenating with "" turns a missing returnCode into "null", which parseInt
			// rejects; the catch below then reports the failure.
			int returnCode = Integer.parseInt(map.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == returnCode) {
                // Code 2 is the case BankAuthorizationHandler treats as success.
                this.authorization.postMessage((String) map.get("returnMsg"), 2);
            } else {
                // Falls back to the fixed text when the server sends no returnMsg.
                Object returnMsg = map.get("returnMsg");
                if (returnMsg == null) {
                    returnMsg = "绑定银行卡失败";
                }
                this.authorization.postMessage((String) returnMsg, 1);
            }
        } catch (Exception e) {
            Log.e("===", "绑定银行卡失败： " + e.getMessage());
            this.authorization.postMessage("绑定银行卡失败", 1);
        }
	}
}
