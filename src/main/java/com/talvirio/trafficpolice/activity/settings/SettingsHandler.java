/*
 * Turns result codes posted to the settings activity's handler into user feedback. Codes 1 and 2
 * report the logout outcome, while 3 and 4 come from the version check and open AppUpdater
 * dialogs. Code 5 shows a string resource as a toast, and codes outside 1 to 5 are ignored.
 */
package com.talvirio.trafficpolice.activity.settings;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.AppUpdater;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class SettingsHandler extends Handler {
	final SettingsActivity activity;

	SettingsHandler(final SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		String downloadUrl = null;

		switch (msg.what) {
		case 1:
			NetworkUtils.showToast(activity.context, "退出成功");
			// Rechecks login state after LogoutConfirmListener has cleared the stored user info.
			activity.checkLoginState();
			break;

		case 2:
			NetworkUtils.showToast(activity.context, "您未登录!");
			break;

		case 3:
			// These bundle keys match the ones VersionCheckCallback puts. Code 4 carries only
			// downloadUrl.
			downloadUrl = msg.getData().getString("downloadUrl");
			final String updateContent = msg.getData().getString("updateContent");

			AppUpdater appUpdater = new AppUpdater(activity, downloadUrl,
					SettingsHandler.this);
			// Dialog failures are printed and swallowed, so the handler keeps processing later
			// messages.
			try {
				appUpdater.showUpdateDialog(updateContent, new DismissDialogListener(SettingsHandler.this));
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;

		case 4:
			downloadUrl = msg.getData().getString("downloadUrl");
			AppUpdater appUpdater2 = new AppUpdater(activity, downloadUrl,
					SettingsHandler.this);
			try {
				appUpdater2.showLatestVersionNotice();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 5:
			NetworkUtils.showToast(activity.context, activity.getResources().getString(2131165580));
			break;
		}
	}
}
