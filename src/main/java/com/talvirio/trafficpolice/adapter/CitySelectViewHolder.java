package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

/**
 * Holds the province text view of one recycled list row.
 */
class CitySelectViewHolder{

		TextView drivecarplate_city_procince_item_text;
		final CitySelectAdapter adapter;

		CitySelectViewHolder(CitySelectAdapter adapter) {
			this.adapter = adapter;
		}
	}
