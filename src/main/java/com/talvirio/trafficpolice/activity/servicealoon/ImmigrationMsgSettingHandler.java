/*
 * Main-thread handler for ImmigrationMsgSettingActivity, whose three certificate rows each pair an
 * idNumberView with a submitButton, chosen by currentAction 1 to 3. Callbacks set activity fields
 * and then post a code here. Codes 2 and 17 show idNumber in a dialog and switch the active row's
 * button to save or delete. Code 16 fills the rows from certTypes, and code 18 only shows the
 * dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ZJZLInfo;
import com.talvirio.trafficpolice.widget.ImmigrationMsgDialog;

class ImmigrationMsgSettingHandler extends Handler {
	final ImmigrationMsgSettingActivity activity;

	ImmigrationMsgSettingHandler(ImmigrationMsgSettingActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 2:
			// idNumber holds the server's returnMsg here, and the active row is cleared back to
			// its save state.
			new ImmigrationMsgDialog(activity, "  ", activity.idNumber, "  ");
			if (activity.currentAction == 1) {
				activity.idNumberView1.setTexg("");
				activity.submitButton1.setText(activity.getResources().getString(R.string.save_button));
			} else if (activity.currentAction == 2) {
				activity.idNumberView2.setTexg("");
				activity.submitButton2.setText(activity.getResources().getString(R.string.save_button));
			} else if (activity.currentAction == 3) {
				activity.idNumberView3.setTexg("");
				activity.submitButton3.setText(activity.getResources().getString(R.string.save_button));
			}
			break;
		case 16:

			if (activity.certTypes.size() > 0) {
				for (int i = 0; i < activity.certTypes.size(); i++) {
					ZJZLInfo zjzlInfo = activity.certTypes.get(i);
					// Each cert code maps to one row: 14 to row 1, 21 to row 2 and 25 to row 3.
					// Other codes are skipped, and a later entry with the same code overwrites an
					// earlier one.
					if (zjzlInfo.getZJZL().equals("14")) {
						activity.idNumberView1.setTexg(zjzlInfo.getZJHM());
						activity.submitButton1.setText(activity.getString(R.string.button_delete));
					} else if (zjzlInfo.getZJZL().equals("21")) {
						activity.idNumberView2.setTexg(zjzlInfo.getZJHM());
						activity.submitButton2.setText(activity.getString(R.string.button_delete));
					} else if (zjzlInfo.getZJZL().equals("25")) {
						activity.idNumberView3.setTexg(zjzlInfo.getZJHM());
						activity.submitButton3.setText(activity.getString(R.string.button_delete));
					}
				}
			}

			break;
		case 17:
			new ImmigrationMsgDialog(activity, "  ", activity.idNumber, "  ");
			if (activity.currentAction == 1) {
				activity.submitButton1.setText(activity.getResources().getString(R.string.button_delete));
			} else if (activity.currentAction == 2) {
				activity.submitButton2.setText(activity.getResources().getString(R.string.button_delete));
			} else if (activity.currentAction == 3) {
				activity.submitButton3.setText(activity.getResources().getString(R.string.button_delete));
			}
			break;

		case 18:
			new ImmigrationMsgDialog(activity, "  ", activity.idNumber, "  ");
			break;
		default:
			break;
		}
	}
}
