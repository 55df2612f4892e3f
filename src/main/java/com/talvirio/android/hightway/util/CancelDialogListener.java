/*
 * Click handler that cancels a confirmation dialog and then asks the SoftUpdateManager to start
 * the APK download, passing on the stored DownloadCallback.
 */
package com.talvirio.android.hightway.util;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {

	final SoftUpdateManager	owner;

	private final AlertDialog	dialog;

	private final DownloadCallback	listener;

	CancelDialogListener(
		SoftUpdateManager softUpdateManager,
		AlertDialog confirmDialog,
		DownloadCallback callback)
	{
		super();
		owner = softUpdateManager;
		dialog = confirmDialog;
		listener = callback;
	}

	@Override
	public void onClick(View v) {
		// The dialog is cancelled before downloadApk is called, so it has closed before the
		// download begins.
		dialog.cancel();
		owner.downloadApk(listener);
	}
}
