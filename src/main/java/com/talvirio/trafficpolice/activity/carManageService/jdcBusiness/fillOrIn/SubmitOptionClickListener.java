/*
 * Click handler for one popup option: it replaces the shared current container's content with one
 * size-18 TextView holding the option text, then dismisses the popup and nulls the activity's
 * popupWindow field.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import android.view.View;
import android.widget.TextView;

class SubmitOptionClickListener implements View.OnClickListener {	
	final ActivityFillOrInSubmitInfo submitInfo;
	private final String text;
	
	SubmitOptionClickListener(ActivityFillOrInSubmitInfo submitInfo,String text){
		this.submitInfo = submitInfo;
		this.text = text;
	}
	
	@Override
	public void onClick(View v) {
		ActivityFillOrInSubmitInfo.currentContainer.removeAllViews();
		TextView tv1 = new TextView(submitInfo);
		tv1.setTextSize(18);
		tv1.setText(text);
		ActivityFillOrInSubmitInfo.currentContainer.addView(tv1);
		submitInfo.popupWindow.dismiss();
		submitInfo.popupWindow = null;
	}
}
