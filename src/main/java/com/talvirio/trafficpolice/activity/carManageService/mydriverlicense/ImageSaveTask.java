/*
 * Copies the picture kept in the app's private files, named by the activity's fileName, to a
 * target path off the main thread and then reports the result with a toast. doInBackground does
 * the copy and yields true only when both the read and the write finish without an exception.
 * onPostExecute runs on the UI thread and shows success or failure. On success it also asks the
 * media scanner to index the new file so other apps can see it.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

class ImageSaveTask extends AsyncTask<Void, Void, Boolean> {
	// 变量声明
	private final String targetPath;
	final ItemImageSaveListener owner;

	ImageSaveTask(ItemImageSaveListener owner, String targetName) {
		super();
		this.owner = owner;
		this.targetPath = targetName;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return copyImageFile(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showSaveResult(result);
	}

	protected Boolean copyImageFile(Void... params) {
		// Starts false, so any exception caught below leaves the failure result in place.
		Boolean result = false;
		try {
			// The whole source file is buffered in memory in 1024-byte chunks before the target is
			// opened. The loop stops when read returns -1 at end of file.
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			FileInputStream is = owner.activity
					.openFileInput(owner.activity.fileName);
			try {
				byte[] arraysByte = new byte[1024];
				int reads;
				while ((reads = is.read(arraysByte)) > 0) {
					os.write(arraysByte, 0, reads);
				}
			} finally {
				is.close();
			}
			FileOutputStream fos = new FileOutputStream(targetPath);
			try {
				fos.write(os.toByteArray());
			} finally {
				// flush and close run in finally, so the output stream is released even when the
				// write throws.
				fos.flush();
				fos.close();
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	protected void showSaveResult(Boolean result) {
		// A null result is treated as a failure as well, and shows the "error saving image" toast.
		if (result == null || result == Boolean.FALSE) {
			Toast.makeText(owner.activity, "保存图片出错", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.activity, "图片保存成功", Toast.LENGTH_SHORT).show();
			Intent scanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			// The scan request names the copied file by its file URI.
			scanIntent.setData(Uri.fromFile(new File(targetPath)));
			owner.activity.sendBroadcast(scanIntent);
		}
	}
}
