/*
 * When the activity's validateInput passes, copies phoneInput into violationOrder's sjhm. It then
 * starts the next screen with the order in the extras under "trafficViolationOrder".
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 到场确认下一步
 */
class NextStepClickListener implements View.OnClickListener {

	NextStepClickListener(PhoneValidateActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent;
		if (activity.validateInput()) {
			// ywlx "02" leads to TrafficViolationOrderInfoActivity; any other value leads to
			// SpotConfirmActivity.
			if (activity.violationOrder.getYwlx().equals("02")) {
				intent = new Intent(activity,
						TrafficViolationOrderInfoActivity.class);
			} else {
				intent = new Intent(activity, SpotConfirmActivity.class);
			}
			Bundle bundle = new Bundle();
			activity.violationOrder.setSjhm(activity.phoneInput.getText()
					.toString());
			bundle.putSerializable("trafficViolationOrder",
					activity.violationOrder);
			// FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target in the task,
			// finishing the activities above it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}

	final PhoneValidateActivity activity;
}
