/*
 * Receives the position of a page the first time that page is selected.
 */
package com.talvirio.android.hightway.widget;

public interface PageSelectCallback {

	void onPageChosen(int position);
}
