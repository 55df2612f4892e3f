/*
 * Unwraps server responses for the detail screen. A success body goes to the detail activity's
 * handleResponse, and other outcomes are shown through its showMessage.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EResponseFields;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same envelope check as the article callback, but for the detail screen. Any other code reports
 * the generic unknown error.
 */
class DetailResponseCallback extends ResponseCallback {

	final ActivityArticleDetail detail;
	
	DetailResponseCallback(ActivityArticleDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public void onSuccess(Object responseObj, String responseStr) {
		if (responseStr != null) {
			JSONObject response;
			try {
				response = new JSONObject(responseStr);
				// A response without the code field is dropped without any message.
				if(response.has(EResponseFields.FILED_RESPONSE_CODE.getField())){
					if(response.getInt(EResponseFields.FILED_RESPONSE_CODE.getField()) == EReturnCode._1.getReturnCode()){
						if (response.has(EResponseFields.FIELD_RESPONSE_BODY.getField())) {
							detail.handleResponse(response
									.get(EResponseFields.FIELD_RESPONSE_BODY.getField()));
						} else {
							Message message = detail.handler.obtainMessage();
							// A success with no body posts code 23 to the detail activity's
							// handler.
							message.what = 23;
							message.sendToTarget();
						}
					} else {
						detail.showMessage(detail.getString(R.string.unknown_error));
					}
						
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
				// Malformed JSON reports the parser's own message.
				detail.showMessage(e.getMessage());
			}
		} else {
			// A null response string is shown as the unknown error.
			detail.showMessage(detail.getString(R.string.unknown_error));
		}
	}

	@Override
	public void onError(Object responseObj, Exception exception) {
		// A transport failure shows the exception's message.
		detail.showMessage(exception.getMessage());
	}

}
