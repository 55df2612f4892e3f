/*
 * Broadcast receiver that calls its one listener when the SAKbdInfo extra equals CloseInfo.
 */
package com.pingan.bank.apps.pingan_weixin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收安全键盘的广播（com.sa.isecurity.plugin.sakbd），键盘关闭时通知监听者
 */
public class SAKbdReceiver extends BroadcastReceiver {

	private SAKbdReceiver$OnColseListener onCloseListener;

	public void setOnCloseListener(SAKbdReceiver$OnColseListener listener) {
		this.onCloseListener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Other broadcasts, null intents and an unset listener are ignored; a later
		// setOnCloseListener replaces the earlier listener.
		if (intent != null && "CloseInfo".equals(intent.getStringExtra("SAKbdInfo"))
				&& onCloseListener != null) {
			onCloseListener.onClose();
		}
	}
}
