/*
 * Loads one image on a pool thread. A non-empty file already in the yuexingzhe folder on external
 * storage is decoded; otherwise the image is downloaded and saved through ImageLoader2. The result
 * goes into the loader's soft-reference cache, and a DrawableDelivery posted to the loader's
 * handler passes it to the callback. On any exception the callback still runs, with null.
 */
package com.talvirio.android.hightway.util;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.lang.ref.SoftReference;

/**
 * 从本地缓存读取或从网络下载图片的任务
 */
class DownloadTask implements Runnable {
    final ImageLoader2 imageLoader;
    /**
     * DrawableDelivery reads this field on the handler's thread; it is null when loading failed.
     */
    Drawable drawable;
    String fileName;
    String url;
    DrawableCallback callback;
    int quality;

    public DownloadTask(ImageLoader2 imageLoader,String fileName,String url, DrawableCallback callback,int quality) {
        this.imageLoader = imageLoader;
        this.drawable=null;
        this.fileName = fileName;
        this.url=url;
        this.callback = callback;
        this.quality=quality;
    }



    @Override
    public void run() {
        try {

            // The folder is created on first use and is shared by every task.
            String Dir=Environment.getExternalStorageDirectory()+"/yuexingzhe/";
            File cacheDir = new File(Dir);
            if (!cacheDir.exists()){
                cacheDir.mkdirs();
            }
            File file=new File(cacheDir,fileName);
            // A zero-length file counts as missing and is fetched again.
            if (file.exists()&&file.length()>0){
                drawable=imageLoader.decodeFile(file);
            }else{
                drawable=imageLoader.downloadDrawable(url,fileName,cacheDir,this.quality);
            }

            synchronized (imageLoader.drawableCache) {
                // A null result is cached as well; its reference then reads null, so the next
                // loadDrawable for this name queues a new task.
                imageLoader.drawableCache.put(fileName, new SoftReference<Drawable>(drawable));
            }
            imageLoader.handler.post(new DrawableDelivery(this));//主线程更新UI

        } catch (Exception e) {
            Log.e("imageDownloader", String.valueOf(e.getMessage()), e);
            // The callback runs even on failure and receives null.
            drawable = null;
            imageLoader.handler.post(new DrawableDelivery(this));//主线程更新UI
        }
    }
}
