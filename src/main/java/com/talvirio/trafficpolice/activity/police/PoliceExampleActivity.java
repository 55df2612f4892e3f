/*
 * Static example screen for the case query. It shows its layout and wires the back button to
 * ExampleBackListener; nothing else is loaded.
 */
package com.talvirio.trafficpolice.activity.police;

import android.os.Bundle;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;

/**
 * 案件查询的示例：说明案件编号与查询密码在回执上的位置
 */
public class PoliceExampleActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_police_example_main);
		findViewById(R.id.back_button).setOnClickListener(new ExampleBackListener(this));
	}
}
