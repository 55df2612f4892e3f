/*
 * Abstract PagerAdapter that makes each subclass implement the View-based item, update and
 * state-saving callbacks. It also holds a package-private DataSetObserver, which this class only
 * stores.
 */
package com.talvirio.trafficpolice.widget;

import android.support.v4.view.PagerAdapter;

import android.os.Parcelable;
import android.view.View;

/**
 * ViewPager适配器
 */
public abstract class ViewPagerAdapter extends PagerAdapter {
    private DataSetObserver observer;

    void setObserver(DataSetObserver observer) {
        this.observer = observer;
    }

    public abstract int getCount();

    public abstract Object instantiateItem(View container, int position);

    public abstract void restoreState(Parcelable state, ClassLoader cl);

    public abstract void startUpdate(View container);

    public abstract void destroyItem(View container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object obj);

    public abstract Parcelable saveState();

    public abstract void finishUpdate(View container);
}
