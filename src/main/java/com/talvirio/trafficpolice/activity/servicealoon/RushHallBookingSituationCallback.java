/*
 * Receives the booking situation reply for RushHallActivity. It closes the progress dialog, parses
 * the body into bookingSituations, and then sends message 1 to messageHandler.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.BookingSituationModel;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RushHallBookingSituationCallback extends ResponseCallback
{
	final RushHallActivity activity;

	RushHallBookingSituationCallback(RushHallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj, String responseInfo)
	{
		activity.progressDialog.dismiss();
		Log.i("APPLY", "1===" + responseInfo);
		try
		{
			JSONObject jsonObject = new JSONObject(responseInfo);
			int returnCode = jsonObject.getInt("returnCode");
			// A non-success code changes nothing and sends no message.
			if (returnCode == EReturnCode._1.getReturnCode())
			{
				// The old list object is cleared before the field is replaced, so any other holder
				// of that object also sees it empty.
				if (activity.bookingSituations.size() > 0)
				{
					activity.bookingSituations.clear();
				}
				// what 1 is sent only after this assignment, because the handler passes
				// bookingSituations to the adapter.
				activity.bookingSituations = BookingSituationModel
						.parserBookingSituation(jsonObject.getString("body"));
				// 获取文字日期
				activity.messageHandler.sendEmptyMessage(1);
			}
		}
		catch (JSONException e)
		{
			// Malformed JSON or a missing body is printed and no message is sent. If body is the
			// missing part, the old list has already been cleared by then.
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object obj, Exception e)
	{
		// An error only closes the dialog; bookingSituations is left as it was.
		activity.progressDialog.dismiss();
	}
}
