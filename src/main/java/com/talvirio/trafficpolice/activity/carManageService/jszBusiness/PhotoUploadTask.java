/*
 * Uploads one image file in the background for JSZActivitySubmitInfo, then opens
 * JSZActivityCheckData. onPreExecute shows a progress dialog that cannot be cancelled and stores
 * it on the activity. doInBackground uploads the path given as the first execute argument.
 * onPostExecute closes the dialog, reads the reply as JSON, copies its returnMessage into the
 * activity's submission data and starts the next screen for a result. Any failure while reading
 * the reply shows a timeout toast instead.
 */
package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.ImageUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * @类 名		: PhotoUploadTask.java
 * @功能描述	: 上传图片，成功后跳转到 JSZActivityCheckData
 */
class PhotoUploadTask extends AsyncTask<Object, Object, Object> {

	final JSZActivitySubmitInfo activity;

	PhotoUploadTask(final JSZActivitySubmitInfo activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// 设置progressDialog
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.setMessage("正在上传图片，请稍候...");
		activity.progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		// execute must be called with the local file path as its first argument, or this cast
		// fails.
		String path = (String) params[0];
		Object responseFlag = ImageUtils.uploadFile(new File(path));
		return responseFlag;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.dismiss();
		Log.i("", "上传：" + result);
		try {
			// A null upload result makes toString throw, and the catch below turns that into the
			// timeout toast.
			String content = result.toString();
			if (content != null) {
				JSONObject obj = new JSONObject(content);

				// The server's returnMessage becomes the photo file name, so the data handed to
				// the next screen carries the uploaded name.
				activity.sbmtApltInf.setPhotoFileName(obj
						.getString("returnMessage"));
				// 上传完后跳转到查询页面
				Intent intent = new Intent(activity.getApplicationContext(),
						JSZActivityCheckData.class);
				intent.putExtra("info", activity.sbmtApltInf);
				activity.startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
			} else {
				Toast.makeText(activity, "上传图片失败，请求超时！", Toast.LENGTH_LONG)
						.show();
			}
		} catch (Exception e) {
			Toast.makeText(activity, "上传图片失败，请求超时！", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}

	}

}
