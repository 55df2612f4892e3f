/*
 * Holds the title and subtitle views of one immigration query row and its adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

final class ImmigrationQueryViewHolder{//final 最终类

	TextView title;
	TextView subtitle;
	ImmigrationQueryViewHolder(ImmigrationQueryAdapter adapter) {
		this.adapter = adapter;
	}
	final ImmigrationQueryAdapter adapter;
}
