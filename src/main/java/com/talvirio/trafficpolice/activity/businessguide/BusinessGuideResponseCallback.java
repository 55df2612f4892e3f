/*
 * Parses the business guide response and passes its JSON body to handleResponse only when the code
 * field equals EReturnCode._1 and a body field is present; otherwise the response is dropped
 * silently. Any Exception is caught, including one thrown inside handleResponse, so its message is
 * shown and the progress dialog is still dismissed.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.app.ProgressDialog;

import com.talvirio.trafficpolice.model.emodle.EResponseFields;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class BusinessGuideResponseCallback extends ResponseCallback {
	final ActivityBusinessGuide activity;
	private final ProgressDialog dialog;
	
	BusinessGuideResponseCallback(ActivityBusinessGuide activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onSuccess(Object tag, String response) {
		try {
			if (response != null) {
				JSONObject object = new JSONObject(response);
				if (object.has(EResponseFields.FILED_RESPONSE_CODE.getField())) {
					if (object.getInt(EResponseFields.FILED_RESPONSE_CODE.getField()) == EReturnCode._1.getReturnCode()) {
						if (object.has(EResponseFields.FIELD_RESPONSE_BODY.getField())) {
							activity.handleResponse(object.get(EResponseFields.FIELD_RESPONSE_BODY.getField()));
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.showMessage(e.getMessage());
		}
		
		dialog.dismiss();
	}

	@Override
	public void onError(Object tag, Exception e) {
		e.printStackTrace();
		activity.showMessage(e.getMessage());
		dialog.dismiss();
	}

}
