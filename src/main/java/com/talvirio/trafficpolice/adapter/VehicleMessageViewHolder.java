/*
 * Keeps three text views of one row and the AdapterVehicleMessage passed to its constructor, fixed
 * thereafter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

/**
 * 车辆信息类型布局类
 * 
 *
 */
class VehicleMessageViewHolder {
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	VehicleMessageViewHolder(
			AdapterVehicleMessage adapter) {
		this.adapter = adapter;
	}

	final AdapterVehicleMessage adapter;
}
