/*
 * Click handler for one PlateRowBuilder2 row. It looks up the view whose id equals the row index
 * inside the row's content layout and passes that view and the index to the builder's listener.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;
import android.widget.LinearLayout;

class PlateRowClickListener2 implements View.OnClickListener{

	private final int position;
	private final LinearLayout layout;
	final PlateRowBuilder2 builder;

	PlateRowClickListener2(PlateRowBuilder2 platerowbuilder,
			LinearLayout layout,int position) {
		builder = platerowbuilder;
		this.layout = layout;
		this.position  = position;
	}

	public void onClick(View v) {
		builder.listener.onItemClick(layout.findViewById(position), position);
	}

}
