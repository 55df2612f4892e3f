/*
 * Draws the visible part of a bitmap scaled into the view. A matrix model holds the zoom and
 * centre point, and a scale model holds how the view's shape compares with the picture's. Touches
 * go through ZoomTouchListener to ZoomGestureObserver, which updates the matrix model. The view
 * observes that model and redraws on each change.
 */
package com.talvirio.trafficpolice.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * A picture that the finger pans and two fingers zoom. The matrix model holds the point of the
 * picture at the view's centre (as fractions of its size) and the zoom; the scale model holds how
 * the picture's shape compares with the view's.
 */
public class ZoomImageView extends View implements Observer {

	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect source = new Rect();
	private final Rect target = new Rect();
	private final ZoomScaleModel scaleModel;
	private final ZoomGestureObserver gestureObserver;
	private Bitmap bitmap;

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleModel = new ZoomScaleModel(this);
		gestureObserver = new ZoomGestureObserver(this);
		gestureObserver.setScaleModel(scaleModel);
		// Registering as an observer is what makes gesture changes redraw the view, through
		// update.
		gestureObserver.getMatrixModel().addObserver(this);
		ZoomTouchListener touchListener = new ZoomTouchListener(this);
		touchListener.setGestureObserver(gestureObserver);
		setOnTouchListener(touchListener);
	}

	/** Shows the picture whole, centred. */
	public void setImage(Bitmap bitmap) {
		this.bitmap = bitmap;
		ZoomMatrixModel matrix = gestureObserver.getMatrixModel();
		matrix.setScale(1);
		matrix.setOffsetX(0.5f);
		matrix.setOffsetY(0.5f);
		// The scale model needs both the view and bitmap sizes. Before the view is laid out this
		// call does nothing, and onSizeChanged fills the scale in later.
		updateScale();
		matrix.notifyObservers();
		invalidate();
	}

	private void updateScale() {
		if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
			scaleModel.updateScale(getWidth(), getHeight(), bitmap.getWidth(), bitmap.getHeight());
			scaleModel.notifyObservers();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateScale();
	}

	@Override
	public void update(Observable observable, Object data) {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null || scaleModel.getScale() == 0) {
			return;
		}
		ZoomMatrixModel matrix = gestureObserver.getMatrixModel();
		int viewWidth = getWidth();
		int viewHeight = getHeight();
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		// zoomX is view pixels per bitmap pixel, so viewWidth / zoomX is how many bitmap pixels
		// fit across the view.
		float zoomX = matrix.getMaxOffsetX(scaleModel.getScale()) * viewWidth / bitmapWidth;
		float zoomY = matrix.getMaxOffsetY(scaleModel.getScale()) * viewHeight / bitmapHeight;
		// The source rectangle is centred on the offset point. A 1000-wide bitmap, a 500-wide
		// view, zoomX 0.5 and offset 0.5 give left 500 - 500 = 0 and right 1000.
		source.left = (int) (matrix.getOffsetX() * bitmapWidth - viewWidth / (zoomX * 2));
		source.top = (int) (matrix.getOffsetY() * bitmapHeight - viewHeight / (zoomY * 2));
		source.right = (int) (source.left + viewWidth / zoomX);
		source.bottom = (int) (source.top + viewHeight / zoomY);
		target.set(getPaddingLeft(), getPaddingTop(), viewWidth - getPaddingRight(), viewHeight - getPaddingBottom());
		// Where the picture does not reach the view's edge, the view's edge moves in with it.
		if (source.left < 0) {
			// For example, a source.left of -100 at zoomX 0.5 moves target.left in by 50 view
			// pixels, so the picture is not stretched to fill the gap.
			target.left += (int) (-source.left * zoomX);
			source.left = 0;
		}
		if (source.right > bitmapWidth) {
			target.right -= (int) ((source.right - bitmapWidth) * zoomX);
			source.right = bitmapWidth;
		}
		if (source.top < 0) {
			target.top += (int) (-source.top * zoomY);
			source.top = 0;
		}
		if (source.bottom > bitmapHeight) {
			target.bottom -= (int) ((source.bottom - bitmapHeight) * zoomY);
			source.bottom = bitmapHeight;
		}
		canvas.drawBitmap(bitmap, source, target, paint);
	}
}
