/*
 * Row-click callback for the interim plate form: every click stores the clicked row as the
 * activity's static current slot, and a click on position 4 also opens JSZActivityGetMethod with
 * request code 20.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.talvirio.trafficpolice.activity.carManageService.common.JSZActivityGetMethod;
import com.talvirio.trafficpolice.adapter.SubmitItemCallback;

class InterimItemClickListener implements SubmitItemCallback  {	
	final ActivityInterimPlateSubmitInfo submitInfo;
	
	InterimItemClickListener(ActivityInterimPlateSubmitInfo submitInfo){
		this.submitInfo = submitInfo;
	}
	
	@Override
	public void onRowClick(View rowView, int position) {
		// Stored before any result arrives, because onActivityResult writes into whichever slot is
		// held here.
		ActivityInterimPlateSubmitInfo.currentSlot = (LinearLayout) rowView;
		if (position == 4) {
			// 提交方式
			Intent intent = new Intent(submitInfo.getApplicationContext(), JSZActivityGetMethod.class);
			submitInfo.startActivityForResult(intent, 20);
		}
	}

}
