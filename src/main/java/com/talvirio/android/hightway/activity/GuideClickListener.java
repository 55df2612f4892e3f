/*
 * Starts ActivityGaosuRoadInfoGuide on click. The intent is built from HightwayActivity's context
 * field and launched through the activity itself.
 */
package com.talvirio.android.hightway.activity;

import android.content.Intent;
import android.view.View;

class GuideClickListener implements View.OnClickListener {
	final HightwayActivity activity;

	 GuideClickListener(HightwayActivity hightwayActivity) {
		activity=hightwayActivity;
	}

	@Override
	public void onClick(View v) {
		 
		Intent intent = new Intent(activity.context , ActivityGaosuRoadInfoGuide.class);
		activity.startActivity(intent);
	}
}
