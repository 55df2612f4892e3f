/*
 * Row click handler. It passes the adapter's callback the container child whose id matches the row
 * position, along with the position itself.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;
import android.widget.LinearLayout;

class JszClickListener implements View.OnClickListener {
	final JSZGetMethodAdapter adapter;
	private final LinearLayout layout;
	private final int position;

	JszClickListener(final JSZGetMethodAdapter adapter, final LinearLayout layout,
			final int position) {
		super();
		this.adapter = adapter;
		this.layout = layout;
		this.position = position;
	}

	@Override
	public void onClick(final View view) {
		// If no such child exists, the callback receives a null view.
		this.adapter.callback.onRowClick(
				this.layout.findViewById(this.position), this.position);
	}
}
