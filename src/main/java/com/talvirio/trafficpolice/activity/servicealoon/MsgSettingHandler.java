/*
 * Handles two messages for the message-setting screen. Message 2 shows the pendingText that a
 * callback stored before posting. Message 16 copies numbers from personList into the receipt and
 * handling fields.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.widget.ImmigrationMsgDialog;

class MsgSettingHandler extends Handler {
	final AdministrationMsgSettingActivity msgSettingActivity;

	MsgSettingHandler(AdministrationMsgSettingActivity activity) {
		msgSettingActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {

		case 2:
			new ImmigrationMsgDialog(msgSettingActivity, "  ", msgSettingActivity.pendingText, "  ");
			break;
		case 16:
			if (msgSettingActivity.personList.size() > 0) {
				for (int i = 0; i < msgSettingActivity.personList.size(); i++) {
					PersonRealInfo person = msgSettingActivity.personList.get(i);
					// A person whose XM is not the literal "null" sets the receipt field from
					// SLBH. getXM() must be non-null or trim() throws.
					if (!person.getXM().trim().equalsIgnoreCase("null")) {
							msgSettingActivity.receiptNumberView.setTexg(person.getSLBH());
					}
					if (person.getSLBH() != null&& !(person.getSLBH().trim()).equalsIgnoreCase("null")){
					}
					// HKSLBH is null-checked before trimming and is copied only when it is not the
					// text "null". Later list entries overwrite earlier ones.
					if (person.getHKSLBH() != null && !(person.getHKSLBH().trim()).equalsIgnoreCase("null")){
							msgSettingActivity.handlingNumberView.setTexg(person.getHKSLBH());
					}
				}
			}
			break;
		default:
			break;
		}
	}
    

}
