/*
 * Hosts the vehicle message tabs. It registers itself with the application so the child list
 * activities can reach its tab host and listener list. It then sets up two tabs, read messages at
 * index 0 and unread at index 1, and opens the one given by the currentTab extra. Child activities
 * add themselves to refreshListeners, and the page-change listener is given this activity.
 */
package com.talvirio.trafficpolice.activity.vehiclemessage;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.vehiclemessage.listener.TabPageListener;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.widget.AnimationTabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆信息主页
 * 
 */
public class VehicleMessageMainActivity extends ActivityGroup  {
	
	private AnimationTabHost tabHost;
	List<TabPageListener> refreshListeners;
	private ImageButton backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903175);
		
		TrafficPoliceApplication.getInstance().setVehicleMessageActivity(this);	
		// Created before the tabs are set up, because each child list activity adds itself here in
		// its onCreate.
		refreshListeners = new ArrayList<TabPageListener>();
		
		tabHost = (AnimationTabHost) findViewById(R.id.vehiclemessage_tabhost);

		List<Intent> intents = new ArrayList<Intent>();
		
		// Intent order sets the tab indices that the handlers use when updating titles: 0 for
		// read, 1 for unread.
		Intent intentReaded = new Intent(this, VehicleMessageReadedListActivity.class);
		intentReaded.putExtra("tab_name", "已读信息");
		intents.add(intentReaded);
		
		Intent intent = new Intent(this, VehicleMessageListActivity.class);
		intent.putExtra("tab_name", "未读信息");
		intents.add(intent);
		// Defaults to 0, the read tab, when the intent has no currentTab extra.
		int currentTab = getIntent().getIntExtra("currentTab", 0);
		
		tabHost.setupTabs(intents, currentTab);
		
		tabHost.setOnPageChnageListener(new VehicleMessageMainPageChangeListener(this));
		backButton =  (ImageButton)findViewById(2131362656);
		backButton.setOnClickListener(new VehicleMessageMainBackClickListener(this));
	}
	
	public void addRefreshListener(TabPageListener tpl) {
		this.refreshListeners.add(tpl);
	}
	
	public AnimationTabHost getTabHost() {
		return tabHost;
	}
}
