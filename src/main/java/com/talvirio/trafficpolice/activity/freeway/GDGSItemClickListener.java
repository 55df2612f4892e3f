/*
 * Forwards list item clicks, with all four arguments, to onRoadItemClick on the map activity. The
 * activity field is assigned once, in the constructor.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.view.View;
import android.widget.AdapterView;

class GDGSItemClickListener implements AdapterView.OnItemClickListener {

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.onRoadItemClick(parent, view, position, id);
	}

	GDGSItemClickListener(GDGSMapActivity hostActivity) {
		super();
		activity = hostActivity;
	}

	final GDGSMapActivity activity;
}
