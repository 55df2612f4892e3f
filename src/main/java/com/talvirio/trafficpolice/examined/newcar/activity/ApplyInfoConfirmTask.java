/*
 * Posts the confirmed application JSON to the appointment endpoint on a background thread and
 * handles the reply on the UI thread. A failed post spends one unit of a retry counter shared with
 * the activity. While units remain, it asks the activity to submit again and returns a marker so
 * this task's own result is ignored. The UI-thread handler shows the success dialog when
 * returnCode is "1" and a body is present, and shows a toast otherwise. It hides the progress
 * dialog in a finally block unless a retry took over.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.os.AsyncTask;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

class ApplyInfoConfirmTask extends AsyncTask<Void, Integer, String> {
	private final JSONObject params;
	/**
	 * Counter shared by every attempt of one submission and passed back to the activity with each
	 * retry; starting at 3 it allows three posts: 3→2 retry, 2→1 retry, 1→0 give up with "-1".
	 */
	private final AtomicInteger retryCount;
	
	ApplyInfoConfirmTask(ApplyInfoSureActivity activity, JSONObject params, AtomicInteger retryCount) {
		this.activity=activity;
		this.params=params;
		this.retryCount=retryCount;
	}
	
	@Override
	protected String doInBackground(Void... params) {
		return requestPlateConfirm(params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		handlePlateConfirmResponse(result);
	}
	
	protected String requestPlateConfirm(Void... params) {
		String result="";
        try{
        	String url=ApiUrls.makeAppointmentUrl;
        	result=ApiClient.getInstance().post(url, this.params);
        	
        }catch(Exception e){
        	// "-1": no retries left, "-2": another attempt has been started
        	if(retryCount.decrementAndGet()<=0){
        		result="-1";
        		e.printStackTrace();
        	}else{
        		activity.submitApply(this.params, retryCount);
        		result="-2";
        	}
        }
        return result;
	}

	protected void handlePlateConfirmResponse(String result) {
		System.out.println("response->"+result);
		Log.d("response->", result);
		// Returning before the try block skips the finally, so the progress dialog stays up for
		// the retried request.
		if("-2".equals(result)){
			return;
		}else{
			try{
				if(result==null || "-1".equals(result)){
					activity.showToast(activity.getString(R.string.checknet));
					return;
				}else{
					// String.valueOf lets both a numeric 1 and the string "1" match; a missing
					// returnCode becomes "null" and counts as failure.
					Map<String,Object> rs=ApiClient.getInstance().parseResponse(result);
					if("1".equals(String.valueOf(rs.get("returnCode")))){
						if(rs.get("body")!=null){
							activity.showSuccessDialog();
						}else{
							activity.showToast("网络异常");
							// The thrown exception only reaches the catch below to be printed; the
							// finally still dismisses the progress dialog.
							throw new RuntimeException("===提交确认新车上牌：no body");
						}
					}else{
						activity.showToast("网络异常");
						throw new RuntimeException("===提交确认新车上牌：请求失败");
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				if(activity.progressDialog.isShowing()){
					activity.progressDialog.dismiss();
				}
			}
		}
	}
	
	final ApplyInfoSureActivity activity;
}
