package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.ModelPostAddress;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

/**
 * Handles the reply to deleting an address. On success the handler removes the row at
 * pendingPosition.
 */
class DeletePostAddressCallback extends ResponseCallback {
	final ActivityAddressManagement addressManagement;

	DeletePostAddressCallback(ActivityAddressManagement paramActivityAddressManagement) {
		this.addressManagement = paramActivityAddressManagement;
	}

	@Override
	public void onError(Object paramObject, Exception paramException) {
		this.addressManagement.postMessage(this.addressManagement.getResources().getString(2131165904));
		Log.e("===", "删除地址失败： " + paramException.getMessage());
	}

	@Override
	public void onSuccess(Object paramObject, String paramString) {
		Log.i("===", "delPostAddress response: " + paramString);
		try {
			Message localMessage = this.addressManagement.handler.obtainMessage();
			Map localMap = this.addressManagement.requestHelper.parseResponse(paramString);
			int i = Integer.parseInt(localMap.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == i) {
                // The handler ignores obj for code 2. Only the index in pendingPosition decides
                // which row goes.
                localMessage.what = 2;
                // If parsing the body throws, the message is never sent and the row stays.
                localMessage.obj = ModelPostAddress.parseList(localMap.get("body"));
                this.addressManagement.handler.sendMessage(localMessage);
            } else {
                this.addressManagement.postMessage(
                        localMap.get("returnMsg") == null ? this.addressManagement.getResources().getString(2131165904) : (String)
                                localMap.get("returnMsg"));
            }
        } catch (Exception localException) {
            this.addressManagement.postMessage(this.addressManagement.getResources().getString(2131165904));
            Log.e("===", "删除地址失败： " + localException.getMessage());
        }
	}
}
