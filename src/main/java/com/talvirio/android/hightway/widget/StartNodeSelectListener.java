package com.talvirio.android.hightway.widget;

import android.view.View;
import android.widget.AdapterView;

class StartNodeSelectListener implements AdapterView.OnItemSelectedListener {
	final Viewchengjigaosu owner;

	StartNodeSelectListener(Viewchengjigaosu o) {
		owner = o;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Only the position is stored. SearchClickListener uses it as an index into startNodes, so
		// the spinner order must match startNodes.
		owner.startNodeIndex = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
