/*
 * Receives the control view of a clicked row and that row's index.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;

/**
 * 点击行列表
 * 
 *
 */
public interface SimpleRowClickCallback {
	public void onRowClick(View view, int index);
}
