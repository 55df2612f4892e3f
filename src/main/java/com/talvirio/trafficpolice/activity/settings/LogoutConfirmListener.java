/*
 * Confirms logout from the settings screen. When a phone number is on record, it clears the stored
 * user info. It then reports the outcome to the activity's message handler and returns to the main
 * activity.
 */
package com.talvirio.trafficpolice.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;

import com.talvirio.trafficpolice.MainActivity;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final SettingsActivity activity;

	LogoutConfirmListener(final SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Message message = activity.messageHandler.obtainMessage();

		PersonalInfo user = UserInfoStore.loadUserInfo(activity.context);
		// A null or empty phone number counts as not logged in. In that case nothing is cleared
		// and code 2 is sent instead of 1.
		if (user.getPhoneNum() != null && !"".equals(user.getPhoneNum())) {
			UserInfoStore.clearUserInfo(activity.context);
			dialog.dismiss();
			message.what = 1;
		} else {
			message.what = 2;
		}

		activity.messageHandler.sendMessage(message);
		// The main activity is opened on tab 1 in both branches. FLAG_ACTIVITY_CLEAR_TOP closes
		// any activities stacked above an existing instance of it.
		Intent intent = new Intent(activity.context, MainActivity.class);
		intent.putExtra("currentTab", 1);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);

	}
}
