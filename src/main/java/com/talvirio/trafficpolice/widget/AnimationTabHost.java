package com.talvirio.trafficpolice.widget;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab host of the grouped screens: each intent's activity runs in the host ActivityGroup and
 * its window becomes a page of the pager; the tab row above follows the pages with a sliding
 * cursor.
 */
public class AnimationTabHost extends LinearLayout {

	int currentIndex;
	int defaultIndex;
	int sliderOffset;
	int sliderWidth;
	View cursorView;
	PageChangeCallback pageChangeListener;
	private final AnimationTabWidget tabWidget;
	private final ViewPager viewPager;

	public AnimationTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.animation_tab_host, this, true);
		tabWidget = (AnimationTabWidget) findViewById(R.id.animation_tab_widget);
		viewPager = (ViewPager) findViewById(R.id.animation_tab_pager);
		cursorView = tabWidget.getCursorView();
	}

	public AnimationTabWidget getAnimationTabWidget() {
		return tabWidget;
	}

	public void setOnPageChnageListener(PageChangeCallback listener) {
		this.pageChangeListener = listener;
	}

	/** Starts the activity of each intent as a page and shows the page at the index. */
	public void setTabIntents(List<Intent> intents, int index) {
		ActivityGroup group = (ActivityGroup) getContext();
		List<View> pages = new ArrayList<View>();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < intents.size(); i++) {
			Intent intent = intents.get(i);
			pages.add(group.getLocalActivityManager().startActivity("tab" + i, intent).getDecorView());
			titles.add(titleOf(intent));
		}
		int count = Math.max(1, intents.size());
		sliderOffset = 0;
		sliderWidth = getResources().getDisplayMetrics().widthPixels / count;
		tabWidget.setTabs(titles, sliderWidth, viewPager);
		defaultIndex = index;
		currentIndex = 0;
		viewPager.setAdapter(new ViewListPagerAdapter(this, pages));
		// The page at the index is shown before the animator listens: the animator moves its cursor
		// to that index itself, and selecting its current page again has no slide to run.
		viewPager.setCurrentItem(index);
		final TabSlideAnimator animator = new TabSlideAnimator(this, count);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float offset, int offsetPixels) {
				animator.onPageScrolled(position, offset, offsetPixels);
			}

			@Override
			public void onPageSelected(int position) {
				animator.onPageSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				animator.onPageScrollStateChanged(state);
			}
		});
	}

	public void setIntents(List<Intent> intents, int index) {
		setTabIntents(intents, index);
	}

	public void setTabs(List<Intent> intents, int index) {
		setTabIntents(intents, index);
	}

	public void setupTabs(List<Intent> intents, int index) {
		setTabIntents(intents, index);
	}

	public void a(List<Intent> intents, int index) {
		setTabIntents(intents, index);
	}

	/** The "tab_name" (NoticeView) or "title_name" (WeiboActivity) extra, else the activity's label. */
	private String titleOf(Intent intent) {
		String name = intent.getStringExtra(intent.hasExtra("tab_name") ? "tab_name" : "title_name");
		if (name != null) {
			return name;
		}
		try {
			ActivityInfo info = getContext().getPackageManager().getActivityInfo(intent.getComponent(), 0);
			return info.loadLabel(getContext().getPackageManager()).toString();
		} catch (Exception e) {
			return "";
		}
	}
}
