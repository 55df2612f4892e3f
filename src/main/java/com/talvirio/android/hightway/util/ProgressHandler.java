/*
 * Handler that maps message codes to actions on a SoftUpdateManager. These actions update the
 * download progress widgets, install the APK, show or dismiss the download dialog, report a failed
 * download, show the update popup again, and apply a version-check result. It reads
 * SoftUpdateManager fields directly, so each field has to be set before the message that uses it
 * is handled.
 */
package com.talvirio.android.hightway.util;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.talvirio.android.hightway.R;

import java.lang.ref.WeakReference;

final class ProgressHandler extends Handler {

	final SoftUpdateManager		owner;
	private WeakReference<Object>	ownerRef;

	public ProgressHandler(
		SoftUpdateManager softUpdateManager,
		Object owner)
	{
		super();
		this.owner = softUpdateManager;
		ownerRef = new WeakReference<Object>(owner);
	}

	@Override
	public void handleMessage(Message msg) {
		SoftUpdateManager softUpdateManager = null;
		// Once the weakly referenced object has been collected, no message code is acted on. While
		// it is alive, it must be a SoftUpdateManager or the cast below throws.
		if(ownerRef.get() == null) {
			softUpdateManager = null;
		} else {
			softUpdateManager = (SoftUpdateManager) ownerRef.get();
		}
		if(softUpdateManager != null) {
			switch(msg.what) {
				// Sets the progress bar and shows sizes in megabytes by dividing by 1,000,000.
				// With integer fields, 2,500,000 of 10,000,000 ends up as "2M/10M" in the rate
				// text, because the second setText replaces the first.
				case 16:
					softUpdateManager.downloadProgress.setProgress(softUpdateManager.progress);

					softUpdateManager.downloadRateText.setText(softUpdateManager.lastProgress + "/"
						+ softUpdateManager.maxProgress);

					softUpdateManager.downloadSizeText.setText(softUpdateManager.maxProgress
						/ 1000000 + "M");

					softUpdateManager.downloadProgress.setProgress(softUpdateManager.progress);

					softUpdateManager.downloadRateText.setText(softUpdateManager.lastProgress
						/ 1000000 + "M" + "/" + softUpdateManager.maxProgress / 1000000
						+ "M");
					break;
				case 17:
					softUpdateManager.installApk();
					break;
				case 18:
					softUpdateManager.showDownloadDialog();
					break;
				case 19:
					softUpdateManager.dismissDownloadDialog();
					break;
				case 20:
					// when the update is mandatory, show the update popup again
					if(owner.mustUpdate) {
						owner.showUpdatePopup(owner.mustUpdate, null);
					}
					// The toast is shown for every code 20, whether or not the update is
					// mandatory.
					Toast.makeText(owner.context, "下载失败！请稍后重试！",
						Toast.LENGTH_LONG).show();
					break;
				case 21:
					// The popup is shown, centred on softUpdateView, only when it exists and is
					// not already showing, so repeated messages never open it twice.
					if(owner.updatePopup != null
						&& !owner.updatePopup.isShowing()) {
						owner.updatePopup.setFocusable(true);
						owner.updatePopup.showAtLocation(owner.softUpdateView,
							Gravity.CENTER, 0, 0);
						owner.updatePopup.update();
					}
					break;
				// Both version-check codes pass the same no-new-version string; only the first
				// argument differs, "0" or "1".
				case 234242:
					owner.applyCheckResult("0",
						owner.context.getString(R.string.no_new_version));
					break;
				case 234243:
					owner.applyCheckResult("1",
						owner.context.getString(R.string.no_new_version));
					break;
			}
		}
		super.handleMessage(msg);
	}
}
