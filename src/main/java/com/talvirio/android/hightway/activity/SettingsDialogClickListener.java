/*
 * Dialog button listener that opens a system settings screen chosen by the type given at
 * construction, then closes the activity.
 */
package com.talvirio.android.hightway.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 设置SettingsDialogClickListener监听：用户点击后的操作
 *
 */
class SettingsDialogClickListener implements DialogInterface.OnClickListener {
	
	// 对话框类型
	private final int type;
	
	final HightwayActivity activity;
	SettingsDialogClickListener(HightwayActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 进入无线网络设置
		if (type == 7) {
			// Only type 7 leads here; every other value opens the security screen below.
			Intent intent = new Intent(
					"android.settings.WIRELESS_SETTINGS");
			activity.startActivity(intent);
		} else { // 进入安全设置
			Intent intent = new Intent(
					"android.settings.SECURITY_SETTINGS");
			activity.startActivity(intent);
		}
		// Runs after either intent, whichever button was pressed.
		activity.finish();
	}

}
