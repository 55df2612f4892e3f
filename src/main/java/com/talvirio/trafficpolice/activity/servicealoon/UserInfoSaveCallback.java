/*
 * Handles a JSON reply for ReservationUserInfoAudit2. A successful returnCode passes the body text
 * to CodeDictionary.parseAppointmentJson with the application context; other codes and JSON errors
 * are only logged.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoSaveCallback extends ResponseCallback
{
	final ReservationUserInfoAudit2 activity;

	UserInfoSaveCallback(ReservationUserInfoAudit2 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj, String responseInfo)
	{
		// The success path never dismisses progressDialog; of the code here, only onError and
		// DismissReceiver, on the jsonIntentAction broadcast, close it.
		Log.i("UserInfo", "response = " + responseInfo);
		try
		{
			JSONObject jsonObject = new JSONObject(responseInfo);
			int returnCode = jsonObject.getInt("returnCode");
			if (returnCode == EReturnCode._1.getReturnCode())
			{
				String appointmentJson = jsonObject.getString("body");
				CodeDictionary.parseAppointmentJson(
						activity.getApplicationContext(), appointmentJson);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object obj, Exception e)
	{
		activity.progressDialog.dismiss();
		Log.e("Exception", "Exception：" + e.getMessage());
	}
}
