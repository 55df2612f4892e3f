/*
 * Uploads the chosen photo on a background thread and, on success, moves the form to the
 * check-data screen. onPreExecute shows a non-cancelable progress dialog stored in
 * host.progressDialog. doInBackground passes the path given to execute to ImageUtils.uploadFile.
 * onPostExecute closes the dialog, stores the reply's "returnMessage" in changeInfo and starts
 * InfoChangeJSZActivityCheckData with the filled changeInfo. An empty reply or any parse failure
 * shows a timeout toast and leaves the user on the form.
 */
package com.talvirio.trafficpolice.activity.carManageService.infoChangeJszBusiness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.ImageUtils;

import java.io.File;

import org.json.JSONObject;

//用于上传图片，传图片路径值
class UploadImageTask extends AsyncTask<Object, Object, Object>{

	UploadImageTask(final InfoChangeJSZActivitySubmitInfo activity) {
      host = activity;
	}
	
	final InfoChangeJSZActivitySubmitInfo host;


	@Override
	protected void onPreExecute() {
		host.progressDialog = new ProgressDialog(host);
		host.progressDialog.setMessage("正在上传图片，请稍候...");
		host.progressDialog.setCancelable(false);
		host.progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		String imgPath = (String) params[0];
		// Starts empty, so a failed upload, whose exception is only logged, reaches onPostExecute
		// as "" and takes the failure branch.
		String result = "";
		try {
			result = ImageUtils.uploadFile(new File(imgPath));
		} catch (Exception e) {
			Log.i("", String.valueOf(e.getMessage()));
		}

		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		host.progressDialog.setCancelable(true);
		// onPostExecute runs on the main thread, so the dialog created in onPreExecute can be
		// closed here directly.
		host.progressDialog.dismiss();
		Log.i("", "上传：" + result);

		try {
			String resultText = result.toString();
			if(resultText == null || "".equals(resultText)){
				Toast.makeText(host, "上传图片失败，请求超时！",
						Toast.LENGTH_LONG).show();
			}else {
				JSONObject json = new JSONObject(resultText);

				// The reply's "returnMessage" is stored as the photo file name. A reply without
				// that field throws and ends in the failure toast.
				host.changeInfo.setPhotoFileName(json.getString("returnMessage"));

				Intent nextIntent = new Intent(
						host.getApplicationContext(),
						InfoChangeJSZActivityCheckData.class);
				nextIntent.putExtra("info", host.changeInfo);
				// REQUEST_CODE is matched by RequestLiuCheng.finithActivity in the host's
				// onActivityResult.
				host.startActivityForResult(nextIntent, RequestLiuCheng.REQUEST_CODE);
			}
		} catch (Exception e) {
			Toast.makeText(host, "上传图片失败，请求超时！",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

}
