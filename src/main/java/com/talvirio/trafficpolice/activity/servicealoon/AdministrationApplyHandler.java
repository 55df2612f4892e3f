/*
 * Applies the results of the apply screen's network callbacks on the activity's handler. Message 1
 * pushes hallList into the hall adapter and message 3 pushes businessTypeList into the business
 * adapter. Messages 2 and 4 share a branch.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.widget.ImmigrationMsgDialog;

class AdministrationApplyHandler extends Handler {

	final AdministrationApplyActivity activity;

	AdministrationApplyHandler(AdministrationApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.hallAdapter.setListData(activity.hallList);
			break;
		case 2:
		case 4:
			// Clears the name and ID card fields, then shows the activity's statusText, which the
			// callbacks set before they send 2 or 4.
			activity.nameView.setTexg("");
			activity.idCardEdit.setText("");
			new ImmigrationMsgDialog(activity, "  ", activity.statusText, " ");
			break;
		case 3:
			activity.businessAdapter.setListData(activity.businessTypeList);
			break;
		default:
			break;
		}
	}
}
