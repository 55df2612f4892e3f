/*
 * Holds the title view of one city selection row and its owning adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

class CitySelectViewHolder{

		TextView title;
		final CitySelectAdapter adapter;

		CitySelectViewHolder(CitySelectAdapter adapter) {
			this.adapter = adapter;
		}
	}
