/*
 * Receives the tapped row's input view and index from PlateRowBuilder2 rows.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;

public interface PlateItemClickListener {
	public void onItemClick(View v, int position);
}
