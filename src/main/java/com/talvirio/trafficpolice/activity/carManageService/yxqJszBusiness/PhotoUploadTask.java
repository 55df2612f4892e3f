/*
 * Uploads one local image file on a background thread while a non-cancelable progress dialog
 * blocks the activity, then reads the server's JSON reply on the UI thread. The reply's
 * returnMessage becomes the photo file name on the activity's info object, which is then sent on
 * to YXQJSZActivityCheckData. An empty reply or any parse error shows a timeout toast instead. The
 * task shares the activity's progressDialog field: onPreExecute creates it and onPostExecute
 * dismisses it.
 */
package com.talvirio.trafficpolice.activity.carManageService.yxqJszBusiness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.ImageUtils;

import java.io.File;

import org.json.JSONObject;

class PhotoUploadTask extends AsyncTask<Object, Object, Object> {

	final YXQJSZActivitySubmitInfo activity;

	PhotoUploadTask(YXQJSZActivitySubmitInfo ac) {
		activity = ac;
	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog
				.setMessage("正在上传图片，请稍候...");
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		Object object = "";
		// params[0] must be a String path, and the cast sits outside the try, so any other type
		// throws instead of falling back to the empty result.
		String imgurl = (String) params[0];
		try {
			object = ImageUtils.uploadFile(new File(imgurl));
		} catch (Exception e) {
			Log.i("", String.valueOf(e.getMessage()));
		}
		// Stays "" when the upload throws, and onPostExecute treats that as a timeout.
		return object;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.dismiss();

		Log.i("",
				"上传：" + result);
		try {
			// A null upload result throws here and ends in the catch's toast, so null and "" give
			// the same message.
			String jsonStr = result.toString();
			if (jsonStr == null || "".equals(jsonStr)) {
				Toast.makeText(activity,
						"上传图片失败，请求超时！",
						Toast.LENGTH_LONG).show();
			} else {
				JSONObject json = new JSONObject(jsonStr);
				activity.info.setPhotoFileName(json
						.getString("returnMessage"));

				Intent intent = new Intent(activity
						.getApplicationContext(),
						YXQJSZActivityCheckData.class);
				if ("SHJSZActivitySubmitInfo".equals(activity.activityName)) {
					intent.putExtra("activityName", activity.activityName);
				}
				intent.putExtra("info", activity.info);
				// Uses REQUEST_CODE, the same request code the other steps hand to
				// RequestLiuCheng.finithActivity.
				activity.startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
			}
		} catch (Exception e) {
			Toast.makeText(activity,
					"上传图片失败，请求超时！", Toast.LENGTH_LONG)
					.show();
			e.printStackTrace();
		}
	}
}
