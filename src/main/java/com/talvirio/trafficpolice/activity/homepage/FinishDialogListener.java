/*
 * SaveInfoHandler shows this on failure codes 321 to 324; pressing the dialog button closes its
 * edit activity.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
	
	final SaveInfoHandler saveHandler;
	FinishDialogListener(SaveInfoHandler saveHandler){
		this.saveHandler = saveHandler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.saveHandler.activity.finish();
	}
}
