/*
 * Receives the brigade query outcome for TrafficSpotTransgressInfoSelect, using the data keys
 * BrigadeQueryCallback writes. Both outcomes close the progress dialog first. what 1 forwards the
 * order with its brigadeNo, and what 2 shows returnMsg.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.model.TrafficViolationOrder;

/**
 * 后台选择查询取得违法信息
 */
class SelectHandler extends Handler {

	SelectHandler(TrafficSpotTransgressInfoSelect activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			// The order passed to this activity is read back from its intent and given the
			// brigadeNo. It is then sent on to TrafficViolationOrderSelectActivity under the same
			// extra key.
			TrafficViolationOrder trafficViolationOrder = (TrafficViolationOrder) activity
					.getIntent().getSerializableExtra("trafficViolationOrder");
			trafficViolationOrder.setBrigadeNo(msg.getData().getString(
					"brigadeNo"));

			Intent intent = new Intent(activity,
					TrafficViolationOrderSelectActivity.class);
			intent.putExtra("trafficViolationOrder", trafficViolationOrder);
			activity.startActivity(intent);
			break;
		case 2:
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			activity.showMessage(msg.getData().getString("returnMsg"));
			break;
		default:
			break;
		}

		super.handleMessage(msg);
	}

	final TrafficSpotTransgressInfoSelect activity;
}
