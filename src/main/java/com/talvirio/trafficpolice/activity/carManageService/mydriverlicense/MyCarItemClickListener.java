/*
 * Opens the traffic-violation screen for a tapped row of the car summary. It acts only on a row
 * whose tag is a List, which MyCarMessageHandler sets on its violations row using the parsed
 * ViolationModel list. The car goes along as the "myCar" extra, and the screen is started for a
 * result.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ViolationModel;

import java.util.List;

class MyCarItemClickListener implements AdapterView.OnItemClickListener {
	// 变量声明
	final ActivityMyCar activity;

	MyCarItemClickListener(ActivityMyCar activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// Rows whose tag is missing or is not a List, such as the status and date rows, do
			// nothing when tapped.
			if (view.getTag() == null
					|| !(view.getTag() instanceof List<?>)) {
				return;
			}
			Intent intent = new Intent(activity.context,
					ActivityTrafficIllegal.class);
			ViolationModel violationModel = new ViolationModel();
			// The list rides inside a ViolationModel so it travels as one extra. REQUEST_CODE is
			// the request code a returning result must match.
			violationModel.list = (List<ViolationModel>) view.getTag();
			intent.putExtra("model", violationModel);
			intent.putExtra("myCar", activity.car);
			activity.startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
