/*
 * Row tap handler that hands the row container and position to the adapter's callback, and does
 * nothing when no callback is set.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;
import android.widget.LinearLayout;

class SubmitItemClickListener implements View.OnClickListener {
	final InterimPlateSubmitInfoItemAdapter adapter;
	private final LinearLayout layout;
	private final int position;

	SubmitItemClickListener(final InterimPlateSubmitInfoItemAdapter adapter, final LinearLayout layout, final int position) {
		super();
		this.adapter = adapter;
		this.layout = layout;
		this.position = position;
	}

	@Override
	public void onClick(final View view) {
		if (adapter.callback != null) {
			adapter.callback.onRowClick(layout,
					position);
		}
	}
}
