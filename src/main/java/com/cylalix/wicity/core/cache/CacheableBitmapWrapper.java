package com.cylalix.wicity.core.cache;

import android.graphics.Bitmap;

/** A bitmap with the URL that it was loaded from. */
public class CacheableBitmapWrapper {

	private final String url;
	private final Bitmap bitmap;

	public CacheableBitmapWrapper(String url, Bitmap bitmap) {
		this.url = url;
		this.bitmap = bitmap;
	}

	public String getUrl() {
		return url;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public boolean hasValidBitmap() {
		return bitmap != null && !bitmap.isRecycled();
	}
}
