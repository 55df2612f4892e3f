/*
 * Business list screen. onCreate sets the layout, runs findViews and then bindListeners; the order
 * matters because bindListeners uses the fields that findViews fills. The back view finishes the
 * activity, the permit button opens PermitActivity and the info button does nothing. A Back press
 * while the sliding drawer is open closes the drawer instead.
 */
package com.talvirio.trafficpolice.activity.police;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SlidingDrawer;

import com.talvirio.trafficpolice.R;

public class PoliceBizListActivity extends ActivityGroup {

	private View backView, permitButton, infoButton, drawerHost;
	private SlidingDrawer drawer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_police_bizlist_main);

		findViews();
		bindListeners();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		boolean handled = false;

		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN && drawer != null
				&& drawer.isOpened()) {

			drawer.animateClose();

			handled = true;
		} else {

			handled = super.dispatchKeyEvent(event);

		}

		return handled;

	}

	final void launchActivity(Class<?> target) {
		Intent intent = new Intent(this, target);
		// NO_HISTORY keeps the started activity out of the back stack once the user leaves it.
		// CLEAR_TOP removes any activities above an existing instance of it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(intent);
	}

	private void bindListeners() {
		backView.setOnClickListener(new BizListBackListener(this));
		permitButton.setOnClickListener(new PermitOpenListener(this));

		infoButton.setOnClickListener(new BizListNoopListener(this));
	}

	private void findViews() {
		backView = findViewById(R.id.back);
		permitButton = findViewById(R.id.biz_permit);
		infoButton = findViewById(R.id.biz_what);
		drawerHost = findViewById(R.id.drawer_layer);
		// The drawer is looked up inside drawer_layer, so that container must exist in the layout
		// or this line throws a NullPointerException.
		drawer = (SlidingDrawer) drawerHost.findViewById(R.id.slidingDrawer);
	}

}
