/*
 * Response callback that ignores both success and error, so replies to requests sent with it from
 * CustomPushActivity are dropped.
 */
package com.talvirio.trafficpolice.activity.homepage;

import com.talvirio.trafficpolice.utils.ResponseCallback;

class NoOpCallback extends ResponseCallback {

	final CustomPushActivity activity;
	NoOpCallback(CustomPushActivity activity)
	{
		super();
		this.activity = activity;
	}
	

	@Override
	public void onSuccess(Object tag, String resultMsg) {

		
	}
	

	@Override
	public void onError(Object tag, Exception e) {

		
	}

}
