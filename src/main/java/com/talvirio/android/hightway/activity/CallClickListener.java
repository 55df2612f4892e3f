/*
 * Places a phone call to the number held in the clicked view's tag, skipping an empty tag. Any
 * exception, including one from a view with no tag, is caught and only printed.
 */
package com.talvirio.android.hightway.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallClickListener implements android.view.View.OnClickListener {
	final ActivityRoadInfoDetail activity;
	
	CallClickListener(ActivityRoadInfoDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			String phoneNo = v.getTag().toString();	
			if (!"".equals(phoneNo)) {
				Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNo));
				activity.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
