/*
 * Handles the reply to cancelling a collection. It posts code 7 when returnCode is "1" and 9 for
 * any other code. An unparsable reply or a request error posts 8. CityTrafficSimpleHandler has no
 * case for 9, so that reply only closes the progress dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;

import java.util.Map;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

class CollectionToggleCallback extends ResponseCallback {

    final CityTrafficSimpleActivity activity;
    private final ApiClient         parser;

    CollectionToggleCallback(CityTrafficSimpleActivity cityTrafficSimpleActivity, ApiClient parser) {
        this.activity = cityTrafficSimpleActivity;
        this.parser = parser;
    }

    @Override
    public void onSuccess(Object uri, String response) {
        Map<String, Object> map = null;
        Message msg = activity.handler.obtainMessage();
        try {
            // Parsing is the only step inside the try block; the returnCode check below runs
            // outside it.
            map = parser.parseResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
            // An unparsable reply is reported like a request error.
            msg.what = 8;
            activity.handler.sendMessage(msg);
            return;
        }
        if ("1".equals(map.get("returnCode").toString())) {
            msg.what = 7;
        } else {
            msg.what = 9;
        }
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onError(Object uri, Exception e) {
        Message msg = activity.handler.obtainMessage();
        // A failed request uses the same code as a failed cancel, so the user sees the same toast.
        msg.what = 8;
        activity.handler.sendMessage(msg);
    }
}
