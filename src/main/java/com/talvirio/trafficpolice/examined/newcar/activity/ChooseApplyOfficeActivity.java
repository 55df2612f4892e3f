/*
 * An activity whose onCreate only defers to BaseActivity and sets no content view.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.os.Bundle;

import com.talvirio.trafficpolice.BaseActivity;

public class ChooseApplyOfficeActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
