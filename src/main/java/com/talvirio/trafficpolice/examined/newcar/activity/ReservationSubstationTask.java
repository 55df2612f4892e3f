/*
 * Requests the substations available for the chosen date in the background and passes the raw
 * reply to the activity on the UI thread. A failed post spends one unit of a counter shared across
 * attempts. While units remain, it calls requestSubstationsByDate again and returns "-2" so this
 * task does nothing further. With returnCode "1" and a body, the raw text goes to showSubstations.
 * Otherwise a toast is shown, using the server's returnMsg when it has one.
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

class ReservationSubstationTask extends AsyncTask<Void, Integer, String> {
	private final JSONObject params;
	/**
	 * Shared by every attempt: starting at 2, the first failure retries (2→1) and the second gives
	 * up (1→0) with "-1".
	 */
	private final AtomicInteger retryCount;
	
	ReservationSubstationTask(ReservationAddressActivity activity, JSONObject params, AtomicInteger retryCount) {
		this.activity=activity;
		this.params=params;
		this.retryCount=retryCount;
	}
	
	@Override
	protected String doInBackground(Void... params) {
		return requestSubstation(params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		handleSubstationResponse(result);
	}
	
	protected String requestSubstation(Void... params) {
		String result="";
        try{
        	String url=ApiUrls.getAvailableVehOfficeUrl;
        	result=ApiClient.getInstance().post(url, this.params);
        	
        	
        }catch(Exception e){
        	// "-1": no retries left, "-2": another attempt has been started
        	if(retryCount.decrementAndGet()<=0){
        		result="-1";
        		e.printStackTrace();
        	}else{
        		activity.requestSubstationsByDate(this.params, retryCount);
        		result="-2";
        	}
        }
        return result;
	}

	protected void handleSubstationResponse(String result) {
		System.out.println("response->"+result);
		Log.d("response->", result);
		// Returning here skips the finally below, so the progress dialog stays up for the retried
		// request.
		if("-2".equals(result)){
			return;
		}else{
			try{
				if(result==null || "-1".equals(result)){
					activity.showToast(activity.getString(R.string.checknet));
					return;
				}else{
					// The parsed map is used only for the status check; showSubstations receives
					// the unparsed text.
					Map<String,Object> rs=ApiClient.getInstance().parseResponse(result);
					if("1".equals(String.valueOf(rs.get("returnCode")))){
						if(rs.get("body")!=null){
							activity.showSubstations(result);
							
						}else{
							activity.showToast(activity.getString(R.string.checknet));
							throw new RuntimeException("===获取分局：no body");
						}
					}else{
						activity.showToast(rs.get("returnMsg")==null?activity.getResources().getString(R.string.checknet):rs.get("returnMsg"));
						throw new RuntimeException("===获取分局：请求失败");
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
	
	final ReservationAddressActivity activity;
}
