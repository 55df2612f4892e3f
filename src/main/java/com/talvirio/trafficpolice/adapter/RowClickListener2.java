/*
 * Forwards a tap on a whole row to the builder's OnRowClickListener.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;
import android.widget.LinearLayout;

class RowClickListener2 implements View.OnClickListener {
	final PlateRowBuilder3 builder;
	private final LinearLayout rowLayout;
	private final int rowIndex;

	RowClickListener2(PlateRowBuilder3 plateRowBuilder3, LinearLayout queryRow, int i) {
		builder = plateRowBuilder3;
		rowLayout = queryRow;
		rowIndex = i;
	}

	@Override
	public void onClick(View view) {
		// Swaps the tapped row for the control inside it whose id equals the row index, as set by
		// setId in PlateRowBuilder3.
		View rowView = rowLayout.findViewById(rowIndex);
		view = rowView;
		builder.listener.onRowClick(view, rowIndex);
	}
}
