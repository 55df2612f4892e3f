/*
 * Shows a cached wrapper's bitmap in an ImageView and keeps a reference to that wrapper.
 */
package com.cylalix.wicity.core.cache;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view that shows a cached bitmap. */
public class CacheableImageView extends ImageView {

	private CacheableBitmapWrapper displayed;

	public CacheableImageView(Context context) {
		super(context);
	}

	public CacheableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A null wrapper clears both the field and the shown image.
	 */
	public void setImageCachedBitmap(CacheableBitmapWrapper wrapper) {
		displayed = wrapper;
		setImageBitmap(wrapper == null ? null : wrapper.getBitmap());
	}
}
