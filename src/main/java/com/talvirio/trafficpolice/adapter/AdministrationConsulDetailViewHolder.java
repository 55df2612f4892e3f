/*
 * Holds one row's views for AdministrationConsulDetailAdapter: two layouts with their texts, a
 * third text, a title and a nested MyListView, plus the owning adapter, which is final and set in
 * the constructor.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.widget.MyListView;

/**
 * 处理办法布局类
 * 
 *
 */
class AdministrationConsulDetailViewHolder {
	LinearLayout firstLayout;
	TextView firstText;
	LinearLayout secondLayout;
	TextView secondText;
	TextView thirdText;
	TextView titleText;
	MyListView detailList;

	AdministrationConsulDetailViewHolder(AdministrationConsulDetailAdapter adapter) {
		this.adapter = adapter;
	}

	final AdministrationConsulDetailAdapter adapter;
}
