/*
 * Turns the server reply to an add-favorite request into a message on ShowRoadInfoPicActivity's
 * uiHandler, so the screen reacts on that handler's thread: what 2 means the road was accepted and
 * what 3 means any kind of failure.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加收藏回调监听
 */
class FavoriteAddCallback extends ResponseCallback
{
	final ShowRoadInfoPicActivity activity;

	FavoriteAddCallback(ShowRoadInfoPicActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Only returnCode "1" sends message 2; any other code sends 3, as does a parse failure,
	 * including a missing "returnCode".
	 */
	@Override
	public void onSuccess(Object tag, String result)
	{
		String returnCode = "";
		try
		{
			JSONObject jsonObject = new JSONObject(result);
			// getString throws JSONException when the key is absent, which sends control to the
			// catch block below.
			returnCode = jsonObject.getString("returnCode");
			if ("1".equals(returnCode))
			{
				//通知ui线程加入收藏
				Message message = activity.uiHandler.obtainMessage();
				message.what=2;
				activity.uiHandler.sendMessage(message);
			}
			else
			{
				Message message = activity.uiHandler.obtainMessage();
				message.what=3;
				activity.uiHandler.sendMessage(message);
			}
		}
		catch (JSONException e)
		{
			Log.i("ShowRoadInfoPicActivity", "Exception: " + e.getMessage());
			Message message = activity.uiHandler.obtainMessage();
			message.what=3;
			activity.uiHandler.sendMessage(message);
		}
	}


		/**
		 * A transport error is reported exactly like a rejected or unparsable reply, with what 3,
		 * so the UI cannot tell these cases apart.
		 */
		@Override
	public void onError(Object tag, Exception e)
	{
		Log.i("ShowRoadInfoPicActivity", "Exception: " + e.getMessage());
		Message message = activity.uiHandler.obtainMessage();
		message.what=3;
		activity.uiHandler.sendMessage(message);
	}
}
