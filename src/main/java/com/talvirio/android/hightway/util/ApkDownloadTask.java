/*
 * Downloads the update package into owner.downloadDir and reports its state by posting codes on
 * owner.updateHandler. onPreExecute builds the dialog, posts 18 and sets owner.downloading.
 * doInBackground streams the body to the file, posting 16 per read, 17 at end of stream, or 20
 * with listener.onFailure on an exception. Both onPostExecute and onCancelled post 19.
 */
package com.talvirio.android.hightway.util;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ApkDownloadTask extends AsyncTask<Object, Object, Object> {

	final SoftUpdateManager	owner;

	private final DownloadCallback	listener;

	ApkDownloadTask(
		SoftUpdateManager softUpdateManager,
		DownloadCallback callback)
	{
		super();
		owner = softUpdateManager;
		listener = callback;
	}

	@Override
	protected void onPreExecute() {
		owner.buildDownloadDialog(listener);
		owner.updateHandler.sendEmptyMessage(18);
		// Must be set before doInBackground starts, since its read loop runs only while this flag
		// stays true; clearing it elsewhere stops the download after the current chunk.
		owner.downloading = true;
	}

	@Override
	protected Object doInBackground(Object... params) {
		HttpURLConnection httpconn = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL url = null;

			url = new URL(owner.versionInfo.getDownloadUrl());
			httpconn = (HttpURLConnection) url.openConnection();
			httpconn.connect();
			int contentLength = httpconn.getContentLength();
			// The owner gets the total size before streaming starts, so progress can be shown
			// against it.
			owner.maxProgress = contentLength;
			is = httpconn.getInputStream();

			File file = new File(owner.downloadDir);
			if(!file.exists()) {
				file.mkdirs();
			}
			// output the apk file
			String apkFilePath = owner.downloadDir
				+ SoftUpdateManager.apkFileName;
			File ApkFile = new File(apkFilePath);
			if(ApkFile.exists() && ApkFile.isFile()) {
				// A file left from an earlier download is removed so that the new bytes do not mix
				// with the old ones.
				ApkFile.delete();
			}
			fos = new FileOutputStream(ApkFile);

			byte[] buffer = new byte[1024];
			int length = 0;
			int count = 0;
			do {
				length = is.read(buffer);
				count += length;
				owner.lastProgress = count;
				// Percentage of bytes read so far, for example 512 of 2048 bytes gives 25.
				owner.progress =
					(int) (((float) count / contentLength) * 100);
				owner.updateHandler.sendEmptyMessage(16);
				// A read of zero or fewer bytes ends the stream: 17 is posted and the loop breaks
				// before writing.
				if(length <= 0) {
					// finish download
					owner.updateHandler.sendEmptyMessage(17);
					break;
				}
				fos.write(buffer, 0, length);
			} while(owner.downloading);

			fos.close();
			is.close();
			return null;
		} catch(Exception e) {
			// Any failure, including a bad URL or an I/O error, posts 20 and calls onFailure once.
			owner.updateHandler.sendEmptyMessage(20);
			listener.onFailure();
			e.printStackTrace();
		} finally {
			try {
				if(fos != null) {
					fos.close();
				}
			} catch(Exception e) {
			}
			try {
				if(is != null) {
					is.close();
				}
			} catch(Exception e) {
			}
			if(httpconn != null) {
				httpconn.disconnect();
			}
		}
		return null;
	}

	@Override
	protected void onCancelled() {
		owner.updateHandler.sendEmptyMessage(19);
	}

	@Override
	protected void onPostExecute(Object result) {
		owner.updateHandler.sendEmptyMessage(19);
	}
}
