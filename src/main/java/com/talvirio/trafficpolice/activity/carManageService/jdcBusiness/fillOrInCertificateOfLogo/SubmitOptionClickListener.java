/*
 * Writes the chosen reason into the tapped row's cell and closes the reason popup.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import android.view.View;
import android.widget.TextView;

class SubmitOptionClickListener implements View.OnClickListener{

	private final String text;
	private final ActivityFillOrInCertificateOfLogoSubmitInfo activity;

	SubmitOptionClickListener(ActivityFillOrInCertificateOfLogoSubmitInfo activity, String text){
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		// Replaces whatever currentRow held with a size-18 TextView of this option's text, so
		// currentRow must already point at the tapped row. down() later reads this TextView back.
		ActivityFillOrInCertificateOfLogoSubmitInfo.currentRow.removeAllViews();
		TextView textView = new TextView(activity);
		textView.setText(text);
		textView.setTextSize(18);
		ActivityFillOrInCertificateOfLogoSubmitInfo.currentRow.addView(textView);
		activity.popupWindow.dismiss();
		activity.popupWindow = null;
	}

}
