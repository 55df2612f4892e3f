package com.talvirio.android.hightway.util;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogHelper {
	private static ProgressDialogHelper instance = null;
	private ProgressDialog progressDialog;
	private Context dialogContext;

	/**
	 * context is not used; one helper instance is shared by all callers.
	 */
	public static ProgressDialogHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ProgressDialogHelper();
		}
		return instance;
	}

	public void show(String message, Context context) {
		// The dialog is built with the context passed and reused on later calls from the same
		// context; a different context gets a new dialog.
		if (progressDialog == null || dialogContext != context) {
			progressDialog = new ProgressDialog(context);
			dialogContext = context;
		}
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	public void dismiss() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
