/*
 * Response handler for DeleteClickListener's push-status request; a successful reply is only
 * logged and errors are not acted on.
 */
package com.talvirio.trafficpolice.adapter;

import android.util.Log;

import com.talvirio.trafficpolice.utils.ResponseCallback;

class DeleteCallback extends ResponseCallback {

	final DeleteClickListener owner;

	DeleteCallback(DeleteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object obj, String response) {
		Log.i("", "删除业务返回参数－－－－"+response);
	}

	@Override
	public void onError(Object obj, Exception e) {
	}
}
