/*
 * Slides the tab cursor under the selected page with a 300 ms translate animation and forwards the
 * index to the host's pageChangeListener. Page i sits at offset*i, where offset is twice
 * sliderOffset plus sliderWidth. After any non-zero page is selected, page 0's offset becomes
 * sliderOffset. host.currentIndex is updated on every call, even when no animation runs.
 */
package com.talvirio.trafficpolice.widget;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 通过平移动画滑块，用于viewPager联动tab选项卡
 */
public class TabSlideAnimator implements PageChangeListener {

    final AnimationTabHost host;
    protected int offset;
    private int[] offsets;
    private int count;

    public TabSlideAnimator(AnimationTabHost host, int count) {
        this.host = host;
        this.offset = host.sliderOffset * 2 + host.sliderWidth;
        this.count = count;
        offsets = new int[count];

        for (int i = 0; i < count; i++) {
            offsets[i] = offset * i;
        }

        if (host.defaultIndex != 0) {
            onPageSelected(host.defaultIndex);
        }
    }

    @Override
    public void onPageSelected(int pos) {
        if (host.pageChangeListener != null){
            host.pageChangeListener.onPageChange(pos);
        }

        if (pos != 0) {
            offsets[0] = host.sliderOffset;
        }

        Animation animation = null;

        if (pos != host.currentIndex) {
            // With sliderOffset 10 and sliderWidth 80, offset is 100, so going from page 0 to page
            // 2 animates x from 10 to 200.
            animation = new TranslateAnimation(offsets[host.currentIndex], offsets[pos], 0, 0);
        }

        host.currentIndex = pos;
        if (animation == null) {
            return;
        }
        animation.setFillAfter(true);
        animation.setDuration(300);
        host.cursorView.startAnimation(animation);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

}
