package com.cylalix.wicity.core.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * The image file cache of the vendored core: one file a URL, under the application's cache
 * folder. The application initializes it at its start.
 */
public class ImageManager {

	/** Told when the image of a URL has come into the cache. */
	public interface ImageLoadListener {
		void onImageLoaded(String url);
	}

	private static ImageManager instance;
	private final File cacheDir;

	private ImageManager(Context context) {
		cacheDir = new File(context.getCacheDir(), "images");
		cacheDir.mkdirs();
	}

	public static synchronized void init(Context context) {
		if (instance == null) {
			instance = new ImageManager(context.getApplicationContext());
		}
	}

	public static ImageManager getInstance() {
		return instance;
	}

	public File getImageCacheFile(String url) {
		return new File(cacheDir, Integer.toHexString(url.hashCode()));
	}

	public boolean isImageCached(String url) {
		File file = getImageCacheFile(url);
		return file.exists() && file.length() > 0;
	}

	public Bitmap loadBitmapFromCacheByUrl(String url) {
		return isImageCached(url) ? BitmapFactory.decodeFile(getImageCacheFile(url).getPath()) : null;
	}
}
