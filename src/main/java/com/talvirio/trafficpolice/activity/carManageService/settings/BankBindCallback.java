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

	BankBindCallback(ActivityBankAuthorization paramActivityBankAuthorization) {
		this.authorization = paramActivityBankAuthorization;
	}

	@Override
	public void onError(Object paramObject, Exception paramException) {
		Log.e("===", "绑定银行卡失败： " + paramException.getMessage());
		this.authorization.postMessage("绑定银行卡失败", 1);
	}

	@Override
	public void onSuccess(Object paramObject, String paramString) {
		Log.e("===", "： " + paramString);
		try {
			Map localMap = this.authorization.requestHelper.parseResponse(paramString);
			int i = Integer.parseInt(localMap.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == i) {
                // On success, returnMsg becomes the popup text for code 2 and is passed on even
                // when it is absent.
                this.authorization.postMessage((String) localMap.get("returnMsg"), 2);
            } else {
                // Failure text falls back to a fixed message when returnMsg is missing.
                Object localObject = localMap.get("returnMsg");
                if (localObject == null) {
                    localObject = "绑定银行卡失败";
                }
                this.authorization.postMessage((String) localObject, 1);
            }
        } catch (Exception localException) {
            // Parse errors and a missing or non-numeric returnCode are reported the same way as
            // transport errors.
            Log.e("===", "绑定银行卡失败： " + localException.getMessage());
            this.authorization.postMessage("绑定银行卡失败", 1);
        }
	}
}
