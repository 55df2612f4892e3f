/*
 * Opens the violation detail screen for a tapped row of the violation list. The row's tag is
 * passed as a PersonalIllegalModel extra under the key "PersonalIllegalModel".
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.model.PersonalIllegalModel;

class DriverViolationItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityDriverViolationListInfo activity;

	DriverViolationItemClickListener(ActivityDriverViolationListInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A row with no tag starts nothing, so rows without a model stay inert.
		if (null != view.getTag()) {
			Intent intent = new Intent(activity.context,
					ActivityDriverViolationListItemInfo.class);
			intent.putExtra("PersonalIllegalModel",
					(PersonalIllegalModel) view.getTag());
			activity.startActivity(intent);
		}
	}

}
