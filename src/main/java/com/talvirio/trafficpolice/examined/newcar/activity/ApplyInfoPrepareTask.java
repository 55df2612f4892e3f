/*
 * Runs before submission. Its background step reports success; on the UI thread it builds the
 * request JSON from the activity's car info and starts the submission. Any failure here shows a
 * toast and hides the progress dialog that the submit listener showed.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.os.AsyncTask;

import java.util.concurrent.atomic.AtomicInteger;

class ApplyInfoPrepareTask extends AsyncTask<Void, Integer, Boolean> {
	ApplyInfoPrepareTask(ApplyInfoSubmitListener listener) {
		super();
		this.listener=listener;
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		return prepareImages(params);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		submitApplication(result);
	}
	
	protected Boolean prepareImages(Void...params){
		try{
			return true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}
	
	protected void submitApplication(Boolean result){
		try{
			if(!result){
				throw new RuntimeException("处理图片失败");
			}
			// The JSON is stored on the activity and also handed to submitApply as the request
			// body.
			listener.activity.requestJson=listener.activity.submitCarInfo.toJSONObject();
			if(listener.activity.requestJson==null){
				throw new RuntimeException("获取要提交的失败");
			}
			// A fresh counter of 3 gives this submission up to three posts before the confirm task
			// gives up.
			listener.activity.submitApply(listener.activity.requestJson,new AtomicInteger(3));
		}catch(Exception e){
			e.printStackTrace();
			listener.activity.showToast("初始化提交数据出错");
			listener.activity.hideProgress();
		}
	}
	
	final ApplyInfoSubmitListener listener;
}
