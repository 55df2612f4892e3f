/*
 * Hides the activity's messagePopup when one exists. Unlike ClosePhotoClickListener, it leaves the
 * field set afterwards.
 */
package com.talvirio.trafficpolice.activity.carManageService.GDNLJszBusiness;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener{
	
	final GDNLJSZActivityJDCBusinessSendMsg activity;
	
	 DismissPopupClickListener(GDNLJSZActivityJDCBusinessSendMsg activity){
		 this.activity = activity;
	 }

	 
	  public void onClick(View v) {
		if(activity.messagePopup != null){
			activity.messagePopup.dismiss();
		}
	}

}
