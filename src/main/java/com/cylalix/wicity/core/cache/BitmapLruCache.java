package com.cylalix.wicity.core.cache;

import android.content.Context;
import android.util.LruCache;

/** The bitmaps last shown, by URL, within an eighth of the memory the process may use. */
public class BitmapLruCache {

	private final LruCache<String, CacheableBitmapWrapper> cache;

	public BitmapLruCache(Context context) {
		int size = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);
		cache = new LruCache<String, CacheableBitmapWrapper>(size) {
			@Override
			protected int sizeOf(String key, CacheableBitmapWrapper value) {
				return value.getBitmap().getByteCount();
			}
		};
	}

	public CacheableBitmapWrapper put(CacheableBitmapWrapper wrapper) {
		return cache.put(wrapper.getUrl(), wrapper);
	}

	public CacheableBitmapWrapper get(String url) {
		return cache.get(url);
	}
}
