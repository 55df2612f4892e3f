/*
 * Fills a dialog with the booking code, business number, date and time, and address from the
 * ApplyMode, and shows it at once. Its button closes the dialog and finishes every screen
 * registered with ExitAlertDialog.
 */
package com.talvirio.trafficpolice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ApplyMode;

/** The booking made: its numbers, day, time and hall; the button leaves the booking flow. */
public class YWSuccessAlertDialog extends Dialog implements View.OnClickListener {

	public YWSuccessAlertDialog(Activity activity, ApplyMode mode, boolean cancelable) {
		super(activity);
		setContentView(R.layout.yw_success_alertdiglog);
		// cancelable decides whether the back key can close the dialog; closing it that way does
		// not finish the flow's screens.
		setCancelable(cancelable);
		((TextView) findViewById(R.id.yw_success_code)).setText("预约编号：" + mode.getBOOKINGCODE());
		((TextView) findViewById(R.id.yw_success_business)).setText("业务编号：" + mode.getYYYWBH());
		((TextView) findViewById(R.id.yw_success_time)).setText("预约时间：" + mode.getWSYYRQ() + " " + mode.getWSYYSJ());
		((TextView) findViewById(R.id.yw_success_address)).setText("办理地点：" + mode.getAddress());
		findViewById(R.id.yw_success_ok).setOnClickListener(this);
		show();
	}

	@Override
	public void onClick(View v) {
		dismiss();
		ExitAlertDialog.finishActivity();
	}
}
