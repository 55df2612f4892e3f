/*
 * Uploads one image file in the background while a non-cancelable progress dialog, stored on
 * ActivitySubmitInfo, is shown. execute must be passed the file path first and the Intent to start
 * second; doInBackground keeps the Intent in resultIntent for onPostExecute. When the upload reply
 * contains returnMessage, that value goes onto the intent before the intent is started for a
 * result; any other reply shows a toast.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.ImageUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传图片任务
 * 
 *
 */
class ImageUploadTask extends AsyncTask<Object, Object, Object> {
    final ActivitySubmitInfo activity;
    /** 上传成功后跳转使用的intent */
     Intent resultIntent;
    
    ImageUploadTask(ActivitySubmitInfo activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // 开始上传时执行，显示ProgressDialog
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("\u6b63\u5728\u4e0a\u4f20\u56fe\u7247\uff0c\u8bf7\u7a0d\u5019...");
        activity.progressDialog.setCancelable(false);
        
        activity.progressDialog.show();
    }

    /*
     * 此方法中不能更新UI
     */
    @Override
    protected Object doInBackground(Object... params) {
        String fielpath = (String) params[0];
        resultIntent = (Intent) params[1];
        return ImageUtils.uploadFile(new File(fielpath));
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            activity.progressDialog.setCancelable(true);
            activity.progressDialog.dismiss();
            // The text check comes before JSON parsing. A reply that contains the word but is not
            // valid JSON throws JSONException, which is only printed: the dialog is already gone
            // and nothing else happens.
            if (result.toString().contains("returnMessage")) {
                JSONObject ios = new JSONObject(result.toString());
                // The returned message goes onto the intent as vehicleimage before the page is
                // started with REQUEST_CODE.
                resultIntent.putExtra("vehicleimage", ios.getString("returnMessage"));
                Log.i("", "returnMessage : "
                        + ios.getString("returnMessage"));
                activity.startActivityForResult(resultIntent, RequestLiuCheng.REQUEST_CODE);
            } else {
                Toast.makeText(activity, "\u8bf7\u6c42\u8d85\u65f6", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
