/*
 * Click handler that only closes the host's tip popup, and skips the call when that field is null.
 */
package com.talvirio.trafficpolice.activity.carManageService.infoChangeJszBusiness;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	
	DialogDismissListener(final InfoChangeJSZActivityJDCBusinessSendMsg activity) {
	      host = activity;
	}
   
    final InfoChangeJSZActivityJDCBusinessSendMsg host;
    
	@Override
	public void onClick(View v) {
	    // 关闭确认框
		if(host.tipPopup != null){
			host.tipPopup.dismiss();
		}
	}
};
