/*
 * Receives an ImageLoader2 result, possibly null: right away on a cache hit, otherwise later
 * through the loader's handler.
 */
package com.talvirio.android.hightway.util;

import android.graphics.drawable.Drawable;

/**
 * 图片加载完成回调
 *
 * 调用{@link ImageLoader2#loadDrawable(String, DrawableCallback,int)}
 * 时需实现本回调方法
 */
public interface DrawableCallback {

    public void onDrawableLoaded(Drawable drawable);

}
