/*
 * About screen that shows the installed app's version name, read from the package manager, and
 * closes when the back button is pressed.
 */
package com.talvirio.trafficpolice.activity.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;

public class SettingAboutActivity  extends BaseActivity implements View.OnClickListener {

	private Button closeButton;
	TextView versionText;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903471);
		context = this;
		initView();
	}
	
	private void initView(){
		closeButton = (Button)findViewById(R.id.back_btn);
		closeButton.setOnClickListener(this);
		
		versionText = (TextView) findViewById(R.id.tv_versionName);
		
		PackageManager pm = context.getPackageManager();
		PackageInfo info;
		// Looks up this package's own info with no flags. If the lookup fails, the version text
		// keeps whatever the layout gave it and only the stack trace is printed.
		try {
			info = pm.getPackageInfo(this.getPackageName(), 0);
			versionText.setText(info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener, so any other id falls through to
		// default.
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}
}
