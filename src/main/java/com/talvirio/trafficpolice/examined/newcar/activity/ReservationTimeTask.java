/*
 * The UI side parses the reply into the date picker, takes its first entry as the default date and
 * reports it through onDateSelected. Unlike the sibling tasks, it has no finally block. The retry,
 * failure and error paths each hide the progress dialog themselves, and the success path does not
 * dismiss it here.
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

/**
 * Fetches the available appointment dates in the background. Retries go through
 * requestSubstations and share the same counter.
 */
class ReservationTimeTask extends AsyncTask<Void, Integer, String> {
	private final JSONObject params;
	/**
	 * The same instance is passed on with each retry, so the attempt budget carries over between
	 * requests.
	 */
	private final AtomicInteger retryCount;
	
	ReservationTimeTask(ReservationAddressActivity activity, JSONObject params, AtomicInteger retryCount) {
		this.activity=activity;
		this.params=params;
		this.retryCount=retryCount;
	}
	
	@Override
	protected String doInBackground(Void... params) {
		return requestTime(params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		handleTimeResponse(result);
	}
	
	protected String requestTime(Void... params) {
		String result="";
        try{
        	String url=ApiUrls.getAvailableDatesUrl;
        	result=ApiClient.getInstance().post(url, this.params);
        	
        }catch(Exception e){
        	// "-1": no retries left, "-2": another attempt has been started
        	if(retryCount.decrementAndGet()<=0){
        		result="-1";
        		e.printStackTrace();
        	}else{
        		activity.requestSubstations(this.params, retryCount);
        		result="-2";
        	}
        }
        return result;
	}

	protected void handleTimeResponse(String result) {
		System.out.println("response->"+result);
		Log.d("response->", result);
		// A retry is already under way, yet this task still hides the progress dialog.
		if("-2".equals(result)){
			if(activity.progressDialog.isShowing()){
				activity.progressDialog.dismiss();
			}
		}else{
			try{
				if(result==null || "-1".equals(result)){
					activity.showToast(activity.getString(R.string.checknet));
					if(activity.progressDialog.isShowing()){
						activity.progressDialog.dismiss();
					}
				}else{
					Map<String,Object> rs=ApiClient.getInstance().parseResponse(result);
					if("1".equals(String.valueOf(rs.get("returnCode")))){
						if(rs.get("body")!=null){
							// selectedDate holds the whole raw response text, not a single date.
							activity.selectedDate=result;
							activity.parseDates(result,false);
							activity.datePickerDialog.dismiss();
							// Entry 0 serves as the default choice for both the date field and
							// onDateSelected.
							activity.dateText.setText(activity.datePickerDialog.getAddress(0));
							activity.onDateSelected(activity.datePickerDialog.getAddress(0));
						}else{
							activity.showToast(activity.getString(R.string.checknet));
							throw new RuntimeException("===获取时间：no body");
						}
					}else{
						activity.showToast(rs.get("returnMsg")==null?activity.getResources().getString(R.string.checknet):rs.get("returnMsg"));
						// The dialog is hidden before the throw; the catch checks isShowing, so it
						// does not dismiss a second time.
						if(activity.progressDialog.isShowing()){
							activity.progressDialog.dismiss();
						}
						throw new RuntimeException("===获取时间：请求失败");
					}
				}
			}catch(Exception e){
				if(activity.progressDialog.isShowing()){
					activity.progressDialog.dismiss();
				}
				e.printStackTrace();
			}
		}
	}
	
	final ReservationAddressActivity activity;
}
