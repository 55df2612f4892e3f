/*
 * Stacks a row of text tabs, an indicator bar and a support ViewPager vertically. Callers register
 * each page with addPage, then call setupTabs once. setupTabs builds one tab per title, sizes the
 * indicator to one tab's width, attaches the pager adapter and IndicatorPageListener, and opens
 * the starting page. Clicking a tab moves the pager to that page; selectedIndex, itemWidth and
 * indicatorOffset are kept here for the page listener.
 */
package com.talvirio.trafficpolice.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.PageViewAdapter;
import com.cylalix.wicity.core.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager及Indicator
 *
 */
public class ViewPagerWithIndicator extends LinearLayout implements View.OnClickListener {
	
	private List<String> titles;
	private LayoutInflater inflater;
	/**
	 * Kept in step with titles: index i of both lists is the same page.
	 */
	private List<View> pageViews;
	
	Context context;

	IndicatorSelectListener pageListener;

	private android.support.v4.view.ViewPager viewPager;
	private LinearLayout tabContainer;
	private List<TextView> tabViews;
	ImageView indicatorView;
	/**  动画图片偏移量 */
	int indicatorOffset;
	/**  当前页卡编号*/
	int selectedIndex;
	/**  单个标签页的宽度 */
	int itemWidth;

	public ViewPagerWithIndicator(Context context) {
		this(context, null);
	}
	
	public ViewPagerWithIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		
		setOrientation(LinearLayout.VERTICAL);
		pageViews = new ArrayList<View>();
		titles = new ArrayList<String>();
		tabViews = new ArrayList<TextView>();
		
		initView();
	}
	
	private void initView() {
		View view = inflater.inflate(R.layout.view_pager, null);
		tabContainer = (LinearLayout)view.findViewById(R.id.tab_container);
		viewPager = (android.support.v4.view.ViewPager)view.findViewById(R.id.view_pager);
        indicatorView = (ImageView)view.findViewById(R.id.indicator);
		
		addView(view);
	}
	
	public void setPageListener(IndicatorSelectListener pageListener) {
		this.pageListener = pageListener;
	}
	
	public void addPage(String title, View page) { 
		titles.add(title);
		pageViews.add(page);
	}
	
	/**
	 * Call it after every addPage. With no titles, the width division below throws
	 * ArithmeticException, and a second call would add a duplicate set of tabs.
	 */
	public void setupTabs(int currentPage) {
		for (final String title: titles) {
			TextView tabView = new TextView(context);
			tabView.setText(title);
			tabView.setGravity(Gravity.CENTER);
			tabView.setTag(title);
			tabView.setTextColor(Color.BLACK);
			tabView.setTextSize(21);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT);
			// With width wrap_content and equal weight, the spare row width is shared out evenly
			// among the tabs.
			params.weight = 1.0F;
			tabView.setLayoutParams(params);
			tabView.setOnClickListener(this);
			tabContainer.addView(tabView);
			tabViews.add(tabView);
		}
	 
		DisplayMetrics m = new DisplayMetrics();
	    ((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(m);
		int imageWidth = m.widthPixels;
		// The screen width is split evenly; for example, 1080 pixels and 3 titles give 360 per
		// tab, and the indicator is 360 pixels wide and 6 dp tall.
		itemWidth = imageWidth / titles.size();
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(itemWidth, DisplayUtils.dipToPixel(6));
		indicatorView.setLayoutParams(p);
		
		// itemWidth was just computed by the same division, so this is (360 - 360) / 2 = 0 and the
		// matrix starts the indicator at the left edge.
		indicatorOffset = (imageWidth / titles.size()-itemWidth) / 2;
        Matrix matrix = new Matrix();  
        matrix.postTranslate(indicatorOffset, 0);
		indicatorView.setImageMatrix(matrix); 
		
		viewPager.setOnPageChangeListener(new IndicatorPageListener(this));
		viewPager.setAdapter(new PageViewAdapter(pageViews));
		// Set after the adapter so the requested page exists.
		viewPager.setCurrentItem(currentPage);
		
	}
	 
	@Override
	public void onClick(View view) {
		for (int i=0; i<tabViews.size(); ++i) {
			// Tags are compared by reference, which works because each tag is the same String
			// object stored in titles; if two titles are the same object, the later index wins.
			if (tabViews.get(i).getTag() == view.getTag()) {
				viewPager.setCurrentItem(i);
			}
		}
	}
	
	public int getViewPagerCurrentItem(){
		return viewPager.getCurrentItem();
	}
}
