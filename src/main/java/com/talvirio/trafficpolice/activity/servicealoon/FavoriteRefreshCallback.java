/*
 * Posts the add-collection result to the activity's handler after reading the reply with
 * JSONObject directly rather than ApiClient. For code 5, CityTrafficSimpleHandler shows a toast,
 * broadcasts a favourite refresh and reloads the collections. Code 6 has no case there, so a
 * failure only closes the progress dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;
import android.util.Log;

import org.json.JSONObject;

import com.talvirio.trafficpolice.utils.ResponseCallback;

/**
 * Reports adding a collection: 5 on returnCode "1", 6 on any other returnCode or on parse or request errors.
 */
class FavoriteRefreshCallback extends ResponseCallback {

    final CityTrafficSimpleActivity activity;

    FavoriteRefreshCallback(CityTrafficSimpleActivity cityTrafficSimpleActivity) {
        this.activity = cityTrafficSimpleActivity;
    }

    @Override
    public void onSuccess(Object uri, String response) {
        try {
            // The reply must be a JSON object text; anything else throws JSONException, which the
            // catch block reports as 6.
            JSONObject object = new JSONObject(response);
            // getString throws when returnCode is absent, which also leads to code 6.
            if ("1".equals(object.getString("returnCode"))) {
                // Any other returnCode is reported as 6.
                Message msg = activity.handler.obtainMessage();
                msg.what = 5;
                activity.handler.sendMessage(msg);
            } else {
                Message msg = activity.handler.obtainMessage();
                msg.what = 6;
                activity.handler.sendMessage(msg);
            }
        } catch (Exception e) {
            Log.i("CityTrafficSimpleActivity", "Exception: " + e.getMessage());
            Message msg = activity.handler.obtainMessage();
            msg.what = 6;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Object uri, Exception e) {
        // The message is logged even if it is null; string concatenation then writes "null".
        Log.i("CityTrafficSimpleActivity", "Exception: " + e.getMessage());
        Message msg = activity.handler.obtainMessage();
        msg.what = 6;
        activity.handler.sendMessage(msg);
    }
}
