package com.talvirio.trafficpolice.examined.newcar.activity;

import android.os.Bundle;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;

/**
 * 交强险保单照片示例: shows the example photo until the close button finishes it.
 */
public class JiaoPhotoExampleActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.examined_newcar_jiaophotoexample_main);
		findViewById(R.id.buttonclose).setOnClickListener(new JiaoPhotoExampleCloseListener(this));
	}
}
