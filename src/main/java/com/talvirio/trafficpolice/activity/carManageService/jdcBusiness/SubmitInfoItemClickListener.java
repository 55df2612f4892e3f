/*
 * Dispatches taps on ActivitySubmitInfo's list by row index. Row 0 opens the reason popup, row 1
 * the receive popup, and row 2 starts JSZActivityGetMethod for a result with request code 20.
 * Other rows only update the shared container.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.common.JSZActivityGetMethod;

class SubmitInfoItemClickListener implements AdapterView.OnItemClickListener {
	
	final ActivitySubmitInfo activity;
	
	SubmitInfoItemClickListener(ActivitySubmitInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int itemIndex,
			long id) {
		// The static imageContainer is set before dispatch for every tapped row, so it points to
		// the layout of the last tapped row.
		ActivitySubmitInfo.imageContainer = (LinearLayout) itemView.findViewById(R.id.text_or_image_layout);
		// 点车辆照片项，提示可选择的取图方式
		if (itemIndex == 0) {
		    activity.showReasonPopup(itemView);
		} else if (itemIndex == 1) {
		    activity.showReceivePopup(itemView);
		    System.out.println("start \u6253\u5f00\u62cd\u7167 ");
		} else if (itemIndex == 2) {
			Intent intent = new Intent(activity.getApplicationContext(),
					JSZActivityGetMethod.class);

			activity.startActivityForResult(intent, 20);
		}
	}
}
