/*
 * Uploads one local photo in the background, then on success stores the server's file name on the
 * replacement model and opens the check-data screen. A non-cancelable progress dialog, kept on the
 * activity, covers the upload and is closed when the result arrives. An empty or unparsable reply
 * shows a timeout toast and leaves the user on this screen.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.ImageUtils;

import java.io.File;

import org.json.JSONObject;

class UploadPhotoTask extends AsyncTask<Object, Object, Object> {
	final ZiYuanJSZActivitySubmitInfo activity;

	UploadPhotoTask(ZiYuanJSZActivitySubmitInfo activity) {
		this.activity = activity;
	}

	protected void onPreExecute() {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在上传图片，请稍候...");
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();

	}

	@Override
	protected Object doInBackground(Object... params) {
		// params[0] must be the local file path as a String.
		String sendFile = (String) params[0];

		// Stays empty when the upload throws, and onPostExecute treats empty as a failure.
		String result = "";
		try {

			result = ImageUtils.uploadFile(new File(sendFile));

		} catch (Exception e) {
			Log.i("", String.valueOf(e.getMessage()));
		}
		return result;
	}

	protected void onPostExecute(Object response) {

		activity.progressDialog.setCancelable(true);
		activity.progressDialog.dismiss();

		Log.i("", "上传：" + response);

		try {

			String result = response.toString();
			if (result == null || "".equals(result)) {
				Toast.makeText(activity, "上传图片失败，请求超时！",
						Toast.LENGTH_LONG).show();
			} else {
				// A reply without a string returnMessage throws here and ends in the same failure
				// toast.
				JSONObject jo = new JSONObject(result);
				activity.replacementModel.setPhotoFileName(jo
						.getString("returnMessage"));

				Intent intent = new Intent(
						activity.getApplicationContext(),
						ZiYuanJSZActivityCheckData.class);

				intent.putExtra("info", activity.replacementModel);
				// REQUEST_CODE is the request code shared by every screen in this flow.
				activity.startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
			}
		} catch (Exception e) {
			Toast.makeText(activity, "上传图片失败，请求超时！",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}

	}
}
