/*
 * Routes result messages for the query screen to dialogs. Message 0 shows the "error" text, 1 a
 * confirmation built from the name field and pendingKeyword, and 2 and 3 the parsed "info" or
 * "info2" records. Message 11 shows pendingText under a fixed title, and 16 fills the plate, ID
 * and slh fields from personList. Each message creates a new dialog instance.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.empty.AdmubustratonQueryInfo;
import com.talvirio.trafficpolice.empty.AdmubustratonSLHInfo;
import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.widget.ConfirmDialog;
import com.talvirio.trafficpolice.widget.ImmigrationMsgDialog;
import com.talvirio.trafficpolice.widget.QueryInfoDialog;
import com.talvirio.trafficpolice.widget.SlhInfoDialog;

class AdministrationQueryHandler extends Handler {
	final AdministrationQueryActivity queryActivity;

	AdministrationQueryHandler(AdministrationQueryActivity activity) {
		queryActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		AdmubustratonQueryInfo popData;
		AdmubustratonSLHInfo popData2;
		Bundle bundle = msg.getData();

		switch (msg.what) {
		case 0:
			new ImmigrationMsgDialog(queryActivity, " ", bundle.getString("error"), " ");
			break;
		case 1:
			new ConfirmDialog(queryActivity).setInfo(queryActivity.nameView.getText(), queryActivity.pendingKeyword);
			break;
		case 2:
			popData = (AdmubustratonQueryInfo) bundle.getSerializable("info");
			if (!CommonUtils.isEmptyValue(popData)) {
				new QueryInfoDialog(queryActivity).showQueryInfo(popData);
			}
			break;
		case 3:
			popData2 = (AdmubustratonSLHInfo) bundle.getSerializable("info2");
			if (!CommonUtils.isEmptyValue(popData2)) {
				new SlhInfoDialog(queryActivity).showSlhInfo(popData2);
			}
			break;

		case 11:
			new ImmigrationMsgDialog(queryActivity, "", queryActivity.pendingText, "").setTitle("新生儿重名情况");
			break;

		case 16:
			// A person whose trimmed XM is not the text "null" (in any case) overwrites the plate
			// and ID fields with its SLBH and XM. Any other person sets the slh field instead.
			// With several entries of one kind, the last entry in the list wins.
			if (queryActivity.personList.size() > 0) {
				for (int i = 0; i < queryActivity.personList.size(); i++) {
					PersonRealInfo person = queryActivity.personList.get(i);
					if (!person.getXM().trim().equalsIgnoreCase("null")) {
						queryActivity.plateNumberView.setTexg(person.getSLBH());
						queryActivity.idNumberView.setTexg(person.getXM());

					} else {
						queryActivity.slhView.setTexg(person.getSLBH());
					}
				}
			}
			break;
		default:
			break;
		}
	}
    

}
