package com.talvirio.trafficpolice.adapter;

/** Told the position of the favourite whose delete icon was pressed. */
public interface OnCollectionDeleteListener {
	void onItemClick(int position);
}
