package com.talvirio.android.hightway.activity;

import android.view.View;

/**
 * Closes HightwayActivity when the bound view is clicked.
 */
class FinishClickListener implements View.OnClickListener {
	
	final HightwayActivity activity;

	FinishClickListener(HightwayActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
