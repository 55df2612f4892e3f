/*
 * Turns a route-plan response into a message for home.uiHandler, closing the given progress dialog
 * first in both callbacks. A non-empty parsed plan list is sent as obj with what 17. An empty list
 * sends 0, and a parse exception or an error callback sends 2.
 */
package com.talvirio.android.hightway.activity;

import android.os.Message;

import com.talvirio.android.hightway.model.ModelPlan;
import com.talvirio.android.hightway.util.ResponseCallback;

import java.util.List;

class RoutePlanCallback implements ResponseCallback {

	final ActivityHome home;
	private final ProgressDialogHelper progressDialog;
	
	//构造函数
	RoutePlanCallback(ActivityHome home, ProgressDialogHelper progressDialog){
		this.home = home;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onSuccess(String response) {

		try {
			progressDialog.dismiss();
			List<ModelPlan> models = ModelPlan.paser(response);
			// The condition holds only for a size of 0; a null list would throw here and be
			// reported through the catch.
			if (models.size() <= 0 && models.size() == 0) {
				Message msg = home.uiHandler.obtainMessage();
				msg.what = 0;
				home.uiHandler.sendMessage(msg);
				
			// 成功返回方案	
			}else{
				Message msg = home.uiHandler.obtainMessage();
				msg.obj = models;
				msg.what = 17;
				home.uiHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			// A parse exception is printed and reported with the error code.
			e.printStackTrace();
			Message msg = home.uiHandler.obtainMessage();
			msg.what = 2;
			home.uiHandler.sendMessage(msg);
		}
	}

	@Override
	public void onError(String message) {
		progressDialog.dismiss();
		Message msg = home.uiHandler.obtainMessage();
		msg.what = 2;
		home.uiHandler.sendMessage(msg);
	}
}
