package com.talvirio.trafficpolice.activity.vehiclemessage.listener;

/**
 * Implemented by pages that need to know when the selected tab changes.
 */
public interface TabPageListener {
	/**
	 * tabIndex is the page index passed to PageChangeCallback.onPageChange.
	 */
	void onTabChanged(int tabIndex);
}
