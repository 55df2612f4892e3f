/*
 * Top-level tab container. onCreate builds the notice drawer and settings button, picks a startup
 * message for the handler from network state, and fills the tab host with two child activities
 * starting at the "currentTab" extra. When online and the "versionUpdate" extra asks for it, it
 * also starts a version check and two notification services. The handler receives codes from
 * onCreate, from checkUpdate failures and from onActivityResult. Back closes the drawer or asks
 * for exit confirmation.
 */
package com.talvirio.trafficpolice;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SlidingDrawer;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.activity.homepage.HomePageActivity;
import com.talvirio.trafficpolice.activity.servicealoon.ServiceSaloonActivity;
import com.talvirio.trafficpolice.activity.settings.SettingsActivity;
import com.talvirio.trafficpolice.model.emodle.ENoticeType;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.service.HuzhengNotificationService;
import com.talvirio.trafficpolice.service.NotificationService;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.DialogUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.AnimationTabHost;
import com.talvirio.trafficpolice.widget.NoticeSlidingDrawer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends ActivityGroup
		implements View.OnClickListener {
	@SuppressWarnings("unused")
	private final int resumeMessage = 3;
	/**
	 * Codes for the handler's what field; onCreate also sends the literal 1 and checkUpdate the
	 * literal 5.
	 */
	private final int retryMessage = 4;
	private final int updateMessage = 7;
	@SuppressWarnings("unused")
	private final int errorMessage = 5;
	@SuppressWarnings("unused")
	private final int noneMessage = -1;
	private final int forceUpdateMessage = 6;
	private AnimationTabHost tabHost;
	private ImageButton settingsButton;
	private View drawerView;
	Context context;
	private SlidingDrawer drawer;

	String downloadUrl;
	String updateContent;
	/**
	 * A value of 1 selects the forced-update message in onActivityResult.
	 */
	int forceUpgrade;
	Handler handler = new MainMessageHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;
		new ApiUrls();
		initViews();

		Intent intent = getIntent();
        String veresionUpdate = intent.getStringExtra("versionUpdate");
        // obtainMessage starts with what 0, which becomes 1 only when offline, so an online
        // startup sends 0 whether or not the update check runs.
        Message message = handler.obtainMessage();
        if (NetworkUtils.isOffline(context)) {
        	message.what = 1;
        } else {
        	// The check and both services start only for the exact string "versionUpdate".
        	if (null != veresionUpdate && "versionUpdate".equals(veresionUpdate)) {
				checkUpdate();
				
				//启动服务
				Intent serviceIntent = new Intent(context, NotificationService.class);
				startService(serviceIntent);
				startService(new Intent(context, HuzhengNotificationService.class));
				
			}
        }
        
        handler.sendMessage(message);
        
		initTabs();

		// Reports a fixed user-action number to ActionReporter on each creation.
		EUserAction userAction1 = EUserAction._9811100 ;
		ActionReporter.getInstance(this).postUserAction(userAction1.getNumber());
	}

	private void initViews() {
		drawerView = findViewById(R.id.handle_view);
		drawer = (SlidingDrawer) drawerView.findViewById(R.id.drawer);
		((NoticeSlidingDrawer) drawerView).loadNotices(ENoticeType._1.getCode());
		settingsButton = (ImageButton) findViewById(R.id.settings);
		settingsButton.setOnClickListener(this);

	}

	private void initTabs() {
		tabHost = (AnimationTabHost) findViewById(R.id.tabHost);
		List<Intent> list = new ArrayList<Intent>();
		list.add(new Intent(this, ServiceSaloonActivity.class));
		list.add(new Intent(this, HomePageActivity.class));
		// Defaults to index 0, the first intent in the list, ServiceSaloonActivity.
		int currentIndex = getIntent().getIntExtra("currentTab", 0);
		tabHost.setTabIntents(list, currentIndex);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only back key-down is handled; key-up and other keys go to super. Both branches return
		// true, so the system back action never runs: an open drawer is closed first, otherwise a
		// confirm dialog uses LoginExitClickListener for OK and NoopClickListener for cancel.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			if (drawer.isOpened()) {
				drawer.animateClose();
				return true;
			} else {
				DialogUtils.showOkCancelDialog("退出系统", "您确认要退出系统？", this,
						new LoginExitClickListener(this),
						new NoopClickListener(this));
				return true;
			}

		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.settings:
			intent = new Intent(context, SettingsActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 检查版本更新
	 */
	public void checkUpdate() {
		String remoteUrl = ApiUrls.findVersionUrl;
		ApiClient apiClient = ApiClient.getInstance();
		JSONObject optionParam = new JSONObject();
		try {
			optionParam.put("systemPlatform", "android");
			// The reply goes to AppUpdateCheckCallback. Any exception while building the JSON or
			// issuing the request sends code 5, the value of errorMessage, to the handler.
			apiClient.request(remoteUrl, optionParam,
					new AppUpdateCheckCallback(this,apiClient));
		} catch (Exception e) {

			Message msg = handler.obtainMessage();
			msg.what = 5;
			handler.sendMessage(msg);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request code 1 sends forceUpdateMessage (6) when forceUpgrade is 1, otherwise
		// resumeMessage (3); other request codes send nothing.
		if (requestCode == 1) {
			Message message = handler.obtainMessage();
			if (this.forceUpgrade == 1) {

				message.what = forceUpdateMessage;
			} else {

				message.what = resumeMessage;
			}
			handler.sendMessage(message);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// MobileAgent resume and pause calls follow the activity lifecycle.
		MobileAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
}
