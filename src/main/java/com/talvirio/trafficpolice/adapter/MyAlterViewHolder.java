/*
 * View holder keeping a MyAlterAdapter row's label TextView and its adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

final class MyAlterViewHolder
{

	TextView label;
	final MyAlterAdapter adapter;

	MyAlterViewHolder(MyAlterAdapter MyAlterAdapter)
	{
		adapter = MyAlterAdapter;
	}
}
