/*
 * ImageView built on CacheableImageView that reads a default drawable from its WebImageView
 * styleable attributes and creates a BitmapLruCache for each instance. setURLAsync shows that
 * default drawable when one is set. The other members store scale, filter and source-size values
 * for other code to read. Two helpers convert a Drawable to a Bitmap and measure the area inside
 * the padding.
 */
package com.talvirio.trafficpolice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.talvirio.trafficpolice.R;
import com.cylalix.wicity.core.cache.BitmapLruCache;
import com.cylalix.wicity.core.cache.CacheableImageView;
import com.cylalix.wicity.core.manager.ImageManager;

import java.util.WeakHashMap;

/**
 * 远程网络图片，内部带缓存机制
 */
public class WebImageView extends CacheableImageView {

    static int cacheSize = 20 * 1024;
    boolean scaleEnabled;
    int sourceWidth;
    int sourceHeight;
    String url;
    BitmapLruCache lruCache;
    private Drawable defaultDrawable;
    /**
     * Weak keys: an entry can disappear once its String key is no longer referenced anywhere else.
     */
    WeakHashMap<String, Bitmap> bitmapCache = new WeakHashMap();
    private boolean filter;
    private float scale;

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WebImageView);
        // A missing attribute yields null, leaving no default drawable; recycle must follow
        // reading, and the array can't be used after it.
        defaultDrawable = array.getDrawable(0);
        array.recycle();
        lruCache = new BitmapLruCache(context);
    }


    public WebImageView(Context context) {
        this(context, null);
    }

    private ImageManager.ImageLoadListener loadListener = new ImageLoadedListener(this);


    /**
     * With no default drawable set, the view's current image stays as it is.
     */
    public void setURLAsync(String url) {
        if (this.defaultDrawable != null)
            setImageDrawable(defaultDrawable);
    }




    public void setDefautDrawable(Drawable defautDrawable) {
        this.defaultDrawable = defautDrawable;
    }

    /**
     * A BitmapDrawable's own backing bitmap is returned, not a copy. Other drawables are drawn
     * into a new bitmap of their intrinsic size. A null argument returns null.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable != null) {
            if ((drawable instanceof BitmapDrawable)) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // -1 is PixelFormat.OPAQUE, so opaque drawables get RGB_565 and all others
                // ARGB_8888. createBitmap throws when the intrinsic width or height is 0 or -1, as
                // with a plain ColorDrawable.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

                Canvas canvas = new Canvas(bitmap);
                // Bounds must be set before draw, or the drawable paints into whatever bounds it
                // had before.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable.draw(canvas);
            }
        }
        return bitmap;
    }


    /**
     * Content width: for example, 200 wide with 10 padding on each side gives 180; before layout
     * it is 0 minus the padding, so it can be negative.
     */
    public int getVWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getVHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }


    public void setFilter(boolean filter) {
        this.filter = filter;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }


    public float getScale() {
        return this.scale;
    }

    /**
     * Overload chosen by argument type: a boolean sets scaleEnabled, while a float sets scale.
     */
    public void setScale(boolean scale) {
        this.scaleEnabled = scale;
    }


    public void setsWidth(int value) {
        sourceWidth = value;
    }

    public void setsHeight(int value) {
        sourceHeight = value;
    }

    public int getsHeight() {
        return sourceHeight;
    }
}
