/*
 * Routes item clicks on the submit-info screen by integer tag: 1 opens the image utility's popup,
 * 2 opens the activity's popup anchored on formContainer, and 3 starts JSZActivityGetMethod with
 * the current replacement model and delivery method.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.activity.carManageService.common.JSZActivityGetMethod;
import com.talvirio.trafficpolice.adapter.ItemClickListener;

class ActionListener implements ItemClickListener {
	final ZiYuanJSZActivitySubmitInfo activity;

	ActionListener(ZiYuanJSZActivitySubmitInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, int tag) {
		// Any tag other than 1, 2 or 3 does nothing.
		switch (tag) {
		case 1:
			activity.imageUtils.showPopup(activity);
			break;
		case 2:
			activity.showPopup(activity.formContainer);
			break;
		case 3:
			Intent newIntent = new Intent(activity.getApplicationContext(),
					JSZActivityGetMethod.class);
			newIntent.putExtra("info", activity.replacementModel);
			newIntent.putExtra("method", activity.deliveryMethod);
			activity.startActivityForResult(newIntent, 0);
			break;
		default:
			break;
		}
	}
}
