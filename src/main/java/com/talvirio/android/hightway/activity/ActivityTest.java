/*
 * Inflates the test layout and appends two 20-by-50 coloured TextViews to its ll_test row, green
 * first and then red, using the road status colours; the other BaseActivity hooks are left empty.
 */
package com.talvirio.android.hightway.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.android.hightway.R;

public class ActivityTest extends BaseActivity {

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initView() {
		setContentView(R.layout.test);
		LinearLayout rootLayout = (LinearLayout) findViewById(R.id.ll_test);
		TextView left = new TextView(this);
		left.setWidth(20);
		left.setHeight(50);
		left.setBackgroundColor(getResources().getColor(R.color.road_status_green));
		rootLayout.addView(left);
		TextView right = new TextView(this);
		right.setWidth(20);
		right.setHeight(50);
		right.setBackgroundColor(getResources().getColor(R.color.road_status_red));
		rootLayout.addView(right);
	}

	@Override
	protected void initListeners() {
		
	}

	@Override
	protected void initExtras() {
		
	}

}
