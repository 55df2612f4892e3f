/*
 * Tab bar above a ViewPager. Callers add pages with titles, then call initPages once to create one
 * title per page, size the indicator from the screen width and bind the pager adapter. Clicking a
 * title switches the pager to that page, and the page-change and layout listeners receive this
 * view and read its fields. The first title gets a highlight background and is padded with spaces
 * to the length of the longest title.
 */
package com.talvirio.android.hightway.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.adapter.PagesPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerWithIndicatorTrafficInfor extends LinearLayout implements
		View.OnClickListener {

	private LinearLayout titleContainer;
	/**
	 * One per title, in the same order as pages, so index i in both lists refers to the same page.
	 */
	List<TextView> titleViews;
	private ViewPager viewPager;
	List<View> pages;
	ImageView indicator;
	Context context;
	private List<String> titles;
	private LayoutInflater inflater;
	/**
	 * Length in characters of the longest title added, used to pad the first title.
	 */
	int maxTitleLength = 0;

	public ViewPagerWithIndicatorTrafficInfor(Context context) {
		this(context, null);
	}

	public ViewPagerWithIndicatorTrafficInfor(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		setOrientation(VERTICAL);
		pages = new ArrayList<View>();
		titles = new ArrayList<String>();
		titleViews = new ArrayList<TextView>();
		initViews();
	}

	private void initViews() {
		View view = inflater.inflate(
				R.layout.view_pagerview_with_indicator_lib, null);
		titleContainer = (LinearLayout) view
				.findViewById(R.id.llPagerViewWithIndicatorTitles);
		viewPager = (ViewPager) view
				.findViewById(R.id.vpPagerViewWithIndicatorContent);
		indicator = (ImageView) view
				.findViewById(R.id.ivPagerViewWithIndicatorIndicator);
		// The indicator starts hidden.
		indicator.setVisibility(View.GONE);
		indicator.setImageResource(R.drawable.icon_lukuangshipin_tag_selected);
		addView(view);
	}

	/**
	 * Must be called before initPages, because titles added afterwards get no title view.
	 */
	public void addPage(String title, View page) {
		titles.add(title);
		page.setTag(false);
		pages.add(page);

		if (title.length() > maxTitleLength) {
			maxTitleLength = title.length();
		}
	}

	/**
	 * Screen width divided by the page count, set in initPages. For example, 1080 px over 3 pages
	 * gives 360.
	 */
	int indicatorWidth;

	/** The indicator spans its title's whole width, so it has no margin. */
	int indicatorMargin = 0;

	/**
	 * Needs at least one added page. With none, the width calculation divides by zero and
	 * titleViews.get(0) fails.
	 */
	public void initPages() {
		for (String pageTitle : titles) {
			TextView title = new TextView(context);
			title.setText(pageTitle);
			title.setGravity(Gravity.CENTER);
			// Each title's tag is its own text, and onClick uses the tag to find the page index.
			title.setTag(pageTitle);
			title.setTextColor(Color.BLACK);
			title.setTextSize(16);
			LayoutParams params = new LayoutParams(+android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			// Equal weights split the container's width evenly among the titles.
			params.weight = 1;
			title.setLayoutParams(params);
			title.setOnClickListener(this);
			titleContainer.addView(title);
			titleViews.add(title);
		}

		DisplayMetrics metric = new DisplayMetrics();
		((Activity) getContext()).getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		int screenW = metric.widthPixels;

		indicatorWidth = screenW / titles.size();

		indicator.getViewTreeObserver().addOnGlobalLayoutListener(
				new PagerLayoutListener(this));
		// Half a slot width, which is the centre of the first title. For example, 1080 px over 3
		// pages gives 180.
		indicatorOffset = screenW / titles.size() / 2;
		Matrix matrix = new Matrix();
		// The image matrix only moves the drawable when the ImageView's scale type is MATRIX.
		matrix.postTranslate(indicatorOffset, 0);
		indicator.setImageMatrix(matrix);
		viewPager.setOnPageChangeListener(new PagerPageChangeListener(this));
		viewPager.setAdapter(new PagesPagerAdapter(pages));
		viewPager.setCurrentItem(0);
		titleViews.get(0).setTextColor(Color.WHITE);

		titleViews.get(0).setBackgroundResource(R.drawable.header_indicator);

		titleViews.get(0).setPadding(10, 0, 10, 0);

		// Pads the first title with the same number of spaces on both sides, up to the longest
		// length. For example, with titles "ab" and "abcd", "ab" becomes "  ab  ".
		if (titleViews.get(0).getText().length() < maxTitleLength) {
			StringBuffer blankStringBuffer = new StringBuffer();
			for (int i = 0; i < (maxTitleLength - titleViews.get(0).getText()
					.length()); i++) {
				blankStringBuffer.append(" ");
			}
			titleViews
					.get(0)
					.setText(
							blankStringBuffer.toString()
									+ titleViews.get(0).getText()
									+ blankStringBuffer.toString());
		}
	}

	int currentPage;
	// 保存指示器要偏移的position
	int indicatorOffset;

	@Override
	public void onClick(View v) {
		for (int i = 0; i < titleViews.size(); i++) {
			// Tags are compared by reference, so the clicked title always matches itself. If two
			// titles share one String instance, both match and the last one sets the page.
			if (titleViews.get(i).getTag() == v.getTag()) {
				viewPager.setCurrentItem(i);
			}
		}
	}

	public int getViewPagerCurrentItem() {
		return viewPager.getCurrentItem();
	}

	/**
	 * Set through setClick and null until then.
	 */
	PageSelectCallback pageClickListener;

	public void setClick(PageSelectCallback listener) {
		this.pageClickListener = listener;
	}
}
