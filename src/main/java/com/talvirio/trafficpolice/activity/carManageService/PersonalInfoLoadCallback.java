package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalInfoLoadCallback extends ResponseCallback {
    final HasLoginMotorVehicleInformationActivity activity;
    PersonalInfoLoadCallback(HasLoginMotorVehicleInformationActivity activity){
        this.activity =activity;
    }
    @Override
    public void onSuccess(Object tag, String response) {
        // obtainMessage starts with what 0, which HasLoginMotorVehicleInformationHandler has no case
        // for. So a reply without "body", or with a returnCode other than "1", is sent but changes
        // nothing.
        Message msg = activity.   handler.obtainMessage();

        try {
            //把返回的数据封装成JSONObject对象
            JSONObject jobj = new JSONObject(response);
            if(jobj.has("body") && "1".equals(jobj.getString("returnCode"))){
                PersonalInfo userInfo = PersonalInfo.parstObject(jobj.getString("body"));
                msg.what = 14;
                msg.obj = userInfo;
            }
            activity.    handler.sendMessage(msg);
        } catch (JSONException e) {
            // A malformed response sends no message at all.
            Log.e("MotorVehicleInformationActivity","loadPersonalInfo() Exception: " + e.getMessage());
        }

    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("MotorVehicleInformationActivity","loadPersonalInfo ,onError: " + e.getMessage());
        // Sends code 0, which HasLoginMotorVehicleInformationHandler ignores. A network failure
        // shows nothing on screen.
        Message msg=activity.    handler.obtainMessage();
        activity.    handler.sendMessage(msg);
    }
}
