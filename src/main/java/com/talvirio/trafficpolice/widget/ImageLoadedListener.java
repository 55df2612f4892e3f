/*
 * Callback for ImageManager loads that puts a freshly cached image into a WebImageView. It reads
 * the bitmap from the cache, falls back to the view's current drawable, and rescales it to the
 * view's source size when scaling is on. It then shows the bitmap and stores it in the view's LRU
 * cache.
 */
package com.talvirio.trafficpolice.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.cylalix.wicity.core.cache.CacheableBitmapWrapper;
import com.cylalix.wicity.core.manager.ImageManager;

class ImageLoadedListener implements ImageManager.ImageLoadListener {
    final WebImageView view;
    
    ImageLoadedListener(WebImageView view) {
        this.view = view;
    }
    
    @Override
    public void onImageLoaded(String url) {
        // Ignores loads for any URL other than the one the view now holds, so an older request
        // that finishes late cannot overwrite a newer image.
        if (TextUtils.equals(url, view.url)) {
            if (ImageManager.getInstance().isImageCached(url)) {
                Bitmap bitmap = ImageManager.getInstance().loadBitmapFromCacheByUrl(url);
                
                if (bitmap == null) {
                    bitmap = WebImageView.toBitmap(view.getDrawable());
                }
                
                if (bitmap != null) {
                    if (view.scaleEnabled) {
                        int originalWidth = bitmap.getWidth();
                        int originalHeight = bitmap.getHeight();
                        // Each axis has its own factor toward sourceWidth by sourceHeight: a
                        // 200x100 bitmap with a 100x100 source gives sx 0.5 and sy 1.0, so the
                        // result is 100x100.
                        float sx = (float) view.sourceWidth / originalWidth;
                        float sy = (float) view.sourceHeight / originalHeight;
                        Matrix matrix = new Matrix();
                        matrix.postScale(sx, sy);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight,
                                                     matrix, true);
                    }
                    
                    CacheableBitmapWrapper wrapper = new CacheableBitmapWrapper(url,
                                                                                bitmap);
                                                                                
                    if (wrapper.hasValidBitmap()) {
                        view.setImageCachedBitmap(wrapper);
                        view.lruCache.put(wrapper);
                    }
                }
            }
        }
    }
}
