/*
 * Handles the set-default-address response for the address given when the callback was made. On
 * the success code it stores that address's id, text and postal code in UserInfoStore and sends
 * what 3, which makes the screen's handler show "操作成功" and close the progress dialog. Other codes,
 * network errors and parse failures post an error text instead.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.ModelPostAddress;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class SetDefaultAddressCallback extends ResponseCallback {
	final ActivityAddressManagement addressManagement;
	/**
	 * Held from construction, so the values saved on success are the ones given to this callback,
	 * not whatever is selected when the response arrives.
	 */
	private final ModelPostAddress address;

	SetDefaultAddressCallback(ActivityAddressManagement addressManagement, ModelPostAddress address) {
		this.addressManagement = addressManagement;
		this.address = address;
	}

	@Override
	public void onError(Object tag, Exception e) {
		this.addressManagement.postMessage(this.addressManagement.getResources().getString(2131165904));
		Log.e("===", "设置默认地址失败： " + e.getMessage());
	}

	@Override
	public void onSuccess(Object tag, String response) {
		Log.i("===", "setDefaultPostAddress response: " + response);
		try {
			Map map = this.addressManagement.requestHelper.parseResponse(response);
			// A missing returnCode becomes "null", which parseInt rejects, sending control to the
			// catch.
			int returnCode = Integer.parseInt(map.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == returnCode) {
                // The values are saved before the message is sent, so anything read from
                // UserInfoStore afterwards sees the new default.
                UserInfoStore.saveValue(this.addressManagement.context, "postAddressId", this.address.postAddressId);
                UserInfoStore.saveValue(this.addressManagement.context, "postAddress", this.address.postAddress);
                UserInfoStore.saveValue(this.addressManagement.context, "postCode", this.address.postCode);
                Message msg = this.addressManagement.handler.obtainMessage();
                msg.what = 3;
                this.addressManagement.handler.sendMessage(msg);
            } else {
                // Uses the server's returnMsg when present, else the resource string.
                this.addressManagement.postMessage(
                        map.get("returnMsg") == null ? this.addressManagement.getResources().getString(2131165904) : (String)
                                map.get("returnMsg"));
            }
        } catch (Exception e) {
            this.addressManagement.postMessage(this.addressManagement.getResources().getString(2131165904));
            Log.e("===", "设置默认地址失败： " + e.getMessage());
        }
	}
}
