/*
 * Shows sample images in one of two modes chosen by the "isFromExamined" int extra. The value 1
 * switches the title, fills the first two image views with vehicle-licence drawables and hides the
 * other two. Any other value keeps the layout's four images and shows the ID card and residence
 * permit title. The back button only finishes.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;

public class ActivityIdCardResidencePermitSample extends BaseActivity implements View.OnClickListener{

	private Button closeButton;
	
	/**
	 * Read once in onCreate; a missing extra gives 0, the default mode.
	 */
	private int examinedFlag;	// 为1时，作为行驶证的样板展示。
	private ImageView firstImage;
	private ImageView secondImage;
	private ImageView thirdImage;
	private ImageView fourthImage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idc_residence_permit_photo);
		examinedFlag = getIntent().getIntExtra("isFromExamined", 0);
		// Only the exact value 1 selects the licence mode; any other value falls to the else
		// branch.
		if (examinedFlag == 1) {
			TextView tv_title = (TextView) findViewById(R.id.tv_title);
			tv_title.setText("机动车行驶证样版");
		} else {
			TextView tv_title = (TextView) findViewById(R.id.tv_title);
			tv_title.setText("身份证及居住证样例");
		}
 		// Runs after examinedFlag is set, because initViews reads it.
 		initViews();
	}
	
	void initViews() {
		 closeButton = (Button) findViewById(R.id.back_btn);
		 closeButton.setOnClickListener(this);
		 firstImage  = (ImageView) findViewById(R.id.image_first);
		 secondImage = (ImageView) findViewById(R.id.image_second);
		 thirdImage  = (ImageView) findViewById(R.id.image_third);
		 fourthImage = (ImageView) findViewById(R.id.image_fourth);
		 // In the default mode this block is skipped, so whatever images the layout defines stay
		 // visible.
		 if (examinedFlag == 1) {
			 firstImage.setBackgroundResource(R.drawable.xsz_first);
			 secondImage.setBackgroundResource(R.drawable.xsz_second);
			 thirdImage.setVisibility(View.GONE);
			 fourthImage.setVisibility(View.GONE);
		 }
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		}
	}
}
