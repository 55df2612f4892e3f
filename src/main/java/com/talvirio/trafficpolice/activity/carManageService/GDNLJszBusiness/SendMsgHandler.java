/*
 * Turns result codes into screen changes. For code 6 it closes the progress dialog and toasts
 * msg.obj. For code 17 it replaces the send popup with a tip showing the application number and
 * broadcasts a refresh request. For code 18 it shows a failure popup.
 */
package com.talvirio.trafficpolice.activity.carManageService.GDNLJszBusiness;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;

class SendMsgHandler extends Handler{
   final GDNLJSZActivityJDCBusinessSendMsg activity;
   SendMsgHandler(GDNLJSZActivityJDCBusinessSendMsg activity){
	   this.activity =activity;
   }
   
   public void handleMessage(Message msg) {   
		  switch(msg.what){
		// 提交网络错误
		     case 6: 
			if(activity.progressDialog != null && activity.progressDialog.isShowing()){
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}
			// This calls msg.obj.toString(), so whatever sends code 6 must put a non-null obj.
			NetworkUtils.showToast(activity.context, msg.obj.toString());
			break;
		// 提交成功
		case 17:
			activity.dismissSendPopup();
			activity.showTipPopup(msg.obj.toString());
			Intent intent = new Intent("com.talvirio.trafficpolice.activity.carManageService.refresh");
			intent.putExtra("business", "refreshBindApplyInfo");
			activity.sendBroadcast(intent);
			break;
		// 提交失败
		case 18:
			activity.dismissSendPopup();
			// A null obj, as sent by ApplyResultCallback's onError or after a parse failure, falls
			// back to the server-busy text.
			if(msg.obj != null){
				activity.showMessagePopup(msg.obj.toString());
			}else{
				activity.showMessagePopup("服务器繁忙，请稍后再试");
			}
			
			break;
	
		}
	
	
	}
}
