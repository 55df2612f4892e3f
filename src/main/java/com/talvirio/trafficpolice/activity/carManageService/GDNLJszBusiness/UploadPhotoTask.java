/*
 * Uploads the chosen driver photo off the main thread, then opens the check screen with the
 * filled-in info. onPreExecute shows a progress dialog that cannot be cancelled and stores it on
 * the activity. doInBackground returns the server reply, or an empty string on any exception.
 * onPostExecute closes the dialog before reading the reply.
 */
package com.talvirio.trafficpolice.activity.carManageService.GDNLJszBusiness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.ImageUtils;

import java.io.File;

import org.json.JSONObject;

class UploadPhotoTask extends AsyncTask<Object, Object, Object>{
	
	final GDNLJSZActivitySubmitInfo activity;
	 UploadPhotoTask(GDNLJSZActivitySubmitInfo activity){
		 this.activity =activity;
	 }
	@Override
	protected void onPreExecute() {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在上传图片，请稍候...");
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// An empty string is what onPostExecute treats as failure. Exceptions are logged and
		// turned into it rather than thrown.
		String result = "";
		String path = (String) params[0];
		try {
			File file = new File(path);
			result = ImageUtils.uploadFile(file);
		} catch (Exception e) {
			Log.i("",String.valueOf(e.getMessage()));
			result = "";
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		 activity.progressDialog.setCancelable(true);
		 activity.progressDialog.dismiss();
		 Log.i("", "上传："+ result);
		try{
			 String res = result.toString();
			 // An empty reply, and a reply that is not JSON or lacks returnMessage, both end in
			 // the same timeout toast.
			 if(res == null || "".equals(res)){
				 Toast.makeText(activity, "上传图片失败，请求超时！", Toast.LENGTH_LONG).show();
			 }else{
					 JSONObject obj = new JSONObject(res);
					 // The server's returnMessage is stored as the uploaded photo's file name,
					 // which the check screen receives inside info.
					 activity.info.setPhotoFileName(obj.getString("returnMessage"));
					 Intent intent = new Intent(activity.getApplicationContext(),GDNLJSZActivityCheckData.class);
					 intent.putExtra("info", activity.info);
					 // REQUEST_CODE is the request code onActivityResult hands to
					 // RequestLiuCheng.finithActivity.
					 activity.startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
			 }
		}catch (Exception e) {
			Toast.makeText(activity, "上传图片失败，请求超时！", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
		
	}
}
