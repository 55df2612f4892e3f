/*
 * Process-wide singleton cache that maps string keys to bitmaps through soft references, so the
 * garbage collector can reclaim bitmaps under memory pressure. Both maps are WeakHashMaps, so an
 * entry also disappears once its key string is no longer strongly reachable elsewhere.
 */
package com.talvirio.trafficpolice.widget;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.WeakHashMap;

public class BitmapCache {
    private static BitmapCache instance = new BitmapCache();

    public static BitmapCache getInstance() {
        return instance;
    }

    private WeakHashMap<String, SoftReference<Bitmap>> bitmapCache = new WeakHashMap<String, SoftReference<Bitmap>>();

    private WeakHashMap<String, WeakHashMap<String, SoftReference<Bitmap>>> groupCache = new WeakHashMap<String, WeakHashMap<String, SoftReference<Bitmap>>>();

    /**
     * Returns null on a miss, or when the bitmap was reclaimed or recycled; in those two cases the
     * entry is replaced by a reference to null.
     */
    public Bitmap getBitmap(String key) {

        if (bitmapCache.containsKey(key)) {
            SoftReference<Bitmap> sbmp = bitmapCache.get(key);
            Bitmap bmp = null;
            if (sbmp != null) {
                bmp = sbmp.get();
                if (bmp == null || bmp.isRecycled()) {
                    putBitmap(key, null);
                } else {
                    return bmp;
                }
            }

        }
        return null;
    }

    public void putBitmap(String key, Bitmap bmp) {
        SoftReference<Bitmap> sbmp = new SoftReference<Bitmap>(bmp);

        bitmapCache.put(key, sbmp);
    }

}
