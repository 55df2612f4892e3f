/*
 * Pager adapter over a fixed list of views, one page per view, where each page's key object is the
 * view itself. Saving and restoring state do nothing.
 */
package com.talvirio.trafficpolice.widget;

import android.support.v4.view.ViewPager;

import android.os.Parcelable;
import android.view.View;

import java.util.List;

class ViewListPagerAdapter extends ViewPagerAdapter {
    final AnimationTabHost owner;

    public ViewListPagerAdapter(AnimationTabHost aoth, List views) {
        owner = aoth;
        this.views = views;
    }

    public List<View> views;

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public void finishUpdate(View arg0) {

    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        int size = getCount();
        // Positions past the end are not added to the pager but still map back through the modulo,
        // so position 4 with 3 views returns views.get(1).
        if (position < size) {
            ((ViewPager) container).addView(views.get(position % size), 0);
        }
        View vi = views.get(position % size);
        vi.requestFocus();
        vi.bringToFront();
        return vi;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
    }

}
