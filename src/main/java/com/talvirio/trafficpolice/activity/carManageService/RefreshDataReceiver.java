/*
 * Reloads one list of the car-management activity for each broadcast it receives, chosen by the
 * "business" string extra. A missing or unknown value does nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshDataReceiver extends BroadcastReceiver{
	final CarManageServerMainActivity2 activity;
	
	public RefreshDataReceiver(CarManageServerMainActivity2 activity){
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent != null){
			String information = intent.getStringExtra("business");
			if("refreshBindVehicle".equals(information)){//刷新车辆
				// Reads the account from the activity's current personalInfo each time a broadcast
				// arrives.
				activity.loadVehicles(activity.personalInfo.getAccount());
			}else if("refreshBindDrvlicense".equals(information)){//刷新驾驶证
				activity.loadDrivingLicenses(activity.personalInfo.getAccount());
			}else if("refreshBindApplyInfo".equals(information)){
				activity.loadProgress(activity.personalInfo.getAccount());//刷新办理进度
			}else if("refreshPaymentSituation".equals(information)){
				activity.loadPaymentSituations();
			}
		}
		
	}
}
