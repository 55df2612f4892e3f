/*
 * Shows the new-version dialog. When the user accepts, it opens the download address held since
 * construction through an ACTION_VIEW intent. The short showUpdateDialog supplies default button
 * labels, and the later listener goes straight to the negative button. showLatestVersionNotice
 * only reports that nothing is new.
 */
package com.talvirio.trafficpolice.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

/** The dialog that offers a new version, whose package is then fetched from downloadUrl. */
public class AppUpdater {

	private final Activity activity;
	private final String downloadUrl;
	private final Handler handler;

	public AppUpdater(Activity activity, String downloadUrl, Handler handler) {
		this.activity = activity;
		this.downloadUrl = downloadUrl;
		this.handler = handler;
	}

	public void showUpdateDialog(String content, DialogInterface.OnClickListener laterListener) {
		showUpdateDialog(content, "立即更新", "以后再说", laterListener);
	}

	public void showUpdateDialog(String content, String updateText, String laterText,
			DialogInterface.OnClickListener laterListener) {
		// Not cancelable, so the back key cannot close it and the user must press one of the two
		// buttons.
		new AlertDialog.Builder(activity).setTitle("发现新版本").setMessage(content)
				.setCancelable(false)
				.setPositiveButton(updateText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The dialog closes before download starts the viewing activity.
						dialog.dismiss();
						download();
					}
				}).setNegativeButton(laterText, laterListener).show();
	}

	public void showLatestVersionNotice() {
		new AlertDialog.Builder(activity).setTitle("版本更新").setMessage("当前已是最新版本")
				.setPositiveButton("确定", null).show();
	}

	/** The new package comes from its address, through the system's downloader or browser. */
	void download() {
		// A null or empty address does nothing, and the dialog is already closed by then.
		if (downloadUrl != null && downloadUrl.length() > 0) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
		}
	}
}
