/*
 * Builds two full-screen image pages and shows them in a ViewPager through GuidePagerAdapter,
 * which is given this activity. Each touch event first goes to a GestureDetector driven by
 * GuideFlingListener, and only events it does not consume reach the pager. onPageSelected keeps
 * currentPage in step with the page on screen.
 */
package com.talvirio.android.hightway.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.talvirio.android.hightway.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 高速路况引导页: two pages of help. On the last page a tap or a fling to the left closes it.
 */
public class ActivityGaosuRoadInfoGuide extends Activity implements ViewPager.OnPageChangeListener {

	/**
	 * Filled in onCreate before the adapter is set, so the adapter sees both pages from the start.
	 */
	List<View> views = new ArrayList<View>();
	/**
	 * Index of the page on screen, kept by onPageSelected; 0 is the first page.
	 */
	int currentPage = 0;
	private GestureDetector gestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gaosu_guide_lib);
		for (int page : new int[] { R.drawable.gaosu01, R.drawable.gaosu02 }) {
			ImageView view = new ImageView(this);
			view.setImageResource(page);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			views.add(view);
		}
		ViewPager viewPager = (ViewPager) findViewById(R.id.vp);
		viewPager.setAdapter(new GuidePagerAdapter(this));
		viewPager.setOnPageChangeListener(this);
		gestureDetector = new GestureDetector(this, new GuideFlingListener(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A consumed event stops here, so the pager never sees it; otherwise normal dispatch runs.
		if (gestureDetector.onTouchEvent(ev)) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
	}

	/**
	 * Required by OnPageChangeListener; nothing to do for scrolling.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
