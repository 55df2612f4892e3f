/*
 * Downloads images for a ZoomImageView in two ways: loadDrawable uses a bare thread and a Handler,
 * while loadDrawableProgressBar runs an AsyncTask that reads the response in 512-byte chunks and
 * moves a ProgressBar. Both share one soft-reference cache keyed by URL. The chunked readers store
 * their byte counts in the fields totalSize and size, which getProgressInt reads. The static
 * asyncTask allows only one progress download at a time across all instances, and starting a new
 * one cancels any that is still running.
 */
package com.talvirio.trafficpolice.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import com.talvirio.trafficpolice.widget.ZoomImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class AsyncZoomImageLoader {
	// SoftReference是软引用，是为了更好的为了系统回收变量
	private HashMap<String, SoftReference<Drawable>> imagesCache;
	/**
	 * Static, so every instance shares it; the task's onPostExecute resets it to null when it ends
	 * normally.
	 */
	public static LoadImageAsyncTask asyncTask=null;
	public HttpURLConnection conn = null;
	private int totalSize = 0;
	private int size = 0;
	public AsyncZoomImageLoader() {
		imagesCache = new HashMap<String, SoftReference<Drawable>>();
	}

	public Drawable loadDrawable(final String imageUrl,
			final ZoomImageView imageView, final ILoadImageCallback callback) {
		
		final Handler handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				callback.onObtainDrawable((Drawable) msg.obj, imageView);
			}
		};
		new Thread() {
			public void run() {
				try {
					// The cache is checked on the worker thread, so even a hit arrives through the
					// handler and the method itself always returns null.
					synchronized (imagesCache) {
					if (imagesCache.containsKey(imageUrl)) {
						SoftReference<Drawable> softReference = imagesCache
								.get(imageUrl);
						Drawable drawable = softReference.get();
						if (drawable != null) {
							Message msg = handler.obtainMessage(0,
									drawable);
							handler.sendMessage(msg);
							return;
						}
					}
					}
					Drawable drawable = BitmapUtils.loadDrawable(imageUrl);
					synchronized (imagesCache) {
					imagesCache.put(imageUrl,
							new SoftReference<Drawable>(drawable));
					}
					Message msg = handler.obtainMessage(0, drawable);
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
		
		
		return null;
	}

	public void loadDrawableProgressBar(ProgressBar progressBar, final String imageUrl,
			final ZoomImageView imageView, final ILoadImageCallback callback) {
		// cancel(true) also interrupts the old worker, which checks isCancelled after each chunk
		// it reads; AsyncTask then skips that task's onPostExecute.
		if (asyncTask != null&& asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
			asyncTask.cancel(true);
			System.out.println("1---跳出了下载");
		}
		asyncTask = new LoadImageAsyncTask(progressBar, imageUrl, imageView, callback);
		asyncTask.execute();
	}

	/**
	 * Reads like doInBackground, but it reports each chunk by sending empty message 1 to mHandler
	 * and returns null once the current thread is interrupted.
	 */
	private Drawable loadRmoteImage(final String imgUrl, final Handler mHandler) {
		Drawable draw = null;
		URL fileURL = null;

		try {
			fileURL = new URL(imgUrl);
		} catch (MalformedURLException et) {
			et.printStackTrace();
		}

		try {

			conn = (HttpURLConnection) fileURL.openConnection();
			conn.setDoInput(true);
			conn.disconnect();
			InputStream is = conn.getInputStream();
			int length = conn.getContentLength();
			this.totalSize = length;
			// getContentLength gives -1 when the length is unknown, and then no image is built and
			// null is returned.
			if (length != -1) {
				byte[] imgData = new byte[length];
				byte[] temp = new byte[512];
				int readLen = 0;
				int destPos = 0;

				while ((readLen = is.read(temp)) > 0) {
					if (Thread.interrupted()) {
						System.out.println("跳出了下载");
						is.close();
						return draw;
					}
					System.arraycopy(temp, 0, imgData, destPos, readLen);
					destPos += readLen;
					size = destPos;

					mHandler.sendEmptyMessage(1);

				}
				is.close();
				Bitmap bitmap=BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
				draw = new BitmapDrawable(bitmap);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Throwable t) {
		}
		return draw;

	}

	/**
	 * Scales the bytes read so far to a bar of the given maximum; the parameter shadows the field,
	 * so this.totalSize is the download length. Example: max 100, size 1024, totalSize 4096 gives
	 * 1024 * 100 / 4096 = 25. A length of 0 or -1 gives 0.
	 */
	private int getProgressInt(int totalSize) {

		if (this.totalSize > 0) {
			return (int) (size * totalSize * 1.0 / this.totalSize);
		} else {
			return 0;
		}
	}

	public interface ILoadImageCallback {
		public void onObtainDrawable(Drawable drawable, ZoomImageView imageView);
	}

	class LoadImageAsyncTask extends AsyncTask<Void, Integer, Drawable> {
		ProgressBar progressBar;
		String imageUrl;
		ZoomImageView imageView;
		ILoadImageCallback callback;
		
		public LoadImageAsyncTask(ProgressBar progressBar, String imageUrl,
				ZoomImageView imageView, ILoadImageCallback callback) {
		super();
		this.progressBar = progressBar;
		this.imageUrl = imageUrl;
		this.imageView = imageView;
		this.callback = callback;
	}
		@Override
		protected Drawable doInBackground(Void... params) {
			Drawable draw = null;
			URL fileURL = null;
			InputStream is = null;
			HttpURLConnection connection = null;
			try {
				synchronized (imagesCache) {
				if (imagesCache.containsKey(imageUrl)) {
					SoftReference<Drawable> softReference = imagesCache
							.get(imageUrl);
					Drawable drawable_cache = softReference.get();
					if (drawable_cache != null) {
						// onProgressUpdate ignores value 0, so a cache hit leaves the bar
						// untouched.
						publishProgress(0);
						return drawable_cache;
					}
				}
				}
				fileURL = new URL(imageUrl);
				connection = conn = (HttpURLConnection) fileURL.openConnection();
				conn.setDoInput(true);
				conn.connect();
				is = conn.getInputStream();
				int length = conn.getContentLength();
				totalSize = length;
				if (length != -1) {
					byte[] imgData = new byte[length];
					byte[] temp = new byte[512];
					int readLen = 0;
					int destPos = 0;
					while ((readLen = is.read(temp)) > 0) {
						if (this.isCancelled()) {
							System.out.println("3---跳出了下载" + this.isCancelled());
							// a cancelled download yields no image
							return draw;
						}
						System.arraycopy(temp, 0, imgData, destPos, readLen);
						destPos += readLen;
						size = destPos;
						publishProgress(1);
					}
					is.close();
					Bitmap bitmap = BitmapFactory.decodeByteArray(imgData, 0,
							imgData.length);
					draw = new BitmapDrawable(bitmap);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Throwable t) {

			} finally {
				// Also runs on the early cancel return and after any exception, closing the stream
				// and dropping the connection.
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
				if (connection != null) {
					connection.disconnect();
				}
			}
			// Only a real image is cached, so a failed or cancelled download is tried again on the
			// next call.
			if(draw!=null){
			synchronized (imagesCache) {
			imagesCache.put(imageUrl, new SoftReference<Drawable>(draw));
			}
			}
			return draw;
		}

		protected void onProgressUpdate(Integer... progress) {

			switch (progress[0]) {
			case 0:
				break;
			case 1:
				progressBar.setProgress(getProgressInt(progressBar.getMax()));
				break;
			}
		}

		/**
		 * Runs on the UI thread after a normal finish; it clears asyncTask and resets the bar
		 * before passing the result, which may be null, to the callback.
		 */
		protected void onPostExecute(Drawable result) {
			asyncTask=null;
			progressBar.setProgress(0);
			callback.onObtainDrawable(result, imageView);
		}

	}
}
