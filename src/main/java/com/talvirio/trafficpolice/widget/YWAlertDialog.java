package com.talvirio.trafficpolice.widget;

import android.content.Context;

/** The three-line message of {@link ShowMessageDialog}, under the name the booking screens use. */
public class YWAlertDialog extends ShowMessageDialog {

	public YWAlertDialog(Context context, String line1, String line2, String line3) {
		super(context, line1, line2, line3);
	}
}
