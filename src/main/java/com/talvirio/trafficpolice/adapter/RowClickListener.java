/*
 * Click handler for one PlateStateRowBuilder row. It finds the view whose id equals the row index
 * inside the row's content layout and hands that view and the index to the builder's
 * ItemClickListener.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;
import android.widget.LinearLayout;

class RowClickListener implements View.OnClickListener{

	private final int position;
	private final LinearLayout layout;
	final PlateStateRowBuilder builder;

	RowClickListener(PlateStateRowBuilder platestaterowbuilder,
			LinearLayout layout,int position) {
		builder = platestaterowbuilder;
		this.layout = layout;
		this.position  = position;
	}

	public void onClick(View v) {
		builder.listener.onItemClick(layout.findViewById(position), position);
	}

}
