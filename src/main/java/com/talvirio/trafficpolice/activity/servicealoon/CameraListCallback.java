/*
 * Parses the camera-list response: a body with returnCode "1" sends 1 with the CameraInfo list in
 * msg.obj, while any other response or parse error sends 2. onError only logs, so a transport
 * failure sends no message.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.CameraInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CameraListCallback extends ResponseCallback {
    final CityTrafficActivity activity;

    CameraListCallback(final CityTrafficActivity enclosingInstance) {
        activity = enclosingInstance;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.e("testTestActivity", response);
        // One message object is filled by whichever branch runs and is sent once at the end.
        Message msg = activity.handler.obtainMessage();
        try {
            JSONObject jsonBody = new JSONObject(response);

            if (jsonBody.has("body")
                    && "1".equals(jsonBody.getString("returnCode"))) {
                // The list travels in msg.obj, so the receiver must cast it back to
                // List<CameraInfo>.
                List<CameraInfo> cameraList = CameraInfo.parseArray(jsonBody.get("body"));
                msg.what = 1;
                msg.obj = cameraList;

            } else {
                Log.i("CityTrafficActivity", "获取快拍出错");
                msg.what = 2;
            }
        } catch (JSONException e) {
            Log.e("CityTrafficActivity", "fetchAllCamera() Exception: " + e.getMessage());
            msg.what = 2;
        } catch (Exception e) {
            Log.e("CityTrafficActivity", "fetchAllCamera() Exception: " + e.getMessage());
            msg.what = 2;
        }

        activity.handler.sendMessage(msg);
    }

    @Override
    public void onError(Object tag, Exception exception) {
        Log.e("testTestActivity", exception.toString());
    }
}
