/*
 * Uploads one image file in the background while a non-cancelable progress dialog covers the
 * owning activity. When the server reply contains a returnMessage field, the task puts that value
 * into a caller-supplied Intent as "vehicleimage" and starts it for a result. execute must be
 * given the file path String first and the Intent to launch second. resultIntent is filled in
 * doInBackground and read back in onPostExecute.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.ImageUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 上传图片到服务器
 */
class UploadImageTask extends AsyncTask<Object, Object, Object> {
	final ActivityInterimPlateSubmitInfo activity;
	Intent resultIntent;

	UploadImageTask(ActivityInterimPlateSubmitInfo activity){
		super();
		this.activity = activity;
	}
	@Override
	protected void onPreExecute() {
		// The dialog is stored on the activity rather than in this task, and onPostExecute
		// dismisses it through that same field.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.setMessage("正在上传图片，请稍候...");
		activity.progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		String filePath = (String) params[0];
		resultIntent = (Intent)params[1];
		
		File file = new File(filePath);
		Object result = ImageUtils.uploadFile(file);
		return result;
	}
	@Override
	protected void onPostExecute(Object result) {
		try {
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.dismiss();
			// A reply without "returnMessage" is not parsed, so the dialog simply closes and no
			// next screen opens.
			if (result.toString().contains("returnMessage")) {
				JSONObject jsonObject = new JSONObject(result.toString());
				resultIntent.putExtra("vehicleimage", jsonObject.getString("returnMessage"));
				Log.i("", "returnMessage : " + jsonObject.getString("returnMessage"));
				activity.startActivityForResult(resultIntent, RequestLiuCheng.REQUEST_CODE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
