/*
 * Confirm-button handler: it closes the confirmation popup, clears the host's reference to it and
 * then sends the apply message. confirmPopup must still be set when clicked, because it is
 * dismissed without a null check.
 */
package com.talvirio.trafficpolice.activity.carManageService.infoChangeJszBusiness;

import android.view.View;

/**
 * 信息变更--补办驾驶证业务-发短信    点击事件
 */
class PopupDismissListener implements View.OnClickListener {
	
	PopupDismissListener(final InfoChangeJSZActivityJDCBusinessSendMsg activity) {
	      host = activity;
	}
   
    final InfoChangeJSZActivityJDCBusinessSendMsg host;
    
	
	@Override
	public void onClick(View v) {
		// 关闭确认框
		host.confirmPopup.dismiss();
		host.confirmPopup = null;
					
		// 发短信
		host.sendApplyMessage();
	}
};
