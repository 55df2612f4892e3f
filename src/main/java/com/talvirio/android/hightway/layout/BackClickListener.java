/*
 * Finishes the Activity that is the given TopBarLayout's context when clicked; if that context is
 * not an Activity, the failed cast is swallowed and the click does nothing.
 */
package com.talvirio.android.hightway.layout;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {

	final TopBarLayout topBarLayout;

	BackClickListener(TopBarLayout topBarLayout) {
		this.topBarLayout = topBarLayout;
	}

	@Override
	public void onClick(View v) {
		try {
			((Activity) topBarLayout.getContext()).finish();
		} catch (Exception e) {
		}
	}
};
