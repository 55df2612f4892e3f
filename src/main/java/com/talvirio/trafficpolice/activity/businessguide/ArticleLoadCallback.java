/*
 * Unwraps a server response for the article screen and passes its body to the activity's
 * parseResult, reporting failures through the activity's sendMessage. The progress dialog given at
 * construction is dismissed whichever path the callback takes.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.app.ProgressDialog;

import com.talvirio.trafficpolice.model.emodle.EResponseFields;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ArticleLoadCallback extends ResponseCallback {

	final ActivityArticle article;
	private final ProgressDialog progressDialog;
	ArticleLoadCallback(ActivityArticle article, ProgressDialog progressDialog) {
		this.article = article;
		this.progressDialog = progressDialog;
	}
	
	@Override
	public void onSuccess(Object responseObj, String responseStr) {
		if(responseStr != null){
			JSONObject response;
			try {
				response = new JSONObject(responseStr);
				if(response.has(EResponseFields.FILED_RESPONSE_CODE.getField())){
					// If the code is not success or the body is missing, the screen stays
					// unchanged apart from the dialog closing.
					if(response.getInt(EResponseFields.FILED_RESPONSE_CODE.getField()) == EReturnCode._1.getReturnCode()){
						if(response.has(EResponseFields.FIELD_RESPONSE_BODY.getField()))
							article.parseResult(response.get(EResponseFields.FIELD_RESPONSE_BODY.getField()));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				article.sendMessage(e.getMessage());
			}
		}
		// This also runs after a parse failure, because the catch does not return.
		progressDialog.dismiss();
	}

	@Override
	public void onError(Object responseObj, Exception exception) {
		article.sendMessage(exception.getMessage());
		// A transport error reports the exception's message and still closes the dialog.
		progressDialog.dismiss();
	}

}
