/*
 * Turns outcome codes into UI on the looper of the thread that creates this handler. Code 6 closes
 * the progress dialog and shows msg.obj as text. Code 17 shows the application number and
 * broadcasts a refresh. Code 18 shows the failure reason.
 */
package com.talvirio.trafficpolice.activity.carManageService.infoChangeJszBusiness;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;

class SendMsgHandler extends Handler{
	SendMsgHandler(final InfoChangeJSZActivityJDCBusinessSendMsg activity){
		host = activity;
	}
	
	final InfoChangeJSZActivityJDCBusinessSendMsg host; 
	
	@Override
  	public void handleMessage(Message msg) {
  		switch (msg.what) {

	  		case 6:
	  			if (host.progressDialog != null && host.progressDialog.isShowing()) {
	  				host.progressDialog.dismiss();
	  				host.progressDialog = null;
	  			}
	  			// Case 6 calls toString on msg.obj, so its sender must supply a non-null obj.
	  			NetworkUtils.showMessage(host.context, msg.obj.toString());
	  			break;
	  		case 17:
	  			// 关闭按钮型对话框
	  			host.dismissConfirmPopup();
	  			// 弹出对话框提示申请编号
	  			host.showMessagePopup(msg.obj.toString());
	  			
	  			// 系统广播：刷新绑定申请信息
	  			Intent intent = new Intent("com.talvirio.trafficpolice.activity.carManageService.refresh");
	  			// 系统广播携带数据
	  			intent.putExtra("business", "refreshBindApplyInfo");
	  			// 发送系统广播
	  			host.sendBroadcast(intent);
	  			break;
	  		case 18:
	  			
	  			// 关闭按钮型对话框
	  			host.dismissConfirmPopup();
	  			// 弹出单按钮型对话框-->申请失败，并提示失败原因
	  			if(msg.obj != null){
	  				host.showTipPopup(msg.obj.toString());
	  			}else{
	  				host.showTipPopup("服务器繁忙，请稍后再试");
	  			}
	  			break;
  		}
  	}
}
