/*
 * Holds an item list from construction; each click calls showCameraImage with that list,
 * pictureImage and a step of -1.
 */
package com.talvirio.android.hightway.activity;

import android.view.View;

import java.util.List;

class PrevPageListener implements android.view.View.OnClickListener {
	final ActivityRoadInfoDetail activity;
	private final List items;
	
	PrevPageListener(ActivityRoadInfoDetail activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(View v) {
		// 向前翻动，page后退
		activity.showCameraImage(items, activity.pictureImage, -1);	
	}
}
