/*
 * Shows results on UserInfoTaiAudit1 from its callbacks. Message 1 shows the stored resultValue in
 * a dialog. Message 2 copies the document number and birth date of the fetched records into the
 * form.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.widget.ImmigrationMsgDialog;

class UserInfoTaiAuditHandler extends Handler {

	final UserInfoTaiAudit1 activity;

	UserInfoTaiAuditHandler(UserInfoTaiAudit1 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// Shows activity.resultValue, which the audit callback sets before it sends message 1.
			new ImmigrationMsgDialog(activity, "  ", activity.resultValue, "  ");
			break;
		case 2:
			if (activity.personList.size() > 0) {
				for (int i = 0; i < activity.personList.size(); i++) {
					PersonRealInfo personRealInfo = activity.personList.get(i);
					// Only records whose ZJLX is "21" fill the form; if several match, the last
					// one in the list wins.
					if (personRealInfo.getZJLX().equals("21")) {
						activity.passNumberView.setTexg(personRealInfo.getZJHM());
						activity.birthDateView.setTexg(personRealInfo.getCSRQ());
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
