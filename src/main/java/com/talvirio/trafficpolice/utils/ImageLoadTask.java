/*
 * Background job that loads one image by url, caches it in the loader's shared map under a soft
 * reference, then posts the result back through the loader's main handler.
 */
package com.talvirio.trafficpolice.utils;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;

class ImageLoadTask implements Runnable {
	final ImageLoader4 loader;

	public ImageLoadTask(ImageLoader4 loader, String url, ImageCallback callback) {
		this.loader = loader;
        this.drawable = null;
		this.url = url;
		this.callback = callback;
	}

    String url;
	ImageCallback callback;
    Drawable drawable;

	@Override
	public void run() {
		try {
			drawable = BitmapUtils.loadDrawable(url);
			synchronized (loader.drawableCache) {
				loader.drawableCache.put(url, new SoftReference<Drawable>(drawable));
			}
			loader.mainHandler.post(new ImageCallbackTask(this));
		} catch (Exception e) {
			// A failed load is rethrown unchecked on the worker thread, so no callback is posted
			// for that url.
			throw new RuntimeException(e);
		}
	}

	
}
