/*
 * Loads a Drawable for a URL on a new thread and hands it back on the caller's thread through a
 * Handler, keeping each result in a URL-keyed map so a later call for the same URL can reuse it.
 */
package com.talvirio.trafficpolice.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class AsyncImageLoader {
	// SoftReference是软引用，是为了更好的为了系统回收变量
	private HashMap<String, SoftReference<Drawable>> imagesCache;

	public AsyncImageLoader() {
		imagesCache = new HashMap<String, SoftReference<Drawable>>();
	}

	/**
	 * Returns the cached Drawable at once on a hit; otherwise it returns null and the drawable
	 * later reaches callback.onObtainDrawable.
	 */
	public Drawable loadDrawable(final String imageUrl, final ImageView imageView,
			final ILoadImageCallback callback) {
		synchronized (imagesCache) {
			if (imagesCache.containsKey(imageUrl)) {
				SoftReference<Drawable> softReference = imagesCache.get(imageUrl);
				Drawable drawable = softReference.get();
				if (drawable != null) {
					return drawable;
				}
			}
		}

		// Built on the calling thread, which therefore needs a Looper, as the UI thread has; the
		// callback runs there.
		final Handler handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				callback.onObtainDrawable((Drawable) msg.obj, imageView);
			}
		};
		new Thread() {
			public void run() {
				Drawable drawable =BitmapUtils.loadDrawable(imageUrl);
				synchronized (imagesCache) {
					imagesCache.put(imageUrl, new SoftReference<Drawable>(drawable));
				}
				Message msg = handler.obtainMessage(0, drawable);
				handler.sendMessage(msg);
			};
		}.start();
		return null;
	}

	public interface ILoadImageCallback {
		public void onObtainDrawable(Drawable drawable, ImageView imageView);
	}
}
