/*
 * Lays out its children as full-width pages side by side and moves between them by scrolling its
 * own content. A drag scrolls the content directly. On release, snapToScreen animates to a page
 * with the Scroller, and computeScroll steps that animation each frame. curScreen is the page
 * shown, and it survives relayout.
 */
package com.talvirio.trafficpolice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Pages side by side, each as wide as the layout; a drag turns to the next or the previous page,
 * and the listener is told the page that comes up.
 */
public class ScrollLayout extends ViewGroup {

	private final Scroller scroller;
	private int curScreen;
	private float downX;
	private float lastX;
	private OnPageSelectedListener pageListener;

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}

	public int getCurScreen() {
		return curScreen;
	}

	public void setPageListener(OnPageSelectedListener listener) {
		this.pageListener = listener;
	}

	@Override
	public void removeAllViews() {
		super.removeAllViews();
		curScreen = 0;
		scrollTo(0, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		// Keeps the current page in view after a relayout or size change.
		scrollTo(curScreen * width, 0);
	}

	/** Turns to the page, which the listener is then told. */
	public void snapToScreen(int screen) {
		int target = Math.max(0, Math.min(screen, getChildCount() - 1));
		int dx = target * getWidth() - getScrollX();
		// The duration in milliseconds equals the distance in pixels. For example, in a 480-wide
		// layout going from scrollX 600 to page 1, dx is -120 and the slide lasts 120 ms.
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx));
		invalidate();
		if (target != curScreen) {
			curScreen = target;
			if (pageListener != null) {
				pageListener.onPageSelected(curScreen);
			}
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Both values are set here because once a move is intercepted, onTouchEvent gets no
			// down event of its own.
			downX = lastX = event.getX();
		}
		// Takes over the gesture once the finger has moved more than 10 pixels sideways.
		return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 10;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = event.getX();
			return true;
		case MotionEvent.ACTION_MOVE:
			scrollBy((int) (lastX - event.getX()), 0);
			lastX = event.getX();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float moved = event.getX() - downX;
			// A drag past a quarter of the width turns the page. In a 480-wide layout, moving left
			// more than 120 px goes to the next page, and shorter drags snap back.
			if (moved < -getWidth() / 4f) {
				snapToScreen(curScreen + 1);
			} else if (moved > getWidth() / 4f) {
				snapToScreen(curScreen - 1);
			} else {
				snapToScreen(curScreen);
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
