/*
 * Loads images off the UI thread and delivers them to an ImageCallback on the thread that created
 * the downloader, keeping decoded Drawables in a synchronized map of soft references. loadDrawable
 * keys entries by a file name built from the URL hash and uses LoadTask, which reads that file
 * from an external-storage folder or downloads and saves it. The two loadDrawableFromUrl overloads
 * key entries by the URL itself and use LoadTask1, which loads through BitmapUtils. Both tasks
 * share one pool of five threads, store their result in imageCache and post the callback through
 * handler.
 */
package com.talvirio.trafficpolice.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageDownloader {
	/**
	 * Soft references let the garbage collector clear an image under memory pressure; a cleared
	 * entry reads as null and the image is loaded again. File-name keys and URL keys share this
	 * map but never match each other.
	 */
	private Map<String, SoftReference<Drawable>> imageCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Drawable>>());

	private ExecutorService executorService = Executors.newFixedThreadPool(5); // 固定五个线程来执行任务

	/**
	 * The no-argument constructor binds this Handler to the Looper of the thread that creates the
	 * ImageDownloader, so callbacks run there and construction on a thread without a Looper fails.
	 */
	private final Handler handler = new Handler();

	private static final String FORDLE_NAME = "/GDGSroadpic/";

	/**
	 * 下载图片
	 * 
	 * @param imageUrl
	 *            图片下载链接 ,用图片的链接地址hashcode作为此图片的文件名
	 * @param callback
	 *            下载后的回调
	 * @return 缓存中图片的Drawable对象，未命中缓存时返回null
	 */
	public Drawable loadDrawable(final String imageUrl, final ImageCallback callback) {
		// The name depends only on hashCode, so URLs with equal hashes share one file and one
		// cache entry, and a negative hash gives a name starting with a minus sign.
		String name = String.valueOf(imageUrl.hashCode()) + ".jpg";
		if (imageCache.containsKey(name)) {
			SoftReference<Drawable> softReference = imageCache.get(name);
			Drawable drawable = softReference.get();
			if (drawable != null) {
				callback.imageLoaded(drawable);
				return drawable;
			}
		}
		// On a miss or a cleared reference the callback runs later through handler, and this call
		// returns null.
		executorService.submit(new LoadTask(name, imageUrl, callback));
		return null;
	}

	/**
	 * 下载图片
	 * 
	 * @param imageUrl
	 *            图片下载链接 ,直接用该图片的下载链接作为此图片的缓存名称
	 * @param callback
	 *            下载后的回调
	 */
	public void loadDrawableFromUrl(final String imageUrl, final ImageCallback callback) {
		if (imageCache.containsKey(imageUrl)) {
			SoftReference<Drawable> softReference = imageCache.get(imageUrl);
			Drawable drawable = softReference.get();
			if (drawable != null) {
				callback.imageLoaded(drawable);
			}
		}
		// This submit runs even after a cache hit, so the callback fires once now and again after
		// the reload.
		executorService.submit(new LoadTask1(imageUrl, callback));
	}

	/**
	 * 下载图片
	 * 
	 * @param iv
	 *            显示图片的View对象，命中缓存时直接显示缓存图片
	 * @param pb
	 *            图片加载时的环图，命中缓存时隐藏
	 * @param imageUrl
	 *            图片下载链接 ,直接用该图片的下载链接作为此图片的缓存名称
	 * @param callback
	 *            下载后的回调
	 */
	public void loadDrawableFromUrl(final View iv, final ProgressBar pb, final String imageUrl, final ImageCallback callback) {
		if (imageCache.containsKey(imageUrl)) {
			SoftReference<Drawable> softReference = imageCache.get(imageUrl);
			Drawable drawable = softReference.get();
			if (drawable != null) {
				iv.setBackgroundDrawable(drawable);
				iv.setVisibility(View.VISIBLE);
				pb.setVisibility(View.GONE);
			}
		}
		executorService.submit(new LoadTask1(imageUrl, callback));
	}

	class LoadTask implements Runnable {
		Drawable drawable = null;
		String fileName;
		String imageUrl;
		ImageCallback callback;

		public LoadTask(String fileName, String imageUrl, ImageCallback callback) {
			this.fileName = fileName;
			this.imageUrl = imageUrl;
			this.callback = callback;
		}

		@Override
		public void run() {
			try {
				String foldlename = Environment.getExternalStorageDirectory() + FORDLE_NAME;
				File dir = new File(foldlename);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				File file = new File(dir, fileName);
				// An empty file counts as missing, so a zero-length file is downloaded again.
				if (file.exists() && file.length() > 0) {
					drawable = readFromSdcard(file);
				} else {
					drawable = loadImageFromUrl(imageUrl, fileName, dir);
				}
				imageCache.put(fileName, new SoftReference<Drawable>(drawable));
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.imageLoaded(drawable);
					}
				});
			} catch (Exception e) {
				// The task went through submit, so this exception stays in the Future that
				// loadDrawable discards, and the callback is not called.
				throw new RuntimeException(e);
			}
		}
	}

	private Drawable readFromSdcard(File file) {
		Drawable drawable = null;
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				// Undecodable data or a missing file leaves drawable null, and LoadTask caches and
				// delivers that null.
				drawable = Drawable.createFromStream(in, file.getName());
			} finally {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		} catch (FileNotFoundException e) {}

		return drawable;
	}

	class LoadTask1 implements Runnable {
		Drawable drawable = null;
		String imageUrl;
		ImageCallback callback;

		public LoadTask1(String imageUrl, ImageCallback callback) {
			this.imageUrl = imageUrl;
			this.callback = callback;
		}

		@Override
		public void run() {
			try {
				drawable = BitmapUtils.loadDrawable(imageUrl);
				imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.imageLoaded(drawable);
					}
				});
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	protected Drawable loadImageFromUrl(String imageUrl, String filename, File dir) {
		try {
			URL url = new URL(imageUrl);
			URLConnection conn = url.openConnection();
			conn.setConnectTimeout(10000);
			conn.connect();
			Drawable drawable = Drawable.createFromStream(conn.getInputStream(), "image.jpg");
			File imageFile = new File(dir, filename);
			try {
				imageFile.createNewFile();
				FileOutputStream fos = new FileOutputStream(imageFile);
				// The file is saved as JPEG at quality 10, so later reads through readFromSdcard
				// return that recompressed copy; a Drawable that is not a BitmapDrawable throws
				// out to the outer catch.
				BitmapDrawable bd = (BitmapDrawable) drawable;
				bd.getBitmap().compress(Bitmap.CompressFormat.JPEG, 10, fos);
				fos.flush();
				fos.close();
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
			return drawable;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public interface ImageCallback {
		void imageLoaded(Drawable imageDrawable);
	}

}
