/*
 * Receives the list of all cameras from the server. When the reply has a body and return code "1",
 * it converts the body to CameraInfo beans and posts them to the activity's UI handler as message
 * 1. Every other outcome, including JSON errors and transport failures, is only logged, so the UI
 * gets no message in those cases.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.CameraInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>回调函数，获取所有快拍数据.</p>
 * 
 *
 */
class FetchAllCameraCallback extends ResponseCallback {

    final ActivityChooseMyRoute activity;
    
    FetchAllCameraCallback(ActivityChooseMyRoute activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object tag, String response) {
        Log.e("-----获取所有快拍----", response);
        
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The return code is compared as the string "1". A body is required here because a
            // success without one is handled by the next branch.
            if (jsonObject.has("body") && "1".equals(jsonObject.getString("returnCode"))) {
                //将返回值封装为bean类
                List<CameraInfo> list = CameraInfo.parseArray(jsonObject.get("body"));
                Message msg = activity.uiHandler.obtainMessage();
                msg.what = 1;
                msg.obj = list;
                activity.uiHandler.sendMessage(msg);
            } else if (!jsonObject.has("body") && "1".equals(jsonObject.getString("returnCode"))) {
                // A success with no body means there are no cameras; the handler receives nothing.
                Log.i(activity.logTag, "没有快拍" + jsonObject.getString("returnMsg"));
            } else {
                Log.i(activity.logTag, "获取快拍出错" + jsonObject.getString("returnMsg"));
            }
        } catch (JSONException e) {
            Log.e(activity.logTag, "fetchAllCamera() Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(activity.logTag, "fetchAllCamera() Exception: " + e.getMessage());
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("testTestActivity", e.toString());
    }

}
