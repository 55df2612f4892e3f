/*
 * Serves the guide activity's prebuilt page views to a ViewPager, adding a page's view when the
 * pager asks for it and removing it when the pager drops it.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {

	final ActivityGuide guide;
	
	GuidePagerAdapter(ActivityGuide guide) {
		this.guide = guide;
	}
	
	@Override
	public int getCount() {
		return guide.views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(guide.views.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// The view itself is returned as the page key, and isViewFromObject matches it by
		// identity.
		container.addView(guide.views.get(position));
		
		final View view = guide.views.get(position);
		
		return guide.views.get(position);
	}

}
