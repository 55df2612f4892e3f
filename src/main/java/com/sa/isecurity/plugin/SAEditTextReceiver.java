/*
 * Receives SAKbdActivity's broadcasts for one SAEditText and turns them into field actions:
 * UpdateInfo refreshes the mask, CloseInfo unregisters the receiver and refreshes, and OpenInfo
 * opens the system keyboard. A message counts only if it carries this field's action and a
 * matching native handle.
 */
package com.sa.isecurity.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 该类功用为获取SAKeyboard发来的消息请求
 * 
 */
class SAEditTextReceiver extends BroadcastReceiver {
	String receiverHandle;
	int kbdHandle;
	String saKbdInfo;
	final SAEditText editText;
	String updateInfo;
	String closeInfo;
	String openInfo;

	/**
	 * Reads editText.sakbd, so it can only be built after initialize.
	 */
	SAEditTextReceiver(SAEditText editText) {
		this.editText = editText;
		this.receiverHandle = this.editText.SAET_RECEIVED + "_"
				+ this.editText.sakbd.kbd_handle;
		updateInfo = "UpdateInfo";
		closeInfo = "CloseInfo";
		openInfo = "OpenInfo";
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(receiverHandle)) {

			kbdHandle = intent.getIntExtra("SAKbdHandle", -1);
			// A missing SAKbdHandle defaults to -1; info names are compared ignoring case, so
			// "closeinfo" also closes.
			if (kbdHandle == editText.sakbd.getNativeHandle()) {
				saKbdInfo = intent.getStringExtra("SAKbdInfo");
				if (saKbdInfo != null) {
					// 内容更新的提示
					if (saKbdInfo.toLowerCase().compareTo(
							updateInfo.toLowerCase()) == 0) {
						// When the keyboard shows its own masked box (softkbdView not 0), the
						// field is refreshed only on close.
						if (editText.softkbdView == 0) {
							editText.onSetContentWithMask();
						}
					}

					// 激活关闭SAKeyboardActivity的提示
					if (saKbdInfo.toLowerCase().compareTo(
							closeInfo.toLowerCase()) == 0) {
						editText.onCloseActivity();
						editText.onSetContentWithMask();
					}

					// 激活打开系统软件盘
					if (saKbdInfo.toLowerCase().compareTo(
							openInfo.toLowerCase()) == 0) {
						editText.openSystemSoftKeyboard();
						Log.e("openSystemSoftKeyboard",
								"openSystemSoftKeyboard");
					}
				}
			}
		}
	}
}
