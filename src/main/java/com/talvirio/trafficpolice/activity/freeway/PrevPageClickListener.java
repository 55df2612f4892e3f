/*
 * Shows the previous camera picture by calling showPictureAt with a step of -1. It passes the list
 * captured at construction and the activity's camera picture view.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.view.View;

import java.util.List;

class PrevPageClickListener implements View.OnClickListener {
	final ShowRoadInfoPicActivity activity;

	private final List cameraImageList;

	public void onClick(View v) {
		activity.showPictureAt(cameraImageList, activity.cameraPictureView, -1);
	}

	PrevPageClickListener(ShowRoadInfoPicActivity hostActivity,
			List cameraImageList) {
		super();
		activity = hostActivity;
		this.cameraImageList = cameraImageList;
	}
}
