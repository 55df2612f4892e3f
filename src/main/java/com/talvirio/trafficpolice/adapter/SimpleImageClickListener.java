/*
 * Shared click handler for SimpleImageAdapter items. It reads the item index from the view's
 * Integer tag and, for simple_img views, passes it to the adapter's myCallback.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;

import com.talvirio.trafficpolice.R;

class SimpleImageClickListener implements android.view.View.OnClickListener {

	final SimpleImageAdapter adapter;

	SimpleImageClickListener(SimpleImageAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		int i = ((Integer) v.getTag()).intValue();
		switch(v.getId()){
		case R.id.simple_img:
			adapter.myCallback.onItemClick(i);
			break;
		}
	}
}
