/*
 * Validates and submits a traffic report from the popup. It requires the report type to be set, a
 * non-empty direction and non-empty input text, checked in that order. It then calls
 * requestEventsByParams with the activity's flags and road code, dismisses the popup and records
 * an analytics event.
 */
package com.talvirio.android.hightway.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.talvirio.android.hightway.config.AppConfig;

class SubmitReportListener implements android.view.View.OnClickListener {
	final ActivityRoadInfoDetail activity;
	private final EditText input;
	
	SubmitReportListener(ActivityRoadInfoDetail activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		// A trafficFilter of 100 stops submission with a toast and returns before anything else is
		// checked.
		if (activity.trafficFilter == 100){
			Toast toast = Toast.makeText(activity.context, "请选择爆料类型！", Toast.LENGTH_SHORT);
			toast.show();
			return ;
		}
		if (activity.directionSpinner.getSelectedItem().toString() != null && !"".equals(activity.directionSpinner.getSelectedItem().toString())) {
			// Double dashes in the spinner text become single ones, so "A--B" is sent as "A-B".
			String direction = activity.directionSpinner.getSelectedItem().toString().replace("--", "-");
			if (!input.getEditableText().toString().isEmpty()) {
				// roadCode is passed in its string form. The text is read again with getText, the
				// same content that was just checked as non-empty.
				activity.requestEventsByParams(activity.startFlag, ((new StringBuilder(String.valueOf(activity.roadCode)))).toString(), activity.endFlag, input.getText().toString(), direction);
				activity.popup.dismiss();
				// 统计点击路况爆料按钮事件
				MobileAgent.onEventRT(activity.context, "", "UserAction@@" + AppConfig.moduleId + AppConfig.categoryCode + "0131");
				// The log rebuilds the event code sent above: "01" and 31 join to "0131".
				Log.i("MobileAgent", new StringBuilder(String.valueOf(AppConfig.moduleId)).append(AppConfig.categoryCode).append("01").append(31).toString());
				
			} else {
				Toast toast1 = Toast.makeText(activity.context, "输入内容不能为空！", Toast.LENGTH_SHORT);
				toast1.show();
			}
		} else {
			Toast toast2 = Toast.makeText(activity.context, "方向不能为空！", Toast.LENGTH_SHORT);
			toast2.show();
		}
	}
}
