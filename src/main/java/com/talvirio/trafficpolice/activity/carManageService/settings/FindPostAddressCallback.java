/*
 * Handles the address-list response. With the success code and a body, the parsed list goes to the
 * screen's handler as what 0, which rebuilds the rows. Success without a body, other codes,
 * network errors and parse failures each post a text instead. Failures use a resource string
 * unless the server sent returnMsg.
 */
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

	FindPostAddressCallback(ActivityAddressManagement addressManagement) {
		this.addressManagement = addressManagement;
	}

	@Override
	public void onError(Object tag, Exception e) {
		this.addressManagement.postMessage(this.addressManagement.getResources().getString(2131165904));
		Log.e("===", "查询邮递地址失败： " + e.getMessage());
	}

	@Override
	public void onSuccess(Object tag, String response) {
		Log.i("===", "findPostAddressList response: " + response);
        try {
            // Obtained up front, but sent only on the success-with-body path.
            Message msg = this.addressManagement.handler.obtainMessage();
            Map map = this.addressManagement.requestHelper.parseResponse(response);
            int returnCode = Integer.parseInt(map.get("returnCode") + "");

            if (EReturnCode._1.getReturnCode() == returnCode) {
                // A null body skips the handler, so viewList and the adapter keep whatever an
                // earlier load left in them.
                if (map.get("body") != null) {
                    msg.what = 0;
                    // If parsing throws, the catch posts the failure text and no rows change.
                    msg.obj = ModelPostAddress.parseList(map.get("body"));
                    this.addressManagement.handler.sendMessage(msg);
                } else {
                    this.addressManagement.postMessage("您未添加地址");
                }
            } else {
                this.addressManagement.postMessage(
                        map.get("returnMsg") == null ? this.addressManagement.getResources().getString(2131165904) : (String)
                                map.get("returnMsg"));
            }
        } catch (Exception e) {
            this.addressManagement.postMessage(this.addressManagement.getResources().getString(2131165904));
            Log.e("===", "查询邮递地址失败： " + e.getMessage());
        }
	}
}
