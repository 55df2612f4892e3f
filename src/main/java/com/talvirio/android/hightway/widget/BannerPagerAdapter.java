/*
 * Serves the owner's prebuilt banner views to a ViewPager. Each page's view is added when the page
 * is created and is also returned as the page key, so isViewFromObject is a plain identity check.
 */
package com.talvirio.android.hightway.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class BannerPagerAdapter extends PagerAdapter {

	private List<View> items = null;

	final Viewchengjigaosu owner;

	private Context context;

	public BannerPagerAdapter(Viewchengjigaosu o, Context context, List<View> items) {
		super();
		owner = o;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		// With zero or one item the view stays attached, so a lone banner page is not removed.
		if (getCount() > 1) {
			((ViewPager) view).removeView(items.get(position));
		}
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView(items.get(position));
		return items.get(position);// 相当于BaseAdapter中getview中的孩子
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every page as changed whenever the data set is
		// refreshed.
		return POSITION_NONE;
	}
}
