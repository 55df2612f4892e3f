/*
 * Posts the entered vehicle data to the vehicle-check endpoint in the background and routes the
 * reply on the UI thread. A failed post spends one unit of a retry counter shared with the
 * activity. While units remain, it asks the activity to check the network and submit again,
 * returning "-2" so this task stays silent. A reply with returnCode "1" and a body goes to
 * goToValidate. Any other outcome shows a toast.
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

class InputCarInfoTask extends AsyncTask<Void, Integer, String> {
	private final JSONObject params;
	private final AtomicInteger retryCount;
	
	InputCarInfoTask(InputCarInfoActivity activity, JSONObject params, AtomicInteger retryCount) {
		this.activity=activity;
		this.params=params;
		this.retryCount=retryCount;
	}
	
	@Override
	protected String doInBackground(Void... params) {
		return requestCarInfo(params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		handleCarInfoResponse(result);
	}
	
	protected String requestCarInfo(Void... params) {
		String result="";
        try{
        	String url=ApiUrls.checkVehInfoUrl;
        	result=ApiClient.getInstance().post(url, this.params);
        }catch(Exception e){
        	// "-1": no retries left, "-2": another attempt has been started
        	if(retryCount.decrementAndGet()<=0){
        		result="-1";
        		e.printStackTrace();
        	}else{
        		// The same counter instance travels with the retry, so the attempt budget is not
        		// reset.
        		activity.checkNetworkAndSubmit(this.params, retryCount);
        		result="-2";
        	}
        }
        return result;
	}

	protected void handleCarInfoResponse(String result) {
		System.out.println("response->"+result);
		Log.d("response->", result);
		if("-2".equals(result)){
			return;
		}else{
			try{
				if(result!=null && !"-1".equals(result)){
					Map<String,Object> rs=ApiClient.getInstance().parseResponse(result);
					if("1".equals(String.valueOf(rs.get("returnCode")))){
						if(rs.get("body")!=null){
							// Hands over the raw response string rather than the parsed map.
							activity.goToValidate(result);
						}else{
							activity.showToast(activity.getString(R.string.checknet));
							throw new RuntimeException("===检查新车信息：no body");
						}
					}else{
						// The generic network message is used only when the server sent no
						// returnMsg.
						activity.showToast(rs.get("returnMsg")==null?activity.getResources().getString(R.string.checknet):rs.get("returnMsg"));
						throw new RuntimeException("===检查新车信息：请求失败");
					}
				}else{
					activity.showToast(activity.getString(R.string.checknet));
					return;
				}
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				// The finally runs on every path past the "-2" check, including the early return
				// for "-1", so the dialog is hidden once the last attempt ends.
				if(activity.progressDialog.isShowing()){
					activity.progressDialog.dismiss();
				}
			}
		}
	}
	
	final InputCarInfoActivity activity;
}
