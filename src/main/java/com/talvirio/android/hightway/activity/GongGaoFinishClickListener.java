/*
 * Click listener that finishes the ActivityGongGao it was given, whichever view it is attached to.
 */
package com.talvirio.android.hightway.activity;

import android.view.View;

//点击后关闭ActivityGongGao
class GongGaoFinishClickListener implements View.OnClickListener {
	final ActivityGongGao activity;

	GongGaoFinishClickListener(ActivityGongGao activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
