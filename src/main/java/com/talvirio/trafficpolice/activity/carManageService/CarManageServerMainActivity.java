/*
 * Container screen that hosts a vehicle information tab and a driver information tab in an
 * AnimationTabHost and reports a user action on each page change. The back button exits, and so
 * does the back key while the drawer is closed. Both exit paths broadcast the timer-cancel action
 * before finishing. mainContainer is published as a static field and is cleared on destroy only if
 * it still refers to this instance's view.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.widget.AnimationTabHost;
import com.talvirio.trafficpolice.widget.PageChangeCallback;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
/**
 * 
 * 车管所服务-主页面
 *
 */
public class CarManageServerMainActivity extends ActivityGroup implements View.OnClickListener,PageChangeCallback {
	private Button backButton;
	/**
	 * Static, so it points at the view of the most recently created instance; cleared when that
	 * instance is destroyed.
	 */
	public static LinearLayout mainContainer;
	private SlidingDrawer drawer;
	private AnimationTabHost tabHost;
	private View drawerContainer;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_manage_service);
		backButton = (Button)findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		mainContainer = (LinearLayout)findViewById(R.id.mainContainer);
		setupTabs();
	}

	private void setupTabs(){
		drawerContainer = findViewById(R.id.tab_btn_layout);
		drawer = (SlidingDrawer) drawerContainer.findViewById(R.id.drawer);
		tabHost = (AnimationTabHost) findViewById(R.id.tabhost);
		tabHost.setBackgroundResource(R.drawable.top_return_default);
		tabHost.setOnPageChnageListener(this);
		// Tab order matters: index 0 is the vehicle tab and index 1 the driver tab, matching the
		// cases in onPageChange.
		List<Intent> intents = new ArrayList<Intent>();
		intents.add(new Intent(this, MotorVehicleInformationActivity.class).putExtra("tab_name", getString(R.string.car_manage_tab_vehicle)));
		intents.add(new Intent(this, DriverInformationActivity.class).putExtra("tab_name", getString(R.string.car_manage_tab_driver)));
		tabHost.a(intents, 0);
	}
	
	@Override
	public void onPageChange(int page) {
		ActionReporter logger = ActionReporter.getInstance(this);
		// Pages other than 0 and 1 report nothing.
		switch (page) {
		case 0:
			logger.postUserAction(EUserAction._98112010.getNumber());
			break;
		case 1:
			logger.postUserAction(EUserAction._98112011.getNumber());
			break;
		}
		
	}

	@Override
	public void onClick(View view){
		switch(view.getId()){
			case R.id.backButton:
				exitApp();
				break;
		}
	}
	
	/**
	 * 返回键关闭抽屉
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if(event.getKeyCode() ==  KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
			// While the drawer is open, the back press only closes it and is consumed; the screen
			// exits only when the drawer is already closed.
			if(drawer.isOpened()){
				drawer.animateClose();
				return true;
			}else{
				// After exitApp the event still goes on to super, so the default back handling
				// runs as well.
				exitApp();
			}
		}
		return super.dispatchKeyEvent(event);
	}
	
	private void exitApp(){
		sendBroadcast(new Intent("com.talvirio.cancelTimer"));
		finish();
		
	}
	@Override
	protected void onDestroy(){  
		// The identity check stops an older instance being destroyed from clearing a view that a
		// newer instance has already published.
		if (mainContainer != null && mainContainer == findViewById(R.id.mainContainer)) {
			mainContainer = null;
		}
		super.onDestroy();
		finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// MobileAgent is told about each resume here and each pause in onPause, so the two calls
		// stay paired with the lifecycle.
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
}
