/*
 * Handles a tap on the replace vehicle-licence entry, reaching the activity through owner. It
 * starts the margin slide, reports a user action, and sets the title, bulingxsz type and biztype
 * 0111 on the shared mustKnowIntent.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EUserAction;

/**
 * 补领机动车行驶证点击处理
 *
 */
class VehicleLicenseReplaceClickListener implements View.OnClickListener {
	final BusinessMenuClickListener owner;
	private final TrafficBusinessTransact transact;
	VehicleLicenseReplaceClickListener(BusinessMenuClickListener owner,TrafficBusinessTransact transact)
	{
		this.owner = owner;
		this.transact = transact;
	}

	@Override
	public void onClick(View v) {
		new MarginScrollTask(owner.activity).execute(new Integer[] { Integer.valueOf(30) });
        owner.activity.dataManager.postUserAction(EUserAction._98116013.getNumber());
        owner.activity.mustKnowIntent.putExtra("tv_title", "补领机动车行驶证");
        owner.activity.mustKnowIntent.putExtra("motorVehicleNetDoType", "bulingxsz");
        owner.activity.mustKnowIntent.putExtra("biztype", "0111");
        // As with the plate entries, -1 (no extra) queries vehicles, 0 shows the bind popup, and
        // anything above 0 opens the must-know screen.
        if (owner.activity.getIntent().getIntExtra("car_count", -1) == -1) {
        	transact.queryMotorVehicleList();
        } else if (owner.activity.getIntent().getIntExtra("car_count", -1) == 0) {
        	transact.showBindPopup(v);
        } else if (owner.activity.getIntent().getIntExtra("car_count", -1) > 0) {
        	owner.activity.startActivity(owner.activity.mustKnowIntent);
        }
	}
}
