/*
 * Turns messages posted to AdministrationActivity into screen updates. Message 0 shows the "error"
 * string from the message Bundle. Messages 2 and 3 fill and open the first or second popup from a
 * serialized record. Message 16 stores the PersonalInfo carried in msg.obj. Each popup row is a
 * localized label resource followed by the matching getter value, so a null String value shows as
 * "null" after its label. The handler writes the activity's fields directly, so those views must
 * exist before any message is handled.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.empty.AdmubustratonQueryInfo;
import com.talvirio.trafficpolice.empty.AdmubustratonSLHInfo;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.MessageUtils;

class AdministrationActivityHandler extends Handler {
	/**
	 * The activity being updated; the handler reads its popup and search views and writes its
	 * personalInfo field.
	 */
	final AdministrationActivity outerActivity;

	AdministrationActivityHandler(AdministrationActivity activity) {
		outerActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		AdmubustratonQueryInfo popData;
		AdmubustratonSLHInfo popData2;
		Bundle bundle = msg.getData();

		switch (msg.what) {
		case 0:
			MessageUtils.show(outerActivity, bundle.getString("error"));
			break;
		case 2:
			popData = (AdmubustratonQueryInfo) bundle.getSerializable("info");
			// Nothing is opened when CommonUtils.isEmptyValue reports the "info" record as empty,
			// so the screen stays unchanged.
			if (!CommonUtils.isEmptyValue(popData)) {
				outerActivity.showFirstPopup();
				outerActivity.firstPopupText1
						.setText(outerActivity.getString(R.string.name)+ popData.getXm());
				outerActivity.firstPopupText2
						.setText(outerActivity.getString(R.string.sex)+ popData.getXb());
				outerActivity.firstPopupText3
						.setText(outerActivity.getString(R.string.user_id_card)+ popData.getSfz());
				outerActivity.firstPopupText4
						.setText(outerActivity.getString(R.string.sheng_band_number)+ popData.getClbh());
				outerActivity.firstPopupText5
						.setText(outerActivity.getString(R.string.type_number)+ popData.getCllx());
				outerActivity.firstPopupText6
						.setText(outerActivity.getString(R.string.status)+ popData.getStatus());
				outerActivity.firstPopupText7
						.setText(outerActivity.getString(R.string.place_number)+ popData.getTbdw());
				outerActivity.firstPopupText8
						.setText(outerActivity.getString(R.string.date_sign)+ popData.getLrsj());
				outerActivity.firstPopupText9
						.setText(outerActivity.getString(R.string.date_go)+ popData.getGxsj());
			}
			break;
		case 3:
			popData2 = (AdmubustratonSLHInfo) bundle.getSerializable("info2");
			// The same empty check applies to "info2". The second popup's rows are not filled in
			// numeric order: text5 holds the phone and text1 the receipt number.
			if (!CommonUtils.isEmptyValue(popData2)) {
				outerActivity.showSecondPopup();
				outerActivity.secondPopupText2
						.setText(outerActivity.getString(R.string.name)+ popData2.getXm());
				outerActivity.secondPopupText5
						.setText(outerActivity.getString(R.string.phone)+ popData2.getSlrlxdh());
				outerActivity.secondPopupText1
						.setText(outerActivity.getString(R.string.receipt_number)+ popData2.getSlh());
				outerActivity.secondPopupText3
						.setText(outerActivity.getString(R.string.current_signs)+ popData2.getDqywhj());
				outerActivity.secondPopupText4
						.setText(outerActivity.getString(R.string.current_status)+ popData2.getDqhjzt());
				outerActivity.secondPopupText6
						.setText(outerActivity.getString(R.string.date_go)+ popData2.getGxsj());
				outerActivity.secondPopupText7
						.setText(outerActivity.getString(R.string.state)+ popData2.getState());
			}
			break;

		case 16:
			// Senders of message 16 must put a PersonalInfo in msg.obj, because it is cast without
			// a check.
			outerActivity.personalInfo = (PersonalInfo) msg.obj;
			// The stored number is copied into the first search field only when that field's text
			// is exactly empty, so text already typed is kept. getHzSlbh() must be non-null here
			// or trim() throws.
			if ("".equals(outerActivity.firstSearchView.getText()))
				outerActivity.firstSearchView.setTexg(outerActivity.personalInfo
						.getHzSlbh().trim());
			break;
		default:
			break;
		}
	}
}
