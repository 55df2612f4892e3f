/*
 * Response callback for the car-info check. It stores the returned status and statusMsg on
 * ExaminedInfoActivity, tells its handler to proceed with message 1, and decides whether to show
 * statusMsg to the user. A parse failure or a non-success return code shows the checkcar_error
 * text instead, and a failed request shows data_error.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class CheckCarInfoCallback extends ResponseCallback {
	final ExaminedInfoActivity activity;

	CheckCarInfoCallback(ExaminedInfoActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String result) {
        Log.i("===", "checkCarInfo response: " + result);
        try {
            JSONObject s = new JSONObject(result);
            // Both fields are assigned before the return code is checked, so they change even when
            // the check fails later. A missing "status" or "statusMsg" key throws JSONException
            // and ends in the checkcar_error message.
            activity.status = s.getString("status");
            activity.pendingStatus = s.getString("statusMsg");
            Log.i("ABC", activity.status);
            Log.i("ABC", activity.pendingStatus);
            Message message = activity.handler.obtainMessage();
            // The body is parsed a second time, through ApiClient, only to read returnCode.
            String code = "" + ApiClient.getInstance().parseJson(result)
                    .get("returnCode");
            int returnCode = Integer.parseInt(code);
            if (EReturnCode._1.getReturnCode() == returnCode) {
                // Message 1 is sent before any text is posted. ExaminedInfoHandler then acts on
                // the stored status, for example "1" and "20".
                message.what = 1;
                activity.handler.sendMessage(message);
                Log.i("ABC", activity.status + "");
                // Statuses "2" through "15" post statusMsg. Any other status that parses to a
                // positive number, such as "1" or "20", posts nothing here and is left to the
                // handler. "0" or a negative value posts statusMsg. A non-numeric status throws
                // NumberFormatException, which lands in the catch below with checkcar_error.
                if ("2".equals(activity.status))
                    activity.postMessage(activity.pendingStatus);
                else if (activity.status.equals("3"))
                    activity.postMessage(activity.pendingStatus);
                else if (activity.status.equals("4"))
                    activity.postMessage(activity.pendingStatus);
                else if (activity.status.equals("5"))
                    activity.postMessage(activity.pendingStatus);
                else if (activity.status.equals("6"))
                    activity.postMessage(activity.pendingStatus);
                else if (activity.status.equals("7"))
                    activity.postMessage(activity.pendingStatus);
                else if (activity.status.equals("8"))
                    activity.postMessage(activity.pendingStatus);
                else if (activity.status.equals("9"))
                    activity.postMessage(activity.pendingStatus);
                else if (activity.status.equals("10"))
                    activity.postMessage(activity.pendingStatus);
                else if (activity.status.equals("11"))
                    activity.postMessage(activity.pendingStatus);
                else if (activity.status.equals("12"))
                    activity.postMessage(activity.pendingStatus);
                else if (activity.status.equals("13"))
                    activity.postMessage(activity.pendingStatus);
                else if (activity.status.equals("14"))
                    activity.postMessage(activity.pendingStatus);
                else if (activity.status.equals("15"))
                    activity.postMessage(activity.pendingStatus);
                else if (Integer.parseInt(activity.status) > 0)
                    ;
                else
                    activity.postMessage(activity.pendingStatus);

            } else {
                activity.postMessage(activity.getResources().getString(
                        R.string.checkcar_error));
            }
        } catch (Exception e) {
            Log.e("===", "--  " + e.getMessage());
            activity.postMessage(activity.getResources().getString(
                    R.string.checkcar_error));
        }
    }

    @Override
    public void onError(Object tag, Exception exception) {
        Log.e("===", "-- " + exception.getMessage());
        // On a transport failure no status is read, so status and pendingStatus keep their
        // previous values.
        activity.postMessage(activity.getResources().getString(R.string.data_error));
    }
}
