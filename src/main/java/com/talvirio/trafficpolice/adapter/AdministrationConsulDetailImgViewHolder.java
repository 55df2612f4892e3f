/*
 * Groups references to one list row's action button, web image view and title text, plus the
 * AdministrationConsulDetailImgAdapter it belongs to, fixed at construction.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.widget.TYWebImageView;

/**
 * 处理办法布局类
 * 
 *
 */
class AdministrationConsulDetailImgViewHolder {

	Button actionButton;
	TYWebImageView imageView;
	TextView titleText;

	AdministrationConsulDetailImgViewHolder(AdministrationConsulDetailImgAdapter adapter) {
		this.adapter = adapter;
	}

	final AdministrationConsulDetailImgAdapter adapter;
}
