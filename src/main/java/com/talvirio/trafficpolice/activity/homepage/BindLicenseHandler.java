/*
 * Turns driver-licence binding results into screen updates on ActivityConfirmBindDriverLicense,
 * chosen by msg.what. After each message the activity's progress dialog is closed and cleared,
 * except when code 4 arrives without a licence.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class BindLicenseHandler extends Handler {
	final ActivityConfirmBindDriverLicense activity;
	
	BindLicenseHandler(ActivityConfirmBindDriverLicense activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4:
			ModelBindDrvlicense m = (ModelBindDrvlicense) msg.obj;
			// A null model or a null licence number opens the login screen instead, and the early
			// return skips the dialog cleanup below.
			if (m != null&&m.drvlicense!=null) {
			
				this.activity.licenseText.setText(m.drvlicense);
				// The model is kept in the button's tag so the button's click handler can read it
				// later.
				this.activity.bindButton.setTag(m);
				this.activity.contentLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				this.activity.openRealLogin();
				return;
			}
			break;
		case 2:
			NetworkUtils.showToast(this.activity.context, "取消绑定成功");
			// Receivers of this refresh action learn from the "business" extra to reload the bound
			// licence.
			Intent intent = new Intent("com.talvirio.trafficpolice.activity.carManageService.refresh");
			intent.putExtra("business", "refreshBindDrvlicense");
			activity.sendBroadcast(intent);
			this.activity.onLicenseBound();
			break;
		case 3:
			NetworkUtils.showToast(this.activity.context, msg.obj.toString());
			break;
		}
		if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
			this.activity.progressDialog.dismiss();
			this.activity.progressDialog =null;
		}
	}
}
