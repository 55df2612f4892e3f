/*
 * A dialog that shows itself as soon as it is built, so callers fill in the state, texts and
 * colours afterwards through the setters. Pressing the button closes the dialog, then finishes
 * every screen registered with ExitAlertDialog.
 */
package com.talvirio.trafficpolice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

/**
 * The outcome of an exit-entry booking: its state, the visa kind or reason and a description; the
 * button leaves the booking flow.
 */
public class GZCRJSuccessAlertDialog extends Dialog implements View.OnClickListener {

	private final TextView stateText;
	private final TextView qzlbText;
	private final TextView descText;
	private final View infoLayout;
	private final Button okButton;

	public GZCRJSuccessAlertDialog(Activity activity, boolean cancelable) {
		super(activity);
		setContentView(R.layout.gz_crj_yw_alert_diglog);
		setCancelable(cancelable);
		stateText = (TextView) findViewById(R.id.gz_crj_state);
		qzlbText = (TextView) findViewById(R.id.gz_crj_qzlb);
		descText = (TextView) findViewById(R.id.gz_crj_desc);
		infoLayout = findViewById(R.id.gz_crj_info_layout);
		okButton = (Button) findViewById(R.id.gz_crj_ok);
		okButton.setOnClickListener(this);
		// Shown at the end of the constructor, after every view has been found, so setters called
		// later update a dialog that is already visible.
		show();
	}

	public void setState(String state, int color) {
		stateText.setText(state);
		stateText.setTextColor(color);
	}

	public void setQZLB(String text, int color) {
		qzlbText.setText(text);
		qzlbText.setTextColor(color);
	}

	public void setDesc(String desc) {
		descText.setText(desc);
	}

	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE; setBtvisible does the
	 * same for the button.
	 */
	public void setLayoutvisible(int visibility) {
		infoLayout.setVisibility(visibility);
	}

	public void setBtvisible(int visibility) {
		okButton.setVisibility(visibility);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		ExitAlertDialog.finishActivity();
	}
}
