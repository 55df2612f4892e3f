/*
 * Row tap handler that passes the whole row container, not one of its children, to the builder's
 * callback along with the row index.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;
import android.widget.LinearLayout;

class PlateFormClickListener implements View.OnClickListener {
	final PlateFormBuilder builder;
	private final LinearLayout layout;
	private final int position;

	PlateFormClickListener(final PlateFormBuilder builder, final LinearLayout layout, final int position) {
		super();
		this.builder = builder;
		this.layout = layout;
		this.position = position;
	}

	@Override
	public void onClick(final View view) {
		builder.callback.onRowClick(layout, position);
	}
}
