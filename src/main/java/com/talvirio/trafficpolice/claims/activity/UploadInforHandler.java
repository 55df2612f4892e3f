/*
 * Handles UploadInforActivity's messages, and each one first dismisses the progress dialog if it
 * is showing. what 3 shows the message text, and what 1 opens ClaimsInfoActivity with the uploaded
 * data.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.claims.entity.QuickpayInfo;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class UploadInforHandler extends Handler {
	
	final UploadInforActivity uploadActivity;
	
	UploadInforHandler(UploadInforActivity uploadActivity) {
		this.uploadActivity = uploadActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		int status = msg.what;
		if (uploadActivity.progressDialog != null && uploadActivity.progressDialog.isShowing()) {
			uploadActivity.progressDialog.dismiss();
		}
		switch (status) {
		case 3:
			if (msg.obj != null) {
				NetworkUtils.showMessage(uploadActivity, msg.obj.toString());
			}
			break;
		case 1:
			Intent intent = new Intent(uploadActivity, ClaimsInfoActivity.class);
			// The server's QuickpayInfo is added only when present; the screen opens either way.
			if (msg.obj != null) {
				QuickpayInfo obj = (QuickpayInfo) msg.obj;
				Bundle bundle = new Bundle();
				bundle.putSerializable("quickpayInfo", obj);
				intent.putExtras(bundle);
			}
			// These values come from the activity's fields as they stand now. Longitude and
			// latitude are turned into strings, so bdLocation must still be non-null here.
			intent.putExtra("photoPath1", uploadActivity.photoPath1);
			intent.putExtra("photoPath2", uploadActivity.photoPath2);
			intent.putExtra("phone_no", uploadActivity.phoneNumber);
			intent.putExtra("longitude", ""+uploadActivity.bdLocation.getLongitude());
			intent.putExtra("latitude", ""+uploadActivity.bdLocation.getLatitude());
			intent.putExtra("address", ""+uploadActivity.addressView.getText().toString());

			uploadActivity.startActivity(intent);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
