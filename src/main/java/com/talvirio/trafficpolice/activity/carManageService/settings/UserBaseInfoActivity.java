/*
 * Shows the user's stored real name, the account from the saved user info, and the phone number
 * passed in the phoneNum intent extra. readIntentData must run before initViews because initViews
 * puts phoneNum into its view. back closes the screen.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.session.UserInfoStore;

public class UserBaseInfoActivity extends BaseActivity {
	private TextView nameText , accountText  , phoneText, infoText4 , infoText5;
	private String phoneNum ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_user_base_info);
		
		readIntentData();
		initViews();
	} 
	
	/**
	 * A missing extra leaves phoneNum null, and the phone text then shows empty.
	 */
	private void readIntentData(){
		phoneNum = getIntent().getStringExtra("phoneNum");
	}
	
	private void initViews() {
		nameText = (TextView) findViewById(R.id.nameText);
		// The name comes from the userRealName key of UserInfoStore, not from the intent.
		nameText.setText(UserInfoStore.getValue(this, "userRealName"));
		
		accountText = (TextView) findViewById(R.id.accountText);
		accountText.setText(UserInfoStore.loadUserInfo(this).getAccount());
		
		phoneText = (TextView) findViewById(R.id.phoneText); 
		phoneText.setText(phoneNum);
		
		infoText4 = (TextView) findViewById(R.id.infoText4);
		infoText5 = (TextView) findViewById(R.id.infoText5);
	}
	
	/**
	 * Takes a View so it can serve as a click handler, and finishes the screen.
	 */
	public void back(View v) {
		finish();
	}

}
