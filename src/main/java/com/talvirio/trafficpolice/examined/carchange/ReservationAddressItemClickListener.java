/*
 * Turns a tap on a substation row into navigation to CarChangeChooseApplyTimeActivity, passing the
 * SubmitCarInfo built by the activity's fillSubmitInfo as the "submitcarinfo" extra.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.examined.entity.SubmitCarInfo;
import com.talvirio.trafficpolice.examined.entity.SubstationInfo;

class ReservationAddressItemClickListener implements AdapterView.OnItemClickListener {
	final CarChangeReservationAddressActivity activity;

  ReservationAddressItemClickListener(CarChangeReservationAddressActivity carChangeReservationAddressActivity) {
    activity = carChangeReservationAddressActivity;
  }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SubstationInfo data = activity.adapter.getData(position);
		// A missing row only shows a toast and starts nothing.
		if(data==null){
			activity.showToast( "获取数据失败");
		}else{
			Intent intent = new Intent(activity, CarChangeChooseApplyTimeActivity.class);
			// CLEAR_TOP reuses a time screen already in the task and removes the activities above
			// it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			SubmitCarInfo info = activity.fillSubmitInfo(data);
			// If fillSubmitInfo yields null, nothing starts and no message is shown here.
			if(info != null){
				intent.putExtra("submitcarinfo", info);
				activity.startActivity(intent);
			}
		}
	}
}
