/*
 * Shows a remote image and looks for it in order in a shared in-memory BitmapCache, then in a file
 * cached by ImageManager, then by downloading it. Downloads run as ImageDownloadThread tasks on a
 * static pool shared by every instance, and their results are handled through imageHandler. The
 * defaultDrawable from the WebImageView attributes fills the view when the URL is empty, before a
 * cached bitmap is found, and after an out-of-memory failure. The size, scale and filter fields
 * are only stored and read through their setters.
 */
package com.talvirio.trafficpolice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talvirio.trafficpolice.R;
import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.manager.ImageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TYWebImageView extends ImageView {
	
	private String url;
	private boolean filterEnabled;
	private int imageHeight;
	private int imageWidth;
	private boolean scaleEnabled;
	
	BitmapCache cache;
	ImageManager imageManager;
	protected com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	final Handler imageHandler = new ImageLoadHandler(this);
	
	/**
	 * 1024 * 20 = 20480 bytes.
	 */
	static int  defaultBufferSize     = 1024 * 20;
	/**
	 * Static pool of five threads, so across all instances at most five downloads run at once and
	 * the rest wait in its queue.
	 */
	public static ExecutorService downloadExecutor = Executors.newFixedThreadPool(5);
	
	Drawable defaultDrawable;
	private float scale;

    public TYWebImageView(Context context) {
        this(context, null);
    }
	
    public TYWebImageView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WebImageView);  
    	defaultDrawable = a.getDrawable(R.styleable.WebImageView_defaultIcon);
    	a.recycle();
    	cache = BitmapCache.getInstance();
    	imageManager = ImageManager.getInstance();
    	imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

	/**
	 * The placeholder is set first so the view is never left showing a stale image, and a
	 * memory-cache hit then replaces it at once; on a miss, loadImage searches the disk and the
	 * network.
	 */
	public void setURLAsync(String url){
		setUrl(url);
		if (defaultDrawable != null){
			setImageDrawable(defaultDrawable);
		}
		Bitmap bitmap = cache.getBitmap(url);
		if (bitmap != null) {
			setImageBitmap(bitmap);
		} else {
			loadImage(url, true);
		}
	}
	
	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// A recycled bitmap cannot be drawn, so it is ignored and the current image kept; null
		// still passes through and clears the view.
		if (bitmap != null && bitmap.isRecycled()) {
			return;
		}
		super.setImageBitmap(bitmap);
	}
	
	public void setDefautDrawable(Drawable drawable){
		defaultDrawable = drawable;
	}
	
	/**
	 * An empty URL shows the default drawable. Otherwise, a download is queued whenever no disk
	 * file exists, whatever isStart is. Only when isStart is true does the view try memory and
	 * then the disk file immediately.
	 */
	public void loadImage(String url, boolean isStart) {

		setUrl(url);
		if (StringUtil.isNullOrEmpty(url)) {
			setImageDrawable(defaultDrawable);
		} else {
			
			if (!imageManager.isImageCached(url)) {
				downloadImage(url);
			}
			
			if (isStart) {
				Bitmap bitmap = cache.getBitmap(url);
				if (bitmap != null) {
					setImageBitmap(bitmap);
				} else if(imageManager.isImageCached(url)){
					File imagefile = imageManager.getImageCacheFile(url);
					if(imagefile != null){
						try{
							// decodeFile returns null for an unreadable file, which leads to a
							// fresh download below.
							bitmap = android.graphics.BitmapFactory.decodeFile(imagefile.getPath());
							if(bitmap != null){
                                setImageBitmap(bitmap);
                                // Storing the decoded bitmap lets later calls for the same URL
                                // skip the disk read.
                                cache.putBitmap(url, bitmap);
							}else{
								downloadImage(url);
							}
						}catch(OutOfMemoryError error){
							error.printStackTrace();
							if(bitmap != null){
								bitmap.recycle();
							}
							if (defaultDrawable != null) {
								setImageDrawable(defaultDrawable);
							}
						}
					}
				}else{
					try{
						downloadImage(url);
					}catch(OutOfMemoryError error){
						error.printStackTrace();
						if(bitmap != null){
							bitmap.recycle();
						}
						if (defaultDrawable != null) {
							setImageDrawable(defaultDrawable);
						}
					}
				}
			}
		}
	}

	private void downloadImage(String url){
		ImageDownloadThread task = new ImageDownloadThread(this, url);
		downloadExecutor.execute(task);
	}

	/**
	 * 将输入流的全部内容读取为字节数组，读完后关闭流
	 * 
	 * @param inputStream
	 * @throws IOException
	 */
	public static byte[] readStream(InputStream inputStream)
			throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		byte[] buffer = new byte[1024];

		int readLen = 0;

		// read returns -1 at the end of the stream; each pass copies up to 1024 bytes, so a
		// 2500-byte stream arrives as 1024, 1024 and 452.
		while ((readLen = inputStream.read(buffer)) != -1) {

			out.write(buffer, 0, readLen);

		}
		// The caller's stream is closed too, so it cannot be reused after this call.
		out.close();
		inputStream.close();

		return out.toByteArray();
	}
	
	public void setFilter(boolean filterEnabled){
		this.filterEnabled = filterEnabled;
	}
	
	/**
	 * This setScale overload stores a float factor, while the boolean overload below sets
	 * scaleEnabled; the argument type picks which one runs.
	 */
	public void setScale(float scale){
		this.scale = scale;
	}
	public float getScale(){
		return scale;
	}
	public void setScale(boolean scaleEnabled){
		this.scaleEnabled = scaleEnabled;
	}
	public void setsWidth(int width){
		imageWidth = width;
	}
	public void setsHeight(int height){
		imageHeight = height;
	}
	
	public int getsHeight(){
		return imageHeight;
	}
	private void setUrl(String url){
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// An exception thrown while drawing is logged and dropped, so it does not reach the view
		// system.
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
