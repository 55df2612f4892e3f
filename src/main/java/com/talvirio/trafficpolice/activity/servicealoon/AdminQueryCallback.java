/*
 * Parses the JSON reply to an administration query and posts the result to
 * AdministrationActivity's handler as a Message. On success it sends what 2, with the parsed list
 * under "info". Otherwise it sends what 0, with the server's returnMsg under "error". The progress
 * dialog is dismissed before any parsing, so it closes even when the reply is malformed.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.empty.AdmubustratonQueryInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AdminQueryCallback extends ResponseCallback
{
	final AdministrationActivity activity;

	AdminQueryCallback(AdministrationActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj, String responseInfo)
	{
		try
		{
			activity.progressDialog.dismiss();
			Bundle bundle;
			JSONObject jsonObject = new JSONObject(responseInfo);
			if (jsonObject.getInt("returnCode") == EReturnCode._1
					.getReturnCode())
			{
				String infoString = jsonObject.getString("body");
				bundle = new Bundle();
				bundle.putSerializable("info", AdmubustratonQueryInfo
						.parseArrayList(infoString));
				Message message = activity.handler.obtainMessage(2);
				message.setData(bundle);
				activity.handler.sendMessage(message);
			}
			else
			{
				bundle = new Bundle();
				bundle.putString("error", jsonObject.getString("returnMsg"));
				Message message = activity.handler.obtainMessage(0);
				message.setData(bundle);
				activity.handler.sendMessage(message);
			}
		}
		catch (JSONException e)
		{
			// A malformed reply only prints the stack trace, and no message reaches the handler.
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object obj, Exception e)
	{
		// A failed request only closes the dialog and logs, so the handler gets no message.
		activity.progressDialog.dismiss();
		Log.e("Exception", "Exception：" + e.getMessage());
	}
}
