/*
 * Parses the server reply for the business guide list and routes it back to ViewBaseBusinessGuide.
 * A success code with a body goes to handleResponse, and a success code without a body sends
 * message 20 to guideHandler. Every other outcome ends in handleErrorMessage: null input, another
 * code, a parse failure or a transport error.
 */
package com.talvirio.trafficpolice.widget;

import static com.talvirio.trafficpolice.model.emodle.EResponseFields.FIELD_RESPONSE_BODY;
import static com.talvirio.trafficpolice.model.emodle.EResponseFields.FILED_RESPONSE_CODE;
import static com.talvirio.trafficpolice.model.emodle.EReturnCode._1;

import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class BusinessGuideCallback extends ResponseCallback {
    final ViewBaseBusinessGuide guideView;

    @Override
    public void onSuccess(Object obj, String response) {
        if (response != null) {
            try {
                // A malformed string makes this constructor throw JSONException, whose message is
                // passed on as the error text.
                JSONObject json = new JSONObject(response);
                // Only a response whose code equals _1's return code is handled. Any other code
                // reports the text of R.string.response to the view.
                if (json.has(FILED_RESPONSE_CODE.getField())
                        && json.getInt(FILED_RESPONSE_CODE.getField()) == _1
                        .getReturnCode()) {
                    if (json.has(FIELD_RESPONSE_BODY.getField())) {
                        guideView.handleResponse(json
                                .get(FIELD_RESPONSE_BODY.getField()));
                    } else {//返回空
                        // Message 20 makes BusinessGuideHandler only dismiss its progress dialog,
                        // leaving the shown list as it was.
                        Message msg = guideView.guideHandler.obtainMessage();
                        msg.what = 20;
                        msg.sendToTarget();
                    }
                } else {
                    guideView.handleErrorMessage(guideView.context
                            .getString(R.string.response));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                guideView.handleErrorMessage(e.getMessage());
            }
        } else {
            guideView.handleErrorMessage(guideView.context
                    .getString(R.string.response));
        }
    }

    @Override
    public void onError(Object obj, Exception e) {
        // The exception's message may be null; it is passed through unchanged.
        guideView.handleErrorMessage(e.getMessage());
    }

    BusinessGuideCallback(ViewBaseBusinessGuide guide) {
        guideView = guide;
    }
}
