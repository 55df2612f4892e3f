/*
 * Background thread that fetches an image URL for a TYWebImageView and decodes it. It stores the
 * raw bytes in the view's cache file for that URL, then posts the bitmap to imageHandler and adds
 * it to the view's in-memory cache. The thread runs at the lowest priority so downloads yield to
 * the UI thread. A network failure ends the thread quietly with no message sent.
 */
package com.talvirio.trafficpolice.widget;

import android.graphics.Bitmap;
import android.os.Message;
import android.os.Process;

import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

class ImageDownloadThread extends Thread {
    final TYWebImageView imageView;
    private final String url;

    ImageDownloadThread(TYWebImageView view, String url) {
        imageView = view;
        this.url = url;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        InputStream is;
        try {

            final HttpClient hc = new DefaultHttpClient();
            final HttpGet hg = new HttpGet(url);
            HttpEntity he;
            final HttpResponse hr = hc.execute(hg);
            he = hr.getEntity();
            // Buffering the entity loads the whole response body into memory before decoding
            // starts.
            final BufferedHttpEntity bhe = new BufferedHttpEntity(he);
            is = bhe.getContent();
            if (is == null)
                throw new RuntimeException("stream is null");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        byte[] bytes = null;
        Bitmap bmp = null;
        try {
            try {
                bytes = TYWebImageView.readStream(is);
                if (bytes != null) {
                    bmp = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            } catch (OutOfMemoryError e) {
                // After an OutOfMemoryError in decoding, bytes is set while bmp stays null; the
                // bytes are still written and a null bitmap is posted, which ImageLoadHandler
                // answers with the default drawable.
                if (bmp != null) {
                    bmp.recycle();
                }
                e.printStackTrace();
            } finally {
                is.close();
            }
            FileOutputStream fos = new FileOutputStream(
                    imageView.imageManager.getImageCacheFile(url));
            try {
                fos.write(bytes);
            } finally {
                fos.close();
            }
            Message msg = imageView.imageHandler.obtainMessage(0, bmp);
            imageView.imageHandler.sendMessage(msg);

            imageView.cache.putBitmap(url, bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
