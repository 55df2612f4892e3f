/*
 * Turns a tap on a built row into a SimpleRowClickCallback call.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;
import android.widget.LinearLayout;

class SimpleRowClickListener implements View.OnClickListener {
	private final LinearLayout rowLayout;
	private final int rowIndex;

	SimpleRowClickListener(SimplePlateRowBuilder simplePlateRowBuilder, LinearLayout queryRow, int i) {
		builder = simplePlateRowBuilder;
		rowLayout = queryRow;
		rowIndex = i;
	}

	@Override
	public void onClick(View view) {
		// Passes on the control whose id equals the row index rather than the tapped row itself.
		View rowView = rowLayout.findViewById(rowIndex);
		view = rowView;
		builder.listener.onRowClick(view, rowIndex);
	}

	final SimplePlateRowBuilder builder;
}
