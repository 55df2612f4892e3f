/*
 * Background job that fills one entry of an ImageLoader4 cache. It reuses a non-empty file in an
 * external-storage directory or else downloads the image, stores a soft reference in the owner's
 * memory cache, then posts a DeliverTask so the callback runs on the owner's Handler thread.
 */
package com.talvirio.trafficpolice.utils;

import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.File;
import java.lang.ref.SoftReference;

class DownloadTask implements Runnable {
	final ImageLoader4 owner;
	ImageCallback callback;
	Drawable drawable = null;
	String url;
	String fileName;

	public DownloadTask(ImageLoader4 owner, String fileName, String url, ImageCallback callback) {
		this.owner = owner;
		this.fileName = fileName;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			String filePath = Environment.getExternalStorageDirectory() + "/GDGSroadpic/";
			File file = new File(filePath);
			if (!file.exists()) {
				file.mkdirs();
			}
			File chach_file = new File(file, fileName);
			// A zero-length file counts as absent, so an empty cache file is downloaded again.
			if ((!chach_file.exists()) || chach_file.length()<=0) {
				drawable = this.owner.downloadDrawable(url, fileName, file);
			} else {
				drawable = this.owner.readDrawableFile(chach_file);
			}
			synchronized (this.owner.drawableCache) {
				this.owner.drawableCache.put(fileName, new SoftReference<Drawable>(drawable));
			}
			this.owner.mainHandler.post(new DeliverTask(this));
		} catch (Exception e) {
			// The task runs through ExecutorService.submit, so this exception is held in the
			// returned Future and the callback is never invoked.
			throw new RuntimeException(e);
		}

	}
}
