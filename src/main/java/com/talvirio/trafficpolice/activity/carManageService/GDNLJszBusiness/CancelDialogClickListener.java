/*
 * Closes the tip popup, if one exists, and then ends the flow on the send-message activity through
 * finishBusiness.
 */
package com.talvirio.trafficpolice.activity.carManageService.GDNLJszBusiness;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener{
	final GDNLJSZActivityJDCBusinessSendMsg activity;
	  CancelDialogClickListener(GDNLJSZActivityJDCBusinessSendMsg activity){
		  this.activity = activity;
	  }
	
	  public void onClick(View v) {
		if(activity.tipPopup != null){
			activity.tipPopup.dismiss();
		}
		// finishBusiness runs even when tipPopup is null.
		activity.finishBusiness();
	}
	  
}
