/*
 * Stores the end-station spinner position in the owner's endNodeIndex, which the search click uses
 * to pick the exit station code; clearing the selection keeps the last index.
 */
package com.talvirio.android.hightway.widget;

import android.view.View;
import android.widget.AdapterView;

class EndNodeSelectListener implements AdapterView.OnItemSelectedListener {
	final Viewchengjigaosu owner;

	EndNodeSelectListener(Viewchengjigaosu o) {
		owner = o;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		owner.endNodeIndex = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
