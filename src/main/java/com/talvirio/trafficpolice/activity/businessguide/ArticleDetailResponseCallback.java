/*
 * Parses the article detail response as JSON. It passes the body to handleJsonResult only when the
 * code field equals EReturnCode._1 and a body field exists. Any other response is dropped without
 * a message, a JSONException is shown through showMessage, and both callbacks end by dismissing
 * the progress dialog.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.app.ProgressDialog;

import com.talvirio.trafficpolice.model.emodle.EResponseFields;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ArticleDetailResponseCallback extends ResponseCallback {
	final ActivityArticleDetail activity;
	private final ProgressDialog dialog;
	
	ArticleDetailResponseCallback(ActivityArticleDetail activity, ProgressDialog dialog) {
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
							// The body is passed as whatever JSON value it holds: object, array or
							// primitive.
							activity.handleJsonResult(object.get(EResponseFields.FIELD_RESPONSE_BODY.getField()));
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.showMessage(e.getMessage());
		}
		
		dialog.dismiss();
	}

	@Override
	public void onError(Object tag, Exception e) {
		activity.showMessage(e.getMessage());
		dialog.dismiss();
	}

}
