package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.ModelPostAddress;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

/**
 * 查询地址回调
 */
class FindPostAddressCallback extends ResponseCallback {
	final ActivityAddressManagement addressManagement;

	FindPostAddressCallback(ActivityAddressManagement paramActivityAddressManagement) {
		this.addressManagement = paramActivityAddressManagement;
	}

	/**
	 * Transport failures show the same generic resource string as parse failures.
	 */
	@Override
	public void onError(Object paramObject, Exception paramException) {
		this.addressManagement.postMessage(this.addressManagement.getResources().getString(2131165904));
		Log.e("===", "查询邮递地址失败： " + paramException.getMessage());
	}

	@Override
	public void onSuccess(Object paramObject, String paramString) {
		Log.i("===", "findPostAddressList response: " + paramString);
        try {
            Message localMessage = this.addressManagement.handler.obtainMessage();
            Map localMap = this.addressManagement.requestHelper.parseResponse(paramString);
            // Concatenation turns a missing key into "null", so parseInt throws and the catch
            // block reports the generic error.
            int i = Integer.parseInt(localMap.get("returnCode") + "");

            if (EReturnCode._1.getReturnCode() == i) {
                // A success reply with no body shows the "no addresses" text, so code 0 is sent
                // only when a body exists.
                if (localMap.get("body") != null) {
                    localMessage.what = 0;
                    localMessage.obj = ModelPostAddress.parseList(localMap.get("body"));
                    this.addressManagement.handler.sendMessage(localMessage);
                } else {
                    this.addressManagement.postMessage("您未添加地址");
                }
            } else {
                // Falls back to the generic resource string when the server sends no returnMsg.
                this.addressManagement.postMessage(
                        localMap.get("returnMsg") == null ? this.addressManagement.getResources().getString(2131165904) : (String)
                                localMap.get("returnMsg"));
            }
        } catch (Exception localException) {
            this.addressManagement.postMessage(this.addressManagement.getResources().getString(2131165904));
            Log.e("===", "查询邮递地址失败： " + localException.getMessage());
        }
	}
}
