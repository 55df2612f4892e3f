package com.talvirio.trafficpolice.claims.activity;

import android.os.Bundle;
import android.view.View;

import com.talvirio.trafficpolice.R;

/**
 * All service stations: the station list asked for with no location, so the server gives every
 * station. Each row's map icon opens that station; there is no "more" here.
 */
public class AllServiceStation extends ThreeServiceStation {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(R.id.more).setVisibility(View.GONE);
	}
}
