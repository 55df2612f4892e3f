/*
 * Shows the add-share-circle layout and wires its add_cycle button to AddShareCircleClickListener,
 * which opens ShareCircleActivity. The button must exist in activity_add_share_circle, or the
 * setOnClickListener call fails on null.
 */
package com.talvirio.trafficpolice.activity.servicesaloon.share;

import android.os.Bundle;
import android.widget.Button;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;

public class AddShareCircleActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_share_circle);
		
		Button addCycleBt = (Button)findViewById(R.id.add_cycle);
		addCycleBt.setOnClickListener(new AddShareCircleClickListener(this));
	}
}
