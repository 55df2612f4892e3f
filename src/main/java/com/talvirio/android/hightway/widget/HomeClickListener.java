/*
 * Starts ActivityHome from the owner class's static application context whenever the attached view
 * is clicked.
 */
package com.talvirio.android.hightway.widget;

import android.content.Intent;
import android.view.View;

import com.talvirio.android.hightway.activity.ActivityHome;

class HomeClickListener implements View.OnClickListener {
	final Viewchengjigaosu owner;

	HomeClickListener(Viewchengjigaosu viewchengjigaosu) {
		owner = viewchengjigaosu;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Viewchengjigaosu.appContext, ActivityHome.class);
		Viewchengjigaosu.appContext.startActivity(intent);
	}
}
