package com.talvirio.android.hightway.widget;

import android.os.Message;

import com.talvirio.android.hightway.util.ResponseCallback;

class StatusCallback implements ResponseCallback {
	final ViewGaoSuLuKuang owner;

	StatusCallback(ViewGaoSuLuKuang o) {
		owner = o;
	}

	@Override
	public void onSuccess(String response) {
		Message message = owner.messageHandler.obtainMessage();
		// The raw response string is passed on unparsed as what 6.
		message.obj = response;
		message.what = 6;
		owner.messageHandler.sendMessage(message);
	}

	@Override
	public void onError(String message) {
		// what 7 carries no data; the error text is dropped.
		Message message2 = owner.messageHandler.obtainMessage();
		message2.what = 7;
		owner.messageHandler.sendMessage(message2);
	}
}
