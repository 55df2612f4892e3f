/*
 * Runs a login attempt off the UI thread: onPreExecute shows a progress dialog and disables the
 * activity's login button, doInBackground hands its parameters to doLogin, and onLoginFinished
 * dismisses the dialog and re-enables the button.
 */
package com.talvirio.trafficpolice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

class LoginTask extends AsyncTask<String[], Integer, Boolean> {
	private ProgressDialog progressDialog;
	final ActivityLogin loginActivity;

	public LoginTask(ActivityLogin login, Context context) {
		loginActivity = login;
		progressDialog = new ProgressDialog(context);
		progressDialog.setTitle(login.getString(0x7f07005b));
		progressDialog.setMessage(login.getString(0x7f07005c));
		progressDialog.setOnCancelListener(new CancelReenableListener(this));
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
		loginActivity.loginButton.setEnabled(false);
	}

	@Override
	protected Boolean doInBackground(String[]... params) {
		return doLogin(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onLoginFinished(result);
	}

	protected Boolean doLogin(String[]... params) {
		try {
			Thread.sleep(10000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// As written this sleeps 10000 ms and yields null, so onLoginFinished receives null.
		return null;
	}

	protected void onLoginFinished(Boolean result) {
		progressDialog.dismiss();
		super.onPostExecute(result);
		loginActivity.loginButton.setEnabled(true);
	}

	@Override
	protected void onCancelled() {
		// Only the dialog is dismissed here; this method does not re-enable the login button.
		progressDialog.dismiss();
	}

}
