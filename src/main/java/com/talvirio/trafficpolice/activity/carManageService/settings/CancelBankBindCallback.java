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

	CancelBankBindCallback(ActivityBankCardInfo paramActivityBankCardInfo) {
		this.cardInfo = paramActivityBankCardInfo;
	}

	@Override
	public void onError(Object paramObject, Exception paramException) {
		Log.e("===", "取消绑定银行卡失败： " + paramException.getMessage());
		this.cardInfo.postMessage("取消绑定银行卡失败", 1);
	}

	@Override
	public void onSuccess(Object paramObject, String paramString) {
		Log.e("===", "： " + paramString);
		try {
			Map localMap = this.cardInfo.requester.parseResponse(paramString);
			int i = Integer.parseInt(localMap.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == i) {
                // On success the screen switches to the unbound state, passing returnMsg even when
                // it is absent.
                this.cardInfo.showNotBoundState((String) localMap.get("returnMsg"));
            } else {
                // Failure falls back to a fixed text when returnMsg is missing.
                Object localObject = localMap.get("returnMsg");
                if (localObject == null) {
                    localObject = "取消绑定银行卡失败";
                }
                this.cardInfo.postMessage((String) localObject, 1);
            }
        } catch (Exception localException) {
            // Also covers a missing or non-numeric returnCode.
            Log.e("===", "取消绑定银行卡失败： " + localException.getMessage());
            this.cardInfo.postMessage("取消绑定银行卡失败", 1);
        }
	}
}
