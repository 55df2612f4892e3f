/*
 * Holds an item list from construction; each click calls showCameraImage with that list,
 * pictureImage and a step of +1.
 */
package com.talvirio.android.hightway.activity;

import android.view.View;

import java.util.List;

class NextPageListener implements android.view.View.OnClickListener {
	final ActivityRoadInfoDetail activity;
	private final List items;
	
	NextPageListener(ActivityRoadInfoDetail activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(View v) {
		// 向后翻动，page前进
		activity.showCameraImage(items, activity.pictureImage, 1);	
	}
	
}
