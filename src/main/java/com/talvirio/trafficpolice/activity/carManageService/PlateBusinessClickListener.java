/*
 * Handles a tap on the plate business entry. It hides the driver service view and shows the
 * payment view and the close button. It then attaches new listeners to three entries in mainPanel,
 * passing itself so they reach the activity and, for two of them, the shared
 * TrafficBusinessTransact.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;
import android.widget.RelativeLayout;

import com.talvirio.trafficpolice.R;

/**
 * 号牌业务点击处理
 *
 */
class PlateBusinessClickListener implements View.OnClickListener {
	final CarManageServerMainActivity2 activity;
	private final TrafficBusinessTransact transact;
	
	PlateBusinessClickListener(CarManageServerMainActivity2 activity,TrafficBusinessTransact transact){
		this.activity = activity;
		this.transact = transact;
	}
	@Override
	public void onClick(View v) {
		
		// The margins are read only for the log line.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.guideLayout.getLayoutParams();
		System.out.println("号牌业务----上边缘：" + params.topMargin + " 底边缘：" + params.bottomMargin);
		activity.driverServiceView.setVisibility(View.GONE);
		activity.paymentServiceView.setVisibility(View.VISIBLE);
		activity.closeMustKnowButton.setVisibility(View.VISIBLE);
		// Each tap replaces these three listeners with fresh ones.
		activity.mainPanel.findViewById(R.id.ll_car_main_service_ming_submit_temp).setOnClickListener(new TempPlateClickListener(this));

		// 委托核发检验合格标志
		activity.mainPanel.findViewById(R.id.ll_car_main_service_ming_replace_license).setOnClickListener(new EntrustInspectionClickListener(this,transact));

		// 补领机动车号牌
		activity.mainPanel.findViewById(R.id.ll_car_main_service_ming_entrust_verify_tag).setOnClickListener(new PlateReplaceClickListener(this,transact));
		
	}
}
