package com.talvirio.trafficpolice.activity.servicealoon;

import com.talvirio.trafficpolice.model.ZJZLInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ImmigrationZjzlCallback extends ResponseCallback {
	final ImmigrationQueryActivity activity;

	ImmigrationZjzlCallback(ImmigrationQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object callbackContext, String response) {
		// The dialog is dismissed first, so it closes for every reply, including malformed ones.
		// This request is sent before the screen shows its dialog, so the reply can come first.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		try {
			JSONObject jo = new JSONObject(response);
			// Only a success code replaces certTypeInfos, which is read from body.data. A missing
			// key throws JSONException and leaves the old value.
			if (jo.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
				JSONObject js = jo.getJSONObject("body");
				activity.certTypeInfos = ZJZLInfo.parserPersonRealInfo(js.getString("data"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object callbackContext, Exception e) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		e.printStackTrace();
	}
}
