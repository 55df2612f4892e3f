package com.talvirio.trafficpolice.widget;

/**
 * Keeps a reference to its ViewPager and declares no callbacks of its own.
 */
class ViewPagerListenerAdapter implements DataSetObserver {
    final ViewPager pager;

    ViewPagerListenerAdapter(ViewPager pager) {
        this.pager = pager;
    }
}
