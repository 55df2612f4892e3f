/*
 * Handles the query outcome for TrafficViolationOrderActivity on the handler's thread. For what 1,
 * it builds a TrafficViolationOrder from the form fields and opens
 * TrafficViolationOrderSelectActivity with it. For what 2, it shows returnMsg from a Map in
 * msg.obj. For what 3, it shows a message and opens the select screen without an order.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.entity.CarInfo;
import com.talvirio.trafficpolice.model.TrafficViolationOrder;

import java.util.Map;

/**
 * 订单
 */
class OrderHandler extends Handler {

	OrderHandler(TrafficViolationOrderActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			String city = activity.cityView.getText().toString().trim();
			String plateNo = activity.plateInput.getText()
					.toString();
			Intent intent = new Intent(activity,
					TrafficViolationOrderSelectActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TrafficViolationOrder order = new TrafficViolationOrder();
			// quickpayButton gives ywlx "02" with tsyy "0"; any other choice gives ywlx "01" with
			// tsyy "1". The ywlx value matches what OrderClickListener posted.
			if (activity.modeRadioGroup.getCheckedRadioButtonId() == R.id.quickpayButton) {
				order.setYwlx("02");
				order.setTsyy("0");
			} else {
				order.setYwlx("01");
				order.setTsyy("1");
			}
			// The cast assumes carTypeView's tag is a CarInfo, which the confirm validation
			// required before posting.
			order.setHpzl(((CarInfo) activity.carTypeView.getTag()).getCode());
			order.setHpzlmc(((CarInfo) activity.carTypeView.getTag()).getName());
			order.setFdjh(activity.archiveInput.getText().toString());
			order.setClsbdm(activity.vinInput.getText().toString());
			order.setHphm(city + plateNo);
			order.setSfzmhm(activity.phoneInput.getText().toString());
			Bundle bundle = new Bundle();
			bundle.putSerializable("trafficViolationOrder", order);
			intent.putExtras(bundle);

			activity.startActivity(intent);
			break;
		case 2:
			// This path expects the sender to put a Map in obj, not a Bundle in the data; a Map
			// without returnMsg shows null.
			activity.showMessage(((Map<String, Object>) msg.obj)
					.get("returnMsg"));
			break;
		case 3:
			activity.showMessage("没有预约信息");
			activity.startActivity(new Intent(activity,
					TrafficViolationOrderSelectActivity.class)
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

	final TrafficViolationOrderActivity activity;
}
