/*
 * Main-thread handler for the route naming screen. Message 6 toasts its text. Message 9, when the
 * screen was opened to rename a route, returns the trimmed new name as RESULT_OK, broadcasts a
 * favorites refresh and finishes. Every message then closes any open progress dialog.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * <p>路线命名请求结果处理.</p>
 * 
 *
 */
class NamedRouteHandler extends Handler {
	final ActivityMyRouteNamed activity;
	
	NamedRouteHandler(ActivityMyRouteNamed activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 6:
			Toast.makeText(activity.getApplicationContext(), msg.obj + "", Toast.LENGTH_SHORT).show();
			break;
		case 9:
			if("updateName".equals(activity.intent.getStringExtra("update"))) {
				// The activity's intent field is overwritten here and again below, so afterwards
				// it no longer holds the launch intent.
				activity.intent = new Intent();
				activity.intent.putExtra("name", activity.nameInput.getText().toString().trim());
				activity.intent.putExtra("update", "updateName");
				activity.setResult(Activity.RESULT_OK, activity.intent);
				activity.intent = new Intent("com.talvirio.trafficpolice.refreshFavorite"); 
				activity.sendBroadcast(activity.intent);
				activity.finish();
				// Leave the switch so the dialog dismissal below still runs.
				break;
			}
			break;
		}
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
	}
}
