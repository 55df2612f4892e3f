package com.talvirio.android.hightway.activity;

import android.app.Activity;
import android.os.Bundle;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.widget.ViewZuiXinLuKuang;

/**
 * 公告: the latest freeway notices near the car, page by page; the header's back closes it.
 */
public class ActivityGongGao extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ViewZuiXinLuKuang(this));
		findViewById(R.id.tvHeaderBack).setOnClickListener(new GongGaoFinishClickListener(this));
	}
}
