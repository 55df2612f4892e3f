/*
 * Checks the envelope of a server response for the article screen. A success code with a body goes
 * to the activity's handleResponse, and failures are shown through the activity's sendMessage.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EResponseFields;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ArticleResponseCallback extends ResponseCallback {

	final ActivityArticle article;
	
	ArticleResponseCallback(ActivityArticle article) {
		this.article = article;
	}
	
	@Override
	public void onSuccess(Object responseObj, String responseStr) {
		if(responseStr != null){
			JSONObject response;
			try {
				response = new JSONObject(responseStr);
				if(response.has(EResponseFields.FILED_RESPONSE_CODE.getField())){
					// Any other code reports the generic unknown error; a response with no code
					// field is dropped without a message.
					if(response.getInt(EResponseFields.FILED_RESPONSE_CODE.getField()) == EReturnCode._1.getReturnCode()){
						if(response.has(EResponseFields.FIELD_RESPONSE_BODY.getField())){
							article.handleResponse(response.get(EResponseFields.FIELD_RESPONSE_BODY.getField()));
						}else{
							// A success with no body posts code 20 to the activity's handler.
							Message message = article.handler.obtainMessage();
							message.what = 20;
							message.sendToTarget();
						}
					} else {
						article.sendMessage(article.getString(R.string.unknown_error));
					}
						
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Malformed JSON reports the parser's own message.
				article.sendMessage(e.getMessage());
			}
		}else{
			// A null response string is treated as an unknown error.
			article.sendMessage(article.getString(R.string.unknown_error));
		}
	}

	@Override
	public void onError(Object responseObj, Exception exception) {
		// A transport failure reports the exception's message.
		article.sendMessage(exception.getMessage());
	}

}
