/*
 * Turns the reply to a reservation submission into a message for ReservationUserInfoAudit5New's
 * messageHandler. What 1 carries an ApplyMode under "bundle", what 2 signals a rejection whose
 * reason is in activity.statusText, and what 3 signals a request or JSON failure. Both callbacks
 * dismiss the progress dialog first.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.ApplyMode;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class BookingSubmitCallback extends ResponseCallback
{
	final ReservationUserInfoAudit5New activity;

	BookingSubmitCallback(ReservationUserInfoAudit5New activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj, String responseInfo)
	{
		activity.progressDialog.dismiss();
		Log.i("UserInfo", "response = " + responseInfo);
		try
		{
			JSONObject jsonObject = new JSONObject(responseInfo);
			int returnCode = jsonObject.getInt("returnCode");
			if (returnCode == EReturnCode._1.getReturnCode())
			{
				// The body is read as text and parsed as a second JSON object that holds the
				// booking fields.
				String userString = jsonObject.getString("body");
				JSONObject body = new JSONObject(userString);
				ApplyMode mode = new ApplyMode();
				mode.setYYYWBH(body.getString("YYYWBH"));
				mode.setBOOKINGCODE(body.getString("BOOKINGCODE"));
				mode.setWSYYRQ(body.getString("WSYYRQ"));
				mode.setWSYYSJ(body.getString("WSYYSJ"));
				// The address does not come from the reply; it is looked up from the station code
				// of the reservation being submitted.
				mode.setAddress(CodeDictionary.stationAddress(activity.reserveInfo.getSLDW()));
				Message message = activity.messageHandler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putSerializable("bundle", mode);
				message.setData(bundle);
				message.what = 1;
				activity.messageHandler.sendMessage(message);
			}
			else
			{
				// statusText must be set before message 2 is sent, because the receiving handler
				// reads the reason from the activity rather than from the message.
				activity.statusText = jsonObject.getString("returnMsg");
				activity.messageHandler.sendEmptyMessage(2);
			}
		}
		catch (JSONException e)
		{
			activity.messageHandler.sendEmptyMessage(3);
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object obj, Exception e)
	{
		activity.progressDialog.dismiss();
		activity.messageHandler.sendEmptyMessage(3);
		Log.e("Exception", "Exception：" + e.getMessage());
	}
}
