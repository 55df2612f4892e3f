/*
 * Loads images by URL through two cache levels: an in-memory map of soft references keyed by the
 * URL's last path segment, and files on external storage written by DownloadTask. loadDrawable
 * serves memory hits at once and otherwise queues a DownloadTask on a five-thread pool. That task
 * calls decodeFile or downloadDrawable, fills the map and posts the result back through handler.
 * Handler() binds to the looper of the thread that builds the loader, so a loader built on the
 * main thread delivers callbacks there.
 */
package com.talvirio.android.hightway.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;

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
 * 下载图片并缓存，不改变原图片资源的长宽尺寸
 */
public class ImageLoader2 {

    /**
     * drawable 软引用缓存
     */
    Map<String, SoftReference<Drawable>> drawableCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Drawable>>());

    /**
     * 线程池
     */
    private ExecutorService threadPool = Executors.newFixedThreadPool(5);

    /**
     * Created with the constructing thread's looper, which must exist when the loader is built.
     */
    final Handler handler = new Handler();

    /**
     * 先从缓存中取图片，没有则提交下载任务并返回null
     */
    public Drawable loadDrawable(final String path, final DrawableCallback callback,int quality) {
        // The key is the text after the last slash, so "a/b/c.png" gives "c.png". A path with no
        // slash is used whole, and two URLs that end in the same file name share one entry and one
        // file.
        String fileName = path.substring(path.lastIndexOf("/") + 1);

        // 如果缓存过就从缓存中取出数据
        if (drawableCache.containsKey(fileName)) {
            SoftReference<Drawable> softReference = drawableCache.get(fileName);
            // A soft reference the garbage collector has cleared falls through to a new download
            // task.
            Drawable drawable = softReference.get();
            if (drawable != null) {
                // On a hit the callback runs synchronously on the caller's thread, and the
                // drawable is also returned.
                callback.onDrawableLoaded(drawable);
                return drawable;
            }
        }
        //开启线程下载
        threadPool.submit(new DownloadTask(this,fileName,path,callback,quality));//开始处理
        // null tells the caller that the callback will run later from handler.
        return null;
    }



    /**
     * Returns null when the file is missing or cannot be decoded; errors while closing are
     * ignored.
     */
    final Drawable decodeFile(File f){
        Drawable drawable = null;
        try {
            FileInputStream fis = new FileInputStream(f);
            try {
                drawable = Drawable.createFromStream(fis,f.getName());
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }

        } catch (FileNotFoundException e) {
        }
        return drawable;
    }

    /**
     * Connects with a 10-second timeout, decodes the stream, then writes the bitmap as PNG to
     * cacheDir/fileName, passing quality to compress. Errors from opening or writing the file are
     * swallowed, so the decoded drawable is still returned. Any other exception, including a null
     * or non-bitmap drawable reaching the cast, is logged and rethrown as RuntimeException, which
     * DownloadTask turns into a null delivery.
     */
    protected Drawable downloadDrawable(String uri,String fileName,File cacheDir,int quality)  {
        try {
            URL url=new URL(uri);
            //打开连接
            URLConnection conn=url.openConnection();
            //设置超时间为10秒
            conn.setConnectTimeout(10*1000);
            //连接上才进行下载
            conn.connect();
            //获取资源为流的形式
            InputStream is=conn.getInputStream();
            Drawable drawable=null;
            try {
                drawable = Drawable.createFromStream(is, "image.jpg");
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }

            File f = new File(cacheDir, fileName);
            try {
                // The file exists from this point on; if the bitmap step throws, it stays empty,
                // and DownloadTask treats an empty file as absent.
                f.createNewFile();
                FileOutputStream fos = new FileOutputStream(f);
                try {
                    // Because the image is re-encoded through its bitmap, the cached file is PNG
                    // whatever the source format was.
                    Bitmap bitmap=((BitmapDrawable)drawable).getBitmap();
                    bitmap.compress(Bitmap.CompressFormat.PNG,quality, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException e) {

            } catch (IOException e) {

            }
            return drawable;
        } catch (Exception e) {
            Log.e("imageDownloader168", e.getMessage());
            throw new RuntimeException(e);
        }
    }

}
