/*
 * Handles a tap on the replace-plate entry. A margin slide in steps of 30 starts and a user action
 * is reported. The shared mustKnowIntent then gets this entry's title, bulinghp type and biztype
 * 0101, replacing values left by other entries.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EUserAction;

/**
 * 补领机动车号牌点击处理
 *
 */
class PlateReplaceClickListener implements View.OnClickListener {
	final PlateBusinessClickListener host;
	private final TrafficBusinessTransact transact;
	
	PlateReplaceClickListener(PlateBusinessClickListener host,TrafficBusinessTransact transact)
	{
		this.host = host;
		this.transact=transact;
	}

	@Override
	public void onClick(View v) {
		new MarginScrollTask(this.host.activity).execute(new Integer[] { Integer.valueOf(30) });
        this.host.activity.dataManager.postUserAction(EUserAction._98116015.getNumber());
        this.host.activity.mustKnowIntent.putExtra("tv_title", "补领机动车号牌");
        this.host.activity.mustKnowIntent.putExtra("motorVehicleNetDoType", "bulinghp");
        this.host.activity.mustKnowIntent.putExtra("biztype", "0101");
        // Without a car_count extra the vehicle list is queried, with 0 the bind popup opens, and
        // with a positive count the must-know screen starts at once.
        if (this.host.activity.getIntent().getIntExtra("car_count", -1) == -1) {
        	this.transact.queryMotorVehicleList();
        } else if (this.host.activity.getIntent().getIntExtra("car_count", -1) == 0) {
        	this.transact.showBindPopup(v);
        } else if (this.host.activity.getIntent().getIntExtra("car_count", -1) > 0) {
        	this.host.activity.startActivity(this.host.activity.mustKnowIntent);
        }
	}
}
