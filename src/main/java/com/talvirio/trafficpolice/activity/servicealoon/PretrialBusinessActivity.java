/*
 * Menu screen with two appointment entries: a tap logs a user-action code through ActionReporter,
 * then opens BrowserWapActivity with a page URL built from ServerSetting.address and a title for
 * that page.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.BrowserWapActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * 预约办事
 */
public class PretrialBusinessActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Obtained once per activity instance and used for both entries.
	 */
	private ActionReporter userActionLogger = ActionReporter.getInstance(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_pretrial_business);
			// Listeners are attached after setContentView, because the containers exist only once
			// the layout is inflated.
			lookListener();
	}
		
	private void lookListener() {
		findViewById(R.id.ll_tab_service_pretrial_appointment_lawyers_container).setOnClickListener(PretrialBusinessActivity.this);
		findViewById(R.id.ll_tab_service_pretrial_appointment_meetings_container).setOnClickListener(PretrialBusinessActivity.this);
	}
		
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ll_tab_service_pretrial_appointment_lawyers_container:
			userActionLogger.postUserAction(EUserAction._98119002.getNumber());//预约律师
			intent=new Intent(this,BrowserWapActivity.class);
			// The page path is appended to whatever base ServerSetting.address returns for the
			// given default.
			intent.putExtra("url", ServerSetting.address("http://booking.example") + "/Wx/Lawyer/appointment");
			intent.putExtra("title", "律师会见预约申请");
			startActivity(intent);
			break;
		case R.id.ll_tab_service_pretrial_appointment_meetings_container:
			userActionLogger.postUserAction(EUserAction._98119001.getNumber());//预约家属
			intent=new Intent(this,BrowserWapActivity.class);
			intent.putExtra("url", ServerSetting.address("http://booking.example") + "/Wx/Family/appointment");
			intent.putExtra("title", "家属会见预约申请");
			startActivity(intent);
			break;
		// Only the two containers are registered, so other ids do nothing.
		default:
			break;
		}
	}
}
