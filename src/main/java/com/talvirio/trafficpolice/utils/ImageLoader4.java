/*
 * Loads remote images as Drawables for views, combining an in-memory cache of soft references, a
 * file cache on external storage and a pool of five worker threads. A request first checks the
 * memory cache. On a miss, loadDrawable submits a DownloadTask, which calls back into
 * readDrawableFile or downloadDrawable, writes drawableCache and posts its result through
 * mainHandler to the callback.
 */
package com.talvirio.trafficpolice.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步载入图片
 */
public class ImageLoader4 {
	/**
	 * Soft references let the garbage collector drop cached drawables under memory pressure, so a
	 * present key can still yield null from get().
	 */
	Map<String, SoftReference<Drawable>> drawableCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Drawable>>());
	private ExecutorService executor;
	/**
	 * new Handler() binds to the Looper of the constructing thread, so the loader must be built on
	 * a thread that has one, normally the main thread.
	 */
	final Handler mainHandler;
	public ImageLoader4() {
		executor = Executors.newFixedThreadPool(5);
		mainHandler = new Handler();
	}

	/**
	 * 获得网络图片的drawable对象 如果存在对应的缓存，直接返回缓存数据 否则开启线程请求网络
	 * */
	public Drawable loadDrawable(String url, final ImageCallback callback) {
		// The key and file name come from the URL's hash; for example, a URL hashing to -42 maps
		// to "-42.jpg". Two URLs with equal hashes share one entry.
		String fileName = String.valueOf(url.hashCode()) + ".jpg";
		if (drawableCache.containsKey(fileName)) {
			SoftReference<Drawable> softReference = drawableCache.get(fileName);
			Drawable drawable = softReference.get();
			if (drawable != null) {
				// On a hit the callback runs synchronously on the caller's thread and the drawable
				// is also returned; on a miss null is returned and the callback fires later.
				callback.onDrawableLoaded(drawable);
				return drawable;
			}
		}
		executor.submit(new DownloadTask(this, fileName, url, callback));
		return null;
	}

	public void loadDrawableAsync(String url, final ImageCallback callback) {
		// This lookup uses the raw URL as key, while loadDrawable and DownloadTask store entries
		// under the hashed file name.
		if (drawableCache.containsKey(url)) {
			
			SoftReference<Drawable> softReference = drawableCache.get(url);
			Drawable drawable = softReference.get();
			if (drawable != null) {
				callback.onDrawableLoaded(drawable);
			}
		}
		executor.submit(new ImageLoadTask(this, url, callback));
	}

	public void showDrawable(final View v, final ProgressBar progressBar, String url, final ImageCallback callback) {
		if (drawableCache.containsKey(url)) {
			/**
			 * 里面存在数据，直接返回显示
			 */
			SoftReference<Drawable> softReference = drawableCache.get(url);
			Drawable drawable = softReference.get();
			if (drawable != null) {
				// A cached drawable is shown at once as the view background and the progress bar
				// is hidden; the callback is not called on this path.
				v.setBackgroundDrawable(drawable);
				v.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
			}
		}
		executor.submit(new ImageLoadTask(this, url, callback));

	}
	/**
	 * Returns null when the file is missing or its contents do not decode; close errors are
	 * ignored.
	 */
	final Drawable readDrawableFile(File file) {
		Drawable drawable = null;
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				drawable = Drawable.createFromStream(in, file.getName());
			} finally {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		} catch (FileNotFoundException e) {
		}

		return drawable;
	}

	protected Drawable downloadDrawable(String url, String fileName, File mSDCardDir) {
		try {
			java.net.URL aURL = new URL(url);
			URLConnection conn = aURL.openConnection();
			// Only connecting has a 10-second timeout; no read timeout is set.
			conn.setConnectTimeout(10000);
			conn.connect();
			InputStream is = conn.getInputStream();
			Drawable drawable = null;
			try {
				// The image is decoded before the file is written, so the cache file holds a
				// re-encoded copy, not the downloaded bytes.
				drawable = Drawable.createFromStream(is, "image.jpg");
			} finally {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
			File file = new File(mSDCardDir, fileName);
			// Failures while writing the cache file are swallowed, so the decoded drawable is
			// still returned.
			try {
				file.createNewFile();
				FileOutputStream out = new FileOutputStream(file);
				try {
					BitmapDrawable bit = (BitmapDrawable) drawable;
					Bitmap bitmap = bit.getBitmap();
					// Quality 10 on JPEG's 0–100 scale gives a small, heavily compressed file;
					// later loads through readDrawableFile get this lower-quality copy.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 10, out);
					out.flush();
				} finally {
					out.close();
				}
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
			return drawable;
		} catch (Exception e) {
			// Errors opening or reading the connection surface as RuntimeException, which
			// DownloadTask rethrows.
			throw new RuntimeException(e);
		}
	}
}
