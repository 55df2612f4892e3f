/*
 * Click handler that dismisses the loading popup and clears the field; dialogPopup must be
 * non-null when clicked, as it is used unchecked.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

import android.view.View;
import android.view.View.OnClickListener;

class DismissLoadingClickListener implements OnClickListener{

	final ZiYuanJSZActivityJDCBusinessSendMsg activity;
	DismissLoadingClickListener(ZiYuanJSZActivityJDCBusinessSendMsg
										activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialogPopup.dismiss();
		activity.dialogPopup = null;
	}
}
