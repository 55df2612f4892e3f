package com.talvirio.trafficpolice.activity.businessguide;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide pages opened from the settings list. GuidePagerAdapter shows the views of this list,
 * and a leftward fling on the last page (13) closes the guide.
 */
public class ActivityGuide extends Activity {

	final List<View> views = new ArrayList<View>();
	int currentPage = 0;
	private GestureDetector gestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		for (int i = 0; i < 14; i++) {
			TextView page = new TextView(this);
			page.setGravity(Gravity.CENTER);
			page.setBackgroundResource(R.drawable.help);
			page.setText("使用指南 " + (i + 1) + "/14");
			views.add(page);
		}
		ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
		pager.setAdapter(new GuidePagerAdapter(this));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currentPage = position;
			}
		});
		gestureDetector = new GestureDetector(this, new BusinessGuideFlingDetector(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	/** A leftward fling past the last page ends the guide. */
	void onSwipeLeft() {
		finish();
	}
}
