/*
 * Single-method callback through which the image loader delivers a loaded drawable.
 */
package com.talvirio.trafficpolice.utils;

import android.graphics.drawable.Drawable;

/**
 * 回调接口
 */
public interface ImageCallback {
	public void onDrawableLoaded(Drawable drawable);
}
