/*
 * Handles a tap on the temporary plate entry. After the margin slide and user-action report, it
 * sets the title, spLinShiHP type and biztype 0103 on mustKnowIntent. It always opens the
 * must-know screen, without the car_count check the other plate entries make.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EUserAction;

/**
 * 申请临时号牌点击处理
 *
 */
class TempPlateClickListener implements View.OnClickListener {
	final PlateBusinessClickListener host;
	TempPlateClickListener(PlateBusinessClickListener host)
	{
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		new MarginScrollTask(this.host.activity).execute(new Integer[] { Integer.valueOf(30) });
        this.host.activity.dataManager.postUserAction(EUserAction._98116011.getNumber());
        this.host.activity.mustKnowIntent.putExtra("tv_title", "申请临时行驶车号牌");
        this.host.activity.mustKnowIntent.putExtra("motorVehicleNetDoType", "spLinShiHP");
        this.host.activity.mustKnowIntent.putExtra("biztype", "0103");
        this.host.activity.startActivity(this.host.activity.mustKnowIntent);
	}
}
