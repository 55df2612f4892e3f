/*
 * Shows the exam intro screen, with its title from the "title" extra and the vehicle models from
 * the "models" extra. On start it opens DriverTicenseExamAnswerActivity with the same testsType.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;

/**
 * 驾驶员考试开始答题界面
 *
 */
public class DriverTicenseTestInfoActivity extends BaseActivity implements View.OnClickListener {
	
	private Context context;
	private Button backButton;
	private TextView titleText;
	private TextView modelsText;
	private Button startButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driver_ticense_test_info);
		context = this;
		bindViews();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.textview_active_left:
			this.finish();
			break;
		case R.id.button_exam_start:{
			Intent intent = new Intent(context, DriverTicenseExamAnswerActivity.class);
			// testsType is forwarded with default 1, the same default the answer screen uses when
			// reading it, so a missing extra still gives type 1.
			intent.putExtra("testsType", getIntent().getIntExtra("testsType", 1));
			startActivity(intent);
			break;
		}
		}
	}
	
	private void bindViews(){
		backButton = (Button) findViewById(R.id.textview_active_left);
		backButton.setOnClickListener(this);
		
		titleText = (TextView) findViewById(R.id.textview_active_title);
		// The title and models text come only from the launching intent's extras.
		titleText.setText(getIntent().getStringExtra("title"));
		
		modelsText = (TextView) findViewById(R.id.text_exam_models);
		modelsText.setText("考试车型："+getIntent().getStringExtra("models"));
		
		startButton = (Button) findViewById(R.id.button_exam_start);
		startButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Lifecycle calls are paired with MobileAgent, as in the other exam screens.
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}

}
