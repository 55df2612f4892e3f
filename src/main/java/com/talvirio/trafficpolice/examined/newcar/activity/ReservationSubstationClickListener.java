/*
 * Handles a tap on a substation row. It looks up the adapter item, builds submit info from it and
 * opens ChooseApplyTimeActivity with that info as the "submitcarinfo" extra. A missing item shows
 * a toast. A null result from fillSubmitCarInfo means no screen is opened.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.examined.entity.SubmitCarInfo;
import com.talvirio.trafficpolice.examined.entity.SubstationInfo;

class ReservationSubstationClickListener implements AdapterView.OnItemClickListener {
	ReservationSubstationClickListener(ReservationAddressActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SubstationInfo obj=activity.substationAdapter.getData(position);
		if(obj==null){
			activity.showToast("获取数据失败");
			return;
		}
		Intent intent =new Intent(activity,ChooseApplyTimeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		SubmitCarInfo submitCarInfo=activity.fillSubmitCarInfo(obj);
		if(submitCarInfo!=null){
			intent.putExtra("submitcarinfo", submitCarInfo);
			activity.startActivity(intent);
		}
	}
	
	final ReservationAddressActivity activity;
}
