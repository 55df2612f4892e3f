/*
 * Handles replies for ActivityChooseMyRoute on its looper. Message 6 shows obj as a toast, and
 * message 1 passes obj to showGroupedCameras as a camera list. Message 9 ends the screen after a
 * save, returning the selected cameras when the launch asked for a route update, and otherwise
 * sending a refresh broadcast. After every message, including unknown ones, any showing loading
 * dialog is dismissed and cleared.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talvirio.trafficpolice.model.CameraInfo;

import java.util.List;

class RouteHandler extends Handler {

	final ActivityChooseMyRoute activity;

	RouteHandler(ActivityChooseMyRoute activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 6:
			Toast.makeText(activity.getApplicationContext(), "" + msg.obj, Toast.LENGTH_SHORT).show();
			break;
		case 1:
			// obj must be a List of CameraInfo; the cast is unchecked.
			activity.showGroupedCameras((List<CameraInfo>) msg.obj);
			break;
		case 9:

			// The activity's own launch intent is reused as the result, so extras it came with,
			// such as "update", go back with it.
			Intent intent = activity.getIntent();
			intent.putExtra("lineId", msg.obj + "");
			if ("updateRoute".equals(activity.getIntent().getStringExtra("update"))) {

				// The "list" key and RESULT_OK are what ActivityMyLRouteInfo.onActivityResult
				// reads for an "updateRoute" result.
				intent.putParcelableArrayListExtra("list", activity.selectedCameras);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			} else {
				Intent intent2 = new Intent("com.talvirio.trafficpolice.refreshFavorite");
				activity.sendBroadcast(intent2);
				activity.finish();
			}	
			break;
		default:
			break;
		}
		// Setting the field to null lets the activity's next request create a new dialog.
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
	}
}
