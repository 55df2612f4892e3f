/*
 * List item click handler for ActivityFillOrInSubmitInfo whose actions depend on the
 * motorVehicleNetDoType launch extra. For bulinghp, rows 0 to 2 open option popups for loss type,
 * plate side and office, and row 3 opens JSZActivityGetMethod with request code 20. For
 * huanlinghp, rows 0 and 1 open popups for damaged side and office, and row 2 opens the picker.
 * Any other type or row only updates the shared container.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.talvirio.trafficpolice.activity.carManageService.common.JSZActivityGetMethod;

import java.util.ArrayList;
import java.util.List;

class SubmitItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityFillOrInSubmitInfo submitInfo;
	
	SubmitItemClickListener(ActivityFillOrInSubmitInfo submitInfo){
		this.submitInfo = submitInfo;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row's child with this numeric view id becomes the static container that
		// SubmitOptionClickListener writes into; it is stored before the type check, so it changes
		// even when nothing opens.
		ActivityFillOrInSubmitInfo.currentContainer = (LinearLayout) view.findViewById(2131362716);

		if ("bulinghp".equals(submitInfo.getIntent().getStringExtra("motorVehicleNetDoType"))) {
			if (position == 0) {
				List<String> content1 = new ArrayList<String>();
				content1.add("丢失");
				content1.add("灭失");
				submitInfo.showOptionsPopup(view, content1);
			} else if (position == 1) {
				List<String> content2 = new ArrayList<String>();
				content2.add("前号牌");
				content2.add("后号牌");
				content2.add("两面");
				submitInfo.showOptionsPopup(view, content2);
			} else if (position == 2) {
				List<String> content3 = new ArrayList<String>();
				content3.add("白云分所");
				content3.add("芳村分所");
				content3.add("黄埔分所");
				content3.add("海珠分所");
				content3.add("东山分所");
				submitInfo.showOptionsPopup(view, content3);
			} else if (position == 3) {
				// The picker sits one row later here than for huanlinghp because bulinghp has the
				// extra plate-side row.
				Intent in1 = new Intent(submitInfo.getApplicationContext(), JSZActivityGetMethod.class);
				submitInfo.startActivityForResult(in1, 20);
			}
		} else if ("huanlinghp".equals(submitInfo.getIntent().getStringExtra("motorVehicleNetDoType"))) {
			if (position == 0) {
				List<String> content1 = new ArrayList<String>();
				content1.add("损坏前号牌");
				content1.add("损坏后号牌");
				content1.add("损坏两面");
				submitInfo.showOptionsPopup(view, content1);
			} else if (position == 1) {
				List<String> content2 = new ArrayList<String>();
				content2.add("白云分所");
				content2.add("芳村分所");
				content2.add("黄埔分所");
				content2.add("海珠分所");
				content2.add("东山分所");
				submitInfo.showOptionsPopup(view, content2);
			} else if (position == 2) {
				Intent in2 = new Intent(submitInfo.getApplicationContext(), JSZActivityGetMethod.class);
				submitInfo.startActivityForResult(in2, 20);
			}
		}
	}
}
