/*
 * Handles the submit button. It checks that the intent carries the car info and that the network
 * is up, shows progress, copies the parcelled info onto the activity and starts the preparation
 * task.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.utils.NetworkUtils;

class ApplyInfoSubmitListener implements View.OnClickListener {
	ApplyInfoSubmitListener(ApplyInfoSureActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent=activity.getIntent();
		if(intent==null || !intent.getExtras().containsKey("submitcarinfo")){
			activity.showToast("初始化提交数据出错");
			return;
		}
		if(NetworkUtils.isNetworkError(activity)) {
			activity.showToast("网络出现异常，请检查您的网络");
			return;
		}
		
		// Progress is shown before any background work starts; the preparation and confirm tasks
		// hide it on their failure or completion paths.
		activity.showProgress();
		try{
			activity.submitCarInfo=intent.getParcelableExtra("submitcarinfo");
			new ApplyInfoPrepareTask(this).execute();
		}catch(Exception e){
			e.printStackTrace();
			activity.hideProgress();
		}
	}
	
	final ApplyInfoSureActivity activity;
}
