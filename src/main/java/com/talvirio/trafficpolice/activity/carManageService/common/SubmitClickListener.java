/*
 * Submit button of JSZActivityGetMethod: it builds a result intent with the user's name and phone
 * and the chosen method, adds the address and postcode from rows 2 and 3 for mail, then returns it
 * with result code 20 and finishes the activity.
 */
package com.talvirio.trafficpolice.activity.carManageService.common;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.session.UserInfoStore;

class SubmitClickListener implements View.OnClickListener {
	final JSZActivityGetMethod activity;
	
	SubmitClickListener(JSZActivityGetMethod activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		String name = UserInfoStore.getValue(activity.getApplicationContext(), "userRealName");
		intent.putExtra("name", name);
		String phone = UserInfoStore.loadUserInfo(activity.getApplicationContext()).getPhoneNum();
		intent.putExtra("phone", phone);
		switch (activity.deliveryMethod) {
		case 0:
			// The method is sent as a string, so deliveryMethod 0 becomes "0".
			intent.putExtra("method", activity.deliveryMethod + "");
			activity.setResult(20, intent);
			activity.finish();
			break;

		case 1:
			// Null row text becomes "", so an empty address row shows a prompt and returns without
			// finishing, while an empty postcode is still sent.
			String address;
			if (((TextView) (activity.adapter.getViews().get(2))).getText() == null)
				address = "";
			else
				address = ((TextView) (activity.adapter.getViews().get(2))).getText().toString();
			String code;
			if (((TextView) (activity.adapter.getViews().get(3))).getText() == null)
				code = "";
			else
				code = ((TextView) (activity.adapter.getViews().get(3))).getText().toString();
			if (address == null || "".equals(address)) {
				Toast.makeText(activity, "请选择邮寄地址", Toast.LENGTH_LONG).show();
				return;
			}
			intent.putExtra("method", activity.deliveryMethod + "");
			intent.putExtra("address", address);
			intent.putExtra("code", code);
			// Both branches use result code 20, so the caller tells mail from pickup only by the
			// "method" extra.
			activity.setResult(20, intent);
			activity.finish();
			break;
		default:
			break;
		}
	}
}
