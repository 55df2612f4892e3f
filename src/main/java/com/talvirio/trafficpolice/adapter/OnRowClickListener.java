/*
 * Callback receiving a row's control view and its zero-based row index.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;

/**
 * 点击行列表
 * 
 *
 */
public interface OnRowClickListener {
	public void onRowClick(View view, int index);
}
