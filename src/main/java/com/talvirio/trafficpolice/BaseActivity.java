/*
 * Gives each subclass toast and progress-dialog helpers. Every helper posts its work through
 * runOnUiThread, and one dialog per activity is created lazily and reused. The other show and
 * dismiss methods only forward to showToast, showProgressDialog or dismissProgress.
 */
package com.talvirio.trafficpolice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * 所有页面的基类：提示信息和进度框。
 *
 * The methods may be called from a request thread: each runs its work on the UI thread.
 */
public class BaseActivity extends Activity {

	/**
	 * Created on the first show and then reused; it is read and written only inside runOnUiThread
	 * runnables.
	 */
	private ProgressDialog progressDialog;

	/**
	 * 短时间提示。参数可以是任何对象，显示它的字符串形式。
	 */
	public void showToast(final Object message) {
		runOnUiThread(new Runnable() {
			public void run() {
				// String.valueOf turns a null message into the text "null" instead of throwing.
				Toast.makeText(BaseActivity.this, String.valueOf(message), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 提示信息。
	 */
	public void showMessage(Object message) {
		showToast(message);
	}

	/**
	 * 显示进度框，message为提示文字。
	 */
	public void showProgressDialog(final String message) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(BaseActivity.this);
					// Not cancelable, so the back key cannot close it; only dismissProgress does.
					progressDialog.setCancelable(false);
				}
				// Calling this again while the dialog is visible only changes its text.
				progressDialog.setMessage(message);
				progressDialog.show();
			}
		});
	}

	public void showProgress(String message) {
		showProgressDialog(message);
	}

	public void showLoading(String message) {
		showProgressDialog(message);
	}

	/**
	 * 关闭进度框。
	 */
	public void dismissProgress() {
		runOnUiThread(new Runnable() {
			public void run() {
				// The check skips dismissal when no dialog was ever shown or it is already closed.
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
		});
	}

	public void dismissLoading() {
		dismissProgress();
	}

	public void hideProgress() {
		dismissProgress();
	}
}
