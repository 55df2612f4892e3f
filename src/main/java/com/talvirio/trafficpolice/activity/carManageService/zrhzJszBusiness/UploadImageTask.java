/*
 * Uploads the chosen driver photo off the UI thread behind a progress dialog. On a non-empty
 * reply, it stores the server's returned file name in submitModel and opens
 * ZRHZJSZActivityCheckData. An empty reply or any exception ends in a timeout toast, and the user
 * stays on the form.
 */
package com.talvirio.trafficpolice.activity.carManageService.zrhzJszBusiness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talvirio.trafficpolice.utils.ImageUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * 上传图片
 */
class UploadImageTask extends AsyncTask<Object, Object, Object> {
	final ZRHZJSZActivitySubmitInfo activity;

	UploadImageTask(ZRHZJSZActivitySubmitInfo activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在上传图片，请稍候...");
		// Back cannot dismiss the dialog while the upload runs; onPostExecute makes it cancellable
		// again before closing it.
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		String imagePath = (String) params[0];
		// The result stays "" when uploadFile throws, and onPostExecute treats that as a failure.
		String responseJson = "";
		try {
			responseJson = ImageUtils.uploadFile(new File(imagePath));
		} catch (Exception e) {
			Log.i("", String.valueOf(e.getMessage()));
		}
		return responseJson;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.dismiss();
		Log.i("", "上传：" + result);
		try {
			String json = result.toString();
			if (json != null && !"".equals(json)) {
				JSONObject obj = new JSONObject(json);
				// A reply without "returnMessage" throws here and lands in the catch.
				activity.submitModel.setPhotoFileName(obj.getString("returnMessage"));
				Intent intent = new Intent(activity.getApplicationContext(),
						ZRHZJSZActivityCheckData.class);
				intent.putExtra("info", activity.submitModel);
				// 0X9999 is the code that the form's onActivityResult passes to
				// RequestLiuCheng.finithActivity.
				activity.startActivityForResult(intent, 0X9999);
			} else
				Toast.makeText(activity, "上传图片失败，请求超时！", Toast.LENGTH_LONG)
						.show();
		} catch (Exception e) {
			Toast.makeText(activity, "上传图片失败，请求超时！", Toast.LENGTH_LONG)
					.show();
			e.printStackTrace();
		}
	}
}
