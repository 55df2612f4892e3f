/*
 * Uploads the chosen image off the main thread behind a non-cancelable progress dialog, then reads
 * the server's JSON reply back on the main thread. On a non-empty reply, "returnMessage" becomes
 * certifyInfo's photo file name and the check screen opens with certifyInfo. An empty result or
 * any parsing error shows a timeout toast instead.
 */
package com.talvirio.trafficpolice.activity.carManageService.certifyJszBusiness;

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
	final CertifyJSZActivitySubmitInfo owner;
	
	UploadPhotoTask(CertifyJSZActivitySubmitInfo owner) {
		this.owner = owner;
	}

	@Override
	protected void onPreExecute() {
		owner.progressDialog = new ProgressDialog(owner);
		owner.progressDialog.setMessage("正在上传图片，请稍候...");
		// The dialog cannot be dismissed by back while the upload runs; onPostExecute makes it
		// cancelable again before dismissing it.
		owner.progressDialog.setCancelable(false);
		owner.progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Stays "" if uploadFile throws, which onPostExecute reports as a timeout.
		Object uploadResult = "";
		
		String fileName = (String) params[0] ;
		try {
			uploadResult = ImageUtils.uploadFile(new File(fileName));
		} catch (Exception e) {
			Log.i("", String.valueOf(e.getMessage()));
		}
		return uploadResult;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		owner.progressDialog.setCancelable(true);
		owner.progressDialog.dismiss();
		Log.i("", "上传：" + result);
		try {
			// A null result throws here and is caught below, giving the same toast.
			String temp = result.toString();
			if (temp == null || "".equals(temp)) {
				Toast.makeText(owner, "上传图片失败，请求超时！", Toast.LENGTH_LONG).show();
			} else {
				// Non-JSON text or a missing "returnMessage" also reaches the catch, so the check
				// screen opens only when both parse.
				JSONObject jo = new JSONObject(temp);
				owner.certifyInfo.setPhotoFileName(jo.getString("returnMessage")) ;
				Intent intent = new Intent(owner.getApplicationContext(), CertifyJSZActivityCheckData.class) ;
				intent.putExtra("info", owner.certifyInfo) ;
				// REQUEST_CODE matches the code onActivityResult passes to
				// RequestLiuCheng.finithActivity.
				owner.startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
			}
		} catch (Exception e) {
			Toast.makeText(owner, "上传图片失败，请求超时！", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
}
