/*
 * Shows a message in a dialog whose OK button dismisses it. The message is rendered as HTML, with
 * the text between the first '[' and the last ']' shown in red.
 */
package com.talvirio.trafficpolice.activity.police.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

public class QueryCaseResultDialog extends AlertDialog {
	private String msg;
	private TextView tvMsg;
	private View btnOk;

	public QueryCaseResultDialog(Context context, String msg) {
		super(context);
		this.msg = msg;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFeatureDrawableAlpha(0, 0);
		View view = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_police_querycase, null);
		this.setContentView(view);

		tvMsg = (TextView) view.findViewById(R.id.police_querycase_res_tv_msg);
		btnOk = view.findViewById(R.id.police_querycase_res_btn_ok);

		// Must follow the lookups above, since it writes into tvMsg.
		processMessage();

		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				QueryCaseResultDialog.this.dismiss();
			}
		});
	}

	private void processMessage() {
		// A null or empty message leaves the text view as the layout inflated it.
		if (!TextUtils.isEmpty(msg)) {
			if (msg.contains("[") && msg.contains("]")) {
				int start = msg.indexOf("["),
					end = msg.lastIndexOf("]");

				// For "Fine [200] due", start is 5 and end is 9, which gives "Fine <font
				// color="red">200</font> due".
				String tmp = msg.substring(start + 1, end);
				tmp = "<font color=\"red\">" + tmp + "</font>";

				msg = msg.substring(0, start) + tmp + msg.substring(end + 1);
				// Drops any brackets still left inside or outside the red span.
				msg = msg.replace("[", "");
				msg = msg.replace("]", "");
			}

			tvMsg.setText(Html.fromHtml(msg));
		}
	}

}
