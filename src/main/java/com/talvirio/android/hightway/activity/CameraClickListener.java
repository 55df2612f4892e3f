/*
 * Starts loading snapshots for a clicked camera entry. It shows the shared loadingDialog, stores
 * the clicked view in contentView and asks the activity for images of the tag's device ids.
 */
package com.talvirio.android.hightway.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.talvirio.trafficpolice.activity.freeway.modelHightWayCamera;

class CameraClickListener implements android.view.View.OnClickListener {
	final ActivityRoadInfoDetail activity;
	
	CameraClickListener(ActivityRoadInfoDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 首先显示快拍加载进度条
		if (activity.loadingDialog == null) {
			// Created only once and reused on later clicks.
			activity.loadingDialog = new ProgressDialog(activity);
		}
		activity.loadingDialog.setMessage("正在加载快拍...");
		activity.loadingDialog.show();
		activity.contentView = v;
		// The tag must be a modelHightWayCamera, and the cast runs after the dialog is already
		// showing.
		modelHightWayCamera modelcamera = (modelHightWayCamera) v.getTag();

		activity.requestCameraImages(modelcamera.getDeviceIds());
	}
}
