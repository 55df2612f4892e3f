/*
 * Data set observer that stores the ViewPager passed to it.
 */
package com.talvirio.trafficpolice.widget;

import android.support.v4.view.ViewPager;

class ViewPagerListenerAdapter implements DataSetObserver {
    final ViewPager pager;

    ViewPagerListenerAdapter(ViewPager pager) {
        this.pager = pager;
    }
}
