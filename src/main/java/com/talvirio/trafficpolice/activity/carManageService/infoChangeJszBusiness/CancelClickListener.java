/*
 * Handles a click on the send-message screen by closing the host's message popup when one exists,
 * then calling the host's sendApplyMessage.
 */
package com.talvirio.trafficpolice.activity.carManageService.infoChangeJszBusiness;

import android.view.View;

/**
 * 信息变更--补办驾驶证业务-发短信  继续申请  点击事件
 */

class CancelClickListener implements View.OnClickListener {
	
	CancelClickListener(final InfoChangeJSZActivityJDCBusinessSendMsg activity) {
	      host = activity;
	}
   
    final InfoChangeJSZActivityJDCBusinessSendMsg host;
    
	@Override
	public void onClick(View v) {
	    // 关闭弹出的对话框
		if(host.messagePopup != null){
			host.messagePopup.dismiss();
		}
		// 继续申请
		host.sendApplyMessage();
	}
};
