/*
 * Converts an unbind button's tag, its adapter position, into a vehicle index and asks the
 * activity to unbind that vehicle. The title row at position 0 is ignored; for example, tag 3
 * unbinds index 2.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.util.Log;
import android.view.View;

class UnbindClickListener implements View.OnClickListener {

	UnbindClickListener(ActivityRealLoginBindMotorVehicleList activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (Integer.parseInt(v.getTag().toString()) != 0) {
			Log.e("===", "取消绑定position: " + v.getTag());
			int position = Integer.parseInt(v.getTag().toString()) - 1;
			activity.unbindVehicle(position);
		}
	}
	
	final ActivityRealLoginBindMotorVehicleList activity;
}
