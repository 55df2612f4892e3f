/*
 * Click callback that copies ActivityUtils.savedValue into the activity's third search field, but
 * only when that field is empty and a saved value exists, so text the user typed is never
 * overwritten.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.widget.ClickCallback;

class AdministrationFillListener implements ClickCallback {
	final AdministrationActivity activity;

	AdministrationFillListener(AdministrationActivity administrationActivity) {
		this.activity = administrationActivity;
	}

	@Override
	public void onClick() {
		if (CommonUtils.isEmptyValue(activity.thirdSearchView.getText()) && !CommonUtils.isEmptyValue(ActivityUtils.savedValue)) {
			activity.thirdSearchView.setTexg(ActivityUtils.savedValue);
		}
	}
}
