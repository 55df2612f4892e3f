/*
 * Row callback handed to the address list adapter of JSZActivityGetMethod; it keeps that activity,
 * but its onRowClick takes no action for any position.
 */
package com.talvirio.trafficpolice.activity.carManageService.common;

import android.view.View;

import com.talvirio.trafficpolice.adapter.JszItemCallback;

/**
 *地址列表监听器
 */
class DeliveryItemListener implements JszItemCallback {
	final JSZActivityGetMethod activity;
	
	DeliveryItemListener(JSZActivityGetMethod activity){
		this.activity = activity;
	}

	@Override
	public void onRowClick(View view, int position) {
		switch (position) {
		default:
			break;
		}
	}
}
