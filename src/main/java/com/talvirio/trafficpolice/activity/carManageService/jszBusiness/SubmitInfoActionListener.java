/*
 * Maps row clicks on JSZActivitySubmitInfo to actions. Row 1 takes a photo through the activity's
 * image helper. Row 2 opens the activity's dialog with id 0. Row 3 opens JSZActivityGetMethod with
 * the current submission data and method and waits for a result. Any other position does nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talvirio.trafficpolice.activity.carManageService.common.JSZActivityGetMethod;
import com.talvirio.trafficpolice.adapter.ItemClickListener;

/**
 * @类 名		: SubmitInfoActionListener.java
 * @功能描述	: 列表选择动作，3.选择递交方式
 */
class SubmitInfoActionListener implements ItemClickListener {

	final JSZActivitySubmitInfo activity;

	SubmitInfoActionListener(JSZActivitySubmitInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View v, int position) {

		switch (position) {
			case 1:
				activity.imgUtil.takePhoto(activity);
				break;
			case 2:
				try {
					// An exception from showDialog is only logged, so the screen simply stays as
					// it was.
					activity.showDialog(0);
					break;
				} catch (Exception e) {
					Log.i("", e.getMessage());
				}

				break;
			case 3:
				Intent intent = new Intent(activity.getApplicationContext(),
						JSZActivityGetMethod.class);
				intent.putExtra("info", activity.sbmtApltInf);
				intent.putExtra("method", activity.method);
				activity.startActivityForResult(intent, 0);
				break;

			default:
				break;
		}
	}

}
