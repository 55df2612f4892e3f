/*
 * Only inflates activity_share_circle on creation and holds no state or listeners of its own.
 */
package com.talvirio.trafficpolice.activity.servicesaloon.share;

import android.os.Bundle;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;

public class ShareCircleActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_circle);
	}

}
