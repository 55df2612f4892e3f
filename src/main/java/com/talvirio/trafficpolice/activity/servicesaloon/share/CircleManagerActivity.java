/*
 * Shows the circle manager layout and does nothing else; it has no fields, listeners or data
 * loading of its own.
 */
package com.talvirio.trafficpolice.activity.servicesaloon.share;

import android.os.Bundle;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;

public class CircleManagerActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_manager);
	}
}
