/*
 * Handles EditMyInfoMiniActivity's messages on the main thread. Code 1 shows a validation message
 * and 13 a no-connection message. Code 2 shows a success toast and finishes with the saved
 * PersonalInfo, and code 3 reports an error. The wording depends on the activity's mode: mode 1
 * reads as saved and mode 2 as modified.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.DialogUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class SaveInfoHandler extends Handler {
	
	final EditMyInfoMiniActivity activity;
	
	SaveInfoHandler(EditMyInfoMiniActivity activity)
	{
		super();
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		
		case 2:
			if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
				this.activity.progressDialog.dismiss();
			}
			switch (this.activity.mode) {
			case 1:
				NetworkUtils.showToast(
						this.activity.context, "保存成功");
				break;
			case 2:
				NetworkUtils.showToast(
						this.activity.context, "修改成功");
				break;
			default:
				break;
			}
			
			this.activity.personalInfo = (PersonalInfo) msg.obj;
			this.activity.finishWithInfo(this.activity.personalInfo);
			
			break;
		case 3:
			if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
				this.activity.progressDialog.dismiss();
			}
			String errorSplitlineText = "";
			switch (this.activity.mode) {
			case 1:
				errorSplitlineText = "保存失败!";
				break;
			case 2:	
				// Only modify mode appends the server's returnMsg, and a missing one adds nothing;
				// mode 1 gives a fixed text, and any other mode leaves the text empty.
				errorSplitlineText = new StringBuilder("修改失败!")
						.append(msg.getData().getString("error") == null ? ""
							: msg.getData().getString("error")).toString();
				break;
			default:
				break;
			}
			String code = msg.getData().getString("code");
			// Codes 321 to 324 raise a confirm dialog whose button closes the activity. Any other
			// code, or none when the reply could not be parsed, gives only a toast.
			if (code != null
					&& ("321".equals(code) || "322".equals(code)
					|| "323".equals(code) || "324".equals(code))) {
				DialogUtils.showConfirm(errorSplitlineText,this.activity,
						new FinishDialogListener(this));
			} else {
				NetworkUtils.showToast(this.activity.context,errorSplitlineText);
			}	
			break;
		case 13:
			NetworkUtils.showToast(this.activity.context, 
					this.activity.getResources().getString(R.string.no_connection_error));
			break;
		case 1:		
			NetworkUtils.showToast(this.activity.context, msg.obj.toString());
			break;
		}
	}
}
