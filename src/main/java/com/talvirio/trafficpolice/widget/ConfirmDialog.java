/*
 * Shows a dialog with a name line, a phone line and an OK button; OK dismisses it and then calls
 * ExitConfirmDialog.finishAll(). show() runs before setContentView, so setInfo works only after
 * construction.
 */
package com.talvirio.trafficpolice.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

/**
 * 显示姓名和电话的确认弹窗
 *
 */
public class ConfirmDialog extends AlertDialog implements View.OnClickListener {
	
	private Context context;
	private Button okButton;
	private TextView nameText;
	private TextView phoneText;

	public ConfirmDialog(Context context){
		super(context);
		show();
		this.context = context;
		setContentView(R.layout.dialog_operate_confirm);
		initViews();
	}

	private void initViews() {
		okButton = (Button) findViewById(R.id.confim_btn);
		okButton.setOnClickListener(this);
		nameText = (TextView) findViewById(R.id.confirm_inspector_name);
		phoneText = (TextView) findViewById(R.id.confirm_inspector_phone);
	}

	/**
	 * Each line is the label from string resources followed directly by the value with no
	 * separator; a null value appends the text "null".
	 */
	public void setInfo(String name, String phone) {
		nameText.setText(context.getString(R.string.confirm_inspector_name) + name);
		phoneText.setText(context.getString(R.string.confirm_inspector_phone) + phone);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_confirm_btn:
		case R.id.confim_btn:
			dismiss();
			ExitConfirmDialog.finishAll();
			break;
		}

	}
}
