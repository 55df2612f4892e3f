/*
 * Handles the delete-address response. On the success code it sends what 2 to the address screen's
 * handler, which removes the row at pendingPosition; any other code, a network error or a parse
 * failure posts an error text instead. The response body is parsed into addresses and attached to
 * the message.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.ModelPostAddress;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class DeletePostAddressCallback extends ResponseCallback {
	final ActivityAddressManagement addressManagement;

	DeletePostAddressCallback(ActivityAddressManagement addressManagement) {
		this.addressManagement = addressManagement;
	}

	@Override
	public void onError(Object tag, Exception e) {
		this.addressManagement.postMessage(this.addressManagement.getResources().getString(2131165904));
		Log.e("===", "删除地址失败： " + e.getMessage());
	}

	@Override
	public void onSuccess(Object tag, String response) {
		Log.i("===", "delPostAddress response: " + response);
		try {
			// The message is obtained before parsing; on failure it is simply never sent.
			Message msg = this.addressManagement.handler.obtainMessage();
			Map map = this.addressManagement.requestHelper.parseResponse(response);
			// A missing returnCode yields "null", which parseInt rejects, so the catch reports the
			// failure.
			int returnCode = Integer.parseInt(map.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == returnCode) {
                msg.what = 2;
                // If parseList throws, the catch runs and the row stays in the list.
                msg.obj = ModelPostAddress.parseList(map.get("body"));
                this.addressManagement.handler.sendMessage(msg);
            } else {
                // Uses the server's returnMsg when present, else the resource string.
                this.addressManagement.postMessage(
                        map.get("returnMsg") == null ? this.addressManagement.getResources().getString(2131165904) : (String)
                                map.get("returnMsg"));
            }
        } catch (Exception e) {
            this.addressManagement.postMessage(this.addressManagement.getResources().getString(2131165904));
            Log.e("===", "删除地址失败： " + e.getMessage());
        }
	}
}
