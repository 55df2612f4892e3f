/*
 * Dismisses the activity's sendPopup and clears the field. The field is used without a check, so
 * this listener relies on sendPopup still being set when tapped.
 */
package com.talvirio.trafficpolice.activity.carManageService.GDNLJszBusiness;

import android.view.View;

class ClosePhotoClickListener implements View.OnClickListener{
	final GDNLJSZActivityJDCBusinessSendMsg activity;
	 ClosePhotoClickListener(GDNLJSZActivityJDCBusinessSendMsg activity){
		 this.activity =activity;
	 }
	 
	 public void onClick(View v) {
		activity.sendPopup.dismiss();
		activity.sendPopup = null;
	}
}
