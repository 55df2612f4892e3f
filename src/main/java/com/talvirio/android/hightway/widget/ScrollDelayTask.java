/*
 * Runs after the road list stops scrolling. It waits 10 seconds on a background thread, then reads
 * the list owner's isScrolling flag. Back on the UI thread, it keeps the letter bar and right
 * margin if scrolling has resumed, or hides the bar and resets the margin if not.
 */
package com.talvirio.android.hightway.widget;

import android.os.AsyncTask;
import android.view.View;

class ScrollDelayTask extends AsyncTask<String, Object, Object> {
	final ListScrollListener owner;

	ScrollDelayTask(ListScrollListener o) {
		owner = o;
	}

	@Override
	protected Object doInBackground(String... v) {
		Object result = loadResumeFlag(v);
		return result;
	}

	@Override
	protected void onPreExecute() {
	}

	protected Object loadResumeFlag(String... v) {
		Boolean isScrolling;
		try {
			Thread.sleep(10000);
			isScrolling = owner.owner.isScrolling;
		} catch (InterruptedException e) {
			e.printStackTrace();
			isScrolling = owner.owner.isScrolling;
		}
		return isScrolling;
	}

	@Override
	protected void onPostExecute(Object result) {
		if ((Boolean) result) {
			owner.owner.charListView.setVisibility(View.VISIBLE);
			owner.owner.addRightMargin();
		} else {
			owner.owner.charListView.setVisibility(View.GONE);
			owner.owner.resetMargin();
		}
	}

	@Override
	protected void onCancelled() {

	}
}
