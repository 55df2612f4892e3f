package com.talvirio.android.hightway.util;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogHelper {
	private static ProgressDialogHelper instance = null;
	private ProgressDialog progressDialog;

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
		// The dialog is built with the first context passed and reused on later calls, even from
		// other contexts.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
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
