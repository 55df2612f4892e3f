/*
 * Routes a tap on a business type in the apply screen's list. The tapped model is read from the
 * list's adapter, which must be a YWStyleAdapter for the cast to work. The payment item stays on
 * this screen and starts a payment through the activity. Every other item opens
 * AdministrationDynamicActivity with the model.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.talvirio.trafficpolice.adapter.YWStyleAdapter;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.BusinessTypesModel;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;

class AdministrationApplyItemClickListener implements AdapterView.OnItemClickListener {

	final AdministrationApplyActivity activity;

	AdministrationApplyItemClickListener(AdministrationApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BusinessTypesModel model = (BusinessTypesModel) ((YWStyleAdapter) parent.getAdapter()).getItem(position);
		if ("户政业务缴费".equals(model.getBusinessTypeName())) {
			// Only a stored user whose login type is 3 can start a payment; a missing user or any
			// other type gets a short toast.
			PersonalInfo person = UserInfoStore.loadUserInfo(activity);
			if (person != null && person.getLoginType() == 3) {
				activity.submitPayment(person);
			} else {
				Toast.makeText(activity, "户政业务缴费功能需要您实名登录", Toast.LENGTH_SHORT).show();
			}
		} else {
			
			// Two business names also report their own user action code before the common
			// navigation below; any other name reports nothing.
			if ("身份证业务预约".equals(model.getBusinessTypeName())) {
				ActionReporter.getInstance(activity).postUserAction(EUserAction._98112062.getNumber());
			} else if ("护照".equals(model.getBusinessTypeName())) {
				ActionReporter.getInstance(activity).postUserAction(EUserAction._98112068.getNumber());
			} 	
			
			Intent businessIntent = new Intent(activity, AdministrationDynamicActivity.class);
			businessIntent.putExtra("businessType", model);
			activity.startActivity(businessIntent);
		}
	}
}
