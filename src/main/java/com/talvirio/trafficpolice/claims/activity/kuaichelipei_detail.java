/*
 * Shows one quick-claim record passed in the Intent extra bodyQuickpayInfo: its address and
 * creation time as text, and its two photos loaded from URLs. The record must be present, because
 * onCreate reads it without a null check. The images are requested in onResume, so they load again
 * each time the screen returns, and a click on the detail layout goes to BackClickListener.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.claims.entity.bodyQuickpayInfo;
import com.talvirio.trafficpolice.utils.ImageLoader2;

public class kuaichelipei_detail extends Activity {
	private TextView titleView;
	private TextView addressView, timeView;
	ImageView photoView1, photoView2;
	private RelativeLayout detailLayout;
	private String imageUrl1, imageUrl2;

	private bodyQuickpayInfo bodyInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		bodyInfo = (bodyQuickpayInfo) this.getIntent().getSerializableExtra("bodyQuickpayInfo");
		super.onCreate(savedInstanceState);

		this.setContentView(2130903386);
		titleView = (TextView) findViewById(2131361879);
		titleView.setText("快撤理赔");
		photoView1 = (ImageView) findViewById(R.id.imgPhoto1);
		photoView2 = (ImageView) findViewById(R.id.imgPhoto2);
		addressView = (TextView) findViewById(R.id.textAddress);
		timeView = (TextView) findViewById(R.id.textTime);

		addressView.setText("事故地点：" + bodyInfo.getAddress());
		imageUrl1 = bodyInfo.getImageurl1();
		imageUrl2 = bodyInfo.getImageurl2();
		timeView.setText("登记时间：" + bodyInfo.getCreated());

		detailLayout = (RelativeLayout) findViewById(R.id.detailLayout);
		detailLayout.setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void onResume() {
		
		// Each photo gets its own ImageLoader2 and its own callback object.
		new ImageLoader2().loadImage(imageUrl1, photoView1, new FirstPhotoLoadCallback(this));
		new ImageLoader2().loadImage(imageUrl2, photoView2, new SecondPhotoLoadCallback(this));

		super.onResume();
	}
}
