/*
 * Turns the image-list reply into a message for CityTrafficSimpleHandler. It posts code 1 with the
 * body when returnCode is "1", and 2 with returnMsg for any other code. JSON or other exceptions
 * post code 3.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;
import android.util.Log;

import java.util.Map;

import org.json.JSONException;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

class SimpleImageRequestCallback extends ResponseCallback {

    final CityTrafficSimpleActivity activity;
    private final ApiClient         parser;

    SimpleImageRequestCallback(CityTrafficSimpleActivity cityTrafficSimpleActivity, ApiClient parser) {
        this.activity = cityTrafficSimpleActivity;
        this.parser = parser;
    }

    @Override
    public void onSuccess(Object uri, String response) {
        Log.e("===", "response: " + response);
        Map<String, Object> map = null;
        Message msg = activity.handler.obtainMessage();
        try {
            map = parser.parseResponse(response);
            if ("1".equals(map.get("returnCode").toString())) {
                // When the code is "1" but the body is null, what keeps the default 0 that
                // obtainMessage gives, which the handler treats as its default case.
                if (map.get("body") != null) {
                    msg.what = 1;
                    msg.obj = map.get("body");
                }
            } else {
                msg.what = 2;
                // A missing returnMsg throws here and is reported as code 3 by the generic catch.
                msg.obj = map.get("returnMsg").toString();
            }
        } catch (JSONException e1) {
            Log.e("CityTrafficSimpleActivity", "jdLogin error");
            msg.what = 3;
        } catch (Exception e) {
            Log.e("CityTrafficSimpleActivity", "jdLogin error" + e.toString());
            msg.what = 3;
        }
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onError(Object uri, Exception e) {
        // No message is posted, so CityTrafficSimpleHandler does not run when the request fails.
        Log.e("CityTrafficSimpleActivity", "load myCollection error");
    }
}
