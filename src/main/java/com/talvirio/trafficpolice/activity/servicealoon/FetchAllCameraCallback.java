/*
 * Handles the reply to the request for all cameras by messaging MyVoiceAssistant's messageHandler.
 * It sends what 1 with the parsed CameraInfo list as obj, or what 7 for every other outcome: no
 * body, a returnCode other than "1", unparseable JSON, any other exception, or a failed request.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.CameraInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class FetchAllCameraCallback extends ResponseCallback
{
	final MyVoiceAssistant assistant;

	FetchAllCameraCallback(MyVoiceAssistant assistant)
	{
		this.assistant = assistant;
	}

	@Override
	public void onSuccess(Object obj, String responseInfo)
	{
		// One Message is obtained up front, and each path through the try and catch blocks sends
		// it exactly once. Parsing errors are thrown before any send, so a catch block never
		// resends it.
		Message message = this.assistant.messageHandler.obtainMessage();
		Log.e("-----获取所有快拍----", responseInfo);
		try
		{
			JSONObject jsonObject = new JSONObject(
					responseInfo);
			if ((jsonObject.has("body")) && ("1".equals(jsonObject.getString("returnCode"))))
			{
				List<CameraInfo> cameraList = CameraInfo
						.parseArray(jsonObject.get("body"));
				message.what = 1;
				message.obj = cameraList;
				this.assistant.messageHandler.sendMessage(message);
			}
			else if (!(jsonObject.has("body")) && ("1".equals(jsonObject.getString("returnCode"))))
			{
				Log.i("VOICE_TTSANDASR", "没有快拍"
						+ jsonObject.getString("returnMsg"));
				message.what = 7;
				this.assistant.messageHandler.sendMessage(message);
			}
			else
			{
				message.what = 7;
				this.assistant.messageHandler.sendMessage(message);
				Log
						.i("VOICE_TTSANDASR", "获取快拍出错"
								+ jsonObject.optString("returnMsg"));
			}
		}
		catch (JSONException e)
		{
			message.what = 7;
			this.assistant.messageHandler.sendMessage(message);
			Log.e("VOICE_TTSANDASR", "fetchAllCamera() Exception: "
					+ e.getMessage());
		}
		catch (Exception e)
		{
			message.what = 7;
			this.assistant.messageHandler.sendMessage(message);
			Log.e("VOICE_TTSANDASR", "fetchAllCamera() Exception: "
					+ e.getMessage());
		}
	}

	@Override
	public void onError(Object obj, Exception e)
	{
		Log.e("testTestActivity", e.toString());
		// A failed request sends a fresh empty message rather than the one obtained in onSuccess.
		this.assistant.messageHandler.sendEmptyMessage(7);
	}
}
