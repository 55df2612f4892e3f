/*
 * Turns the reply to a remove-favorite request into uiHandler messages: 4 when the server returns
 * "1", 6 for any other code, and 5 when the reply cannot be parsed or the request itself fails.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.os.Message;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONException;

/**
 * 删除收藏回调监听
 */
class FavoriteRemoveCallback extends ResponseCallback
{
	final ShowRoadInfoPicActivity activity;
	private final ApiClient requestClient;

	FavoriteRemoveCallback(ShowRoadInfoPicActivity activity, ApiClient requestClient)
	{
		this.activity = activity;
		this.requestClient = requestClient;
	}

	/**
	 * "1" sends 4 and any other code sends 6. If the response cannot be parsed, it sends 5.
	 * A missing "returnCode" key throws a NullPointerException at toString.
	 */
	@Override
	public void onSuccess(Object tag, String result)
	{
		// One Message is obtained up front and sent exactly once on whichever path runs, since a
		// Message that has been sent must not be sent again.
		Message message = activity.uiHandler.obtainMessage();
		Map<String, Object> map;
		try
		{
			map = requestClient.parseResponse(result);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			message.what = 5;
			activity.uiHandler.sendMessage(message);
			return;
		}
		String returnCode = map.get("returnCode").toString();
		if ("1".equals(returnCode))
		{
			message.what = 4;
		}
		else
		{
			message.what=6;
		}
		activity.uiHandler.sendMessage(message);
	}


		@Override
	public void onError(Object tag, Exception e)
	{
		// Network failures share code 5 with parse failures.
		Message message = activity.uiHandler.obtainMessage();
		message.what=5;
		activity.uiHandler.sendMessage(message);
	}
}
