/*
 * Dialog button listener that finishes the given activity whatever button was pressed, since which
 * is never read.
 */
package com.talvirio.android.hightway.activity;

import android.content.DialogInterface;

//确定后关闭当前页面
class FinishDialogClickListener implements DialogInterface.OnClickListener {
	
	final HightwayActivity activity;

	FinishDialogClickListener(HightwayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
