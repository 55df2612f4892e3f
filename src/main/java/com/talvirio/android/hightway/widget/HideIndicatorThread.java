/*
 * When run, hides the owner's center letter view, but only while the owner's touchState is 0.
 */
package com.talvirio.android.hightway.widget;

import android.view.View;

class HideIndicatorThread extends Thread {
	final ViewGaoSuLuKuang owner;

	HideIndicatorThread(ViewGaoSuLuKuang o) {
		owner = o;
	}

	@Override
	public void run() {
		if (owner.touchState == 0) {
			owner.centerLetterView.setVisibility(View.INVISIBLE);
		}
	}
}
