/*
 * Pager adapter whose pages are the views in the guide activity's views list, added to and removed
 * from the container as the pager asks.
 */
package com.talvirio.android.hightway.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

// GuidePagerAdapter设置
class GuidePagerAdapter extends PagerAdapter {

	final ActivityGaosuRoadInfoGuide guide;
	
	// 构造函数
	GuidePagerAdapter(ActivityGaosuRoadInfoGuide guide) {
		this.guide = guide;
	}
	
	@Override
	public int getCount() {
		return guide.views.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the view itself, so a page matches its key by identity.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(guide.views.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(guide.views.get(position));
		View view = guide.views.get(position);
		// Only the second page gets the listener, so tapping that page closes the guide.
		if (position == 1) {
			view.setOnClickListener(new GuideFinishClickListener(this));
		}
		return guide.views.get(position);
	}
}
