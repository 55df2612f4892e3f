/*
 * A plain holder for one row's views of AdapterGaoSuLuKuang: the road name, type, top image and
 * destination; four event entries; the node, distance and location texts; and the nearby-road
 * layouts. Fields are set and read by the owning adapter.
 */
package com.talvirio.android.hightway.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one AdapterGaoSuLuKuang row: the road with its events, and the nearby-road
 * part.
 */
class GaoSuViewHolder {

	/**
	 * The owning adapter, fixed at construction.
	 */
	final AdapterGaoSuLuKuang adapter;

	GaoSuViewHolder(AdapterGaoSuLuKuang adapter) {
		this.adapter = adapter;
	}

	TextView roadNameText;
	ImageView roadTypeImage;
	ImageView roadTopImage;
	TextView roadDestText;
	/**
	 * Four parallel slots: eventImage n, eventText n and eventLayout n together make one event
	 * entry.
	 */
	ImageView eventImage1;
	ImageView eventImage2;
	ImageView eventImage3;
	ImageView eventImage4;
	TextView eventText1;
	TextView eventText2;
	TextView eventText3;
	TextView eventText4;
	RelativeLayout eventLayout1;
	RelativeLayout eventLayout2;
	RelativeLayout eventLayout3;
	RelativeLayout eventLayout4;
	TextView topNodeText;
	TextView bottomNodeText;
	TextView distanceText;
	LinearLayout distanceLayout;
	LinearLayout locationLayout;
	TextView nearbyRoadNameText;
	TextView nodeDistanceText;
	LinearLayout topRoadInfoLayout;
	LinearLayout bottomRoadInfoLayout;
	RelativeLayout nearbyHightwayLayout;
}
