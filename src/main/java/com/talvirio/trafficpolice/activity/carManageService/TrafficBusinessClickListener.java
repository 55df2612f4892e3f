/*
 * Expands the business popup to its second page and wires up its buttons. Each click swaps
 * popupItem1 for popupItem2, shows the close button and attaches a new listener to five buttons.
 * The three listeners that receive this object reach the activity through its activity field.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.R;

/*
 * 
 * 继续点击事件响应
 */
class TrafficBusinessClickListener implements View.OnClickListener {
	final TrafficBusinessTransact activity;
	
	TrafficBusinessClickListener(TrafficBusinessTransact activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupItem1.setVisibility(View.GONE);
		activity.popupItem2.setVisibility(View.VISIBLE);
		
		//查看更多的关闭按钮
		activity.popupCloseButton.setVisibility(View.VISIBLE);
		
		//有效期满换证监听事件
		activity.popupView.findViewById(R.id.license_valid_term_button).setOnClickListener(new YxqjClickListener(this));
		
		//转入换证
		activity.popupView.findViewById(R.id.car_assurance_button).setOnClickListener(new ZrhzClickListener(this));
		
		//补领机动车驾驶证
		activity.popupView.findViewById(R.id.license_mend_button).setOnClickListener(new JszClickListener(this));
		
		// Listeners are recreated on every click and replace the earlier ones on the same views.
		activity.popupView.findViewById(R.id.drivinglicense_reissue).setOnClickListener(new ReissueDrivingLicenseClickListener(this));
		
		activity.popupView.findViewById(R.id.car_ageRenewal_button).setOnClickListener(new AgeRenewalClickListener(this));
	}
}
