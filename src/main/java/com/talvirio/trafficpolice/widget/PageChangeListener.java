/*
 * Callbacks for page scroll progress, page selection and scroll state changes.
 */
package com.talvirio.trafficpolice.widget;

public interface PageChangeListener {
	void onPageScrolled(int arg0, float arg1, int arg2);

	void onPageSelected(int arg0);

	void onPageScrollStateChanged(int arg0);
}
