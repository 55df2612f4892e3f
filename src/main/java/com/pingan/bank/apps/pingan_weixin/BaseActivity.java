/*
 * Base activity for the payment screens: subclasses create the protected dialog, and showDialog
 * and hideDialog act only when it exists and is in the opposite state, logging any exception
 * instead of throwing it.
 */
package com.pingan.bank.apps.pingan_weixin;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

public class BaseActivity extends FragmentActivity implements CallBack {
	protected Dialog dialog;

	@Override
	public Bundle handleMessage(Bundle message) {
		// Default reply is null; DefaultActivity falls back here for any type it does not handle.
		return null;
	}

	public final void showDialog() {
		if (dialog != null && !dialog.isShowing()) {
			try {
				dialog.show();
			} catch (Exception e) {
				Log.e("Dialog", "Show error: " + e.getMessage());
			}
		}
	}

	public final void hideDialog() {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				Log.e("Dialog", "Hide error: " + e.getMessage());
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
