/*
 * Reads the owner's isScrolling flag on a background thread without any delay. On the UI thread,
 * it shows the overlay letter view when the flag was true and hides it otherwise.
 */
package com.talvirio.android.hightway.widget;

import android.os.AsyncTask;
import android.view.View;

class ScrollFlagTask extends AsyncTask<String, Object, Object> {
	final ViewGaoSuLuKuang owner;

	ScrollFlagTask(ViewGaoSuLuKuang o) {
		owner = o;
	}

	@Override
	protected Object doInBackground(String... v) {
		Object result = loadScrollFlag(v);
		return result;
	}

	@Override
	protected void onPreExecute() {
	}

	protected Object loadScrollFlag(String... v) {
		return owner.isScrolling;
	}

	@Override
	protected void onPostExecute(Object result) {
		if ((Boolean) result) {
			owner.overlayView.setVisibility(View.VISIBLE);
		} else {
			owner.overlayView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onCancelled() {

	}
}
