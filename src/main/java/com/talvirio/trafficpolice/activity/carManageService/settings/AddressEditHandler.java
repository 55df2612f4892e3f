/*
 * Handles the messages for ActivityAddressEdit on its thread: code 1 shows obj as a toast and code
 * 16 calls finishWithResult. Every message, known or not, then dismisses a showing progress dialog
 * and clears the field, so a later null check can create a new one.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;

class AddressEditHandler extends Handler {

	final  ActivityAddressEdit activity ;
	
	AddressEditHandler(ActivityAddressEdit activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 1: 
			NetworkUtils.showToast(activity.context, msg.obj.toString());
			break;
		case 16:
			activity.finishWithResult();
			break;
		}
		if(activity.progressDialog != null && activity.progressDialog.isShowing()){
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		
	
	}
}
