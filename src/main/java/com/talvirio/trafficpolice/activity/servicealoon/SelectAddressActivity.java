/*
 * Lists the contact addresses stored in ContactsDatabase and reloads them each time the activity
 * restarts. The title bar's right button and row taps are handled by AddContactsClickListener and
 * SelectAddressItemClickListener, each given this activity. The adapter also receives
 * messageHandler.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.ContactsAddressAdapter;
import com.talvirio.trafficpolice.database2.ContactsDatabase;
import com.talvirio.trafficpolice.widget.TitleView;

public class SelectAddressActivity extends BaseActivity {
	private TitleView titleView;
	// 联系方式列表
	private ListView addressList;
	// 联系方式内容
	private ContactsAddressAdapter addressAdapter;
	private ContactsDatabase addressStore;
	/**
	 * 	请求标示符
	 */
	private final int requestCode = 1;
	
	private Handler messageHandler = new SelectAddressHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_select_address);
		this.initViews();
	}
	
	private void initViews() {
		titleView = (TitleView) this.findViewById(R.id.select_address_title_bar);
		titleView.setRightListener(new AddContactsClickListener(this));
		addressList = (ListView) this.findViewById(R.id.select_address_lv);
		addressStore = ContactsDatabase.getInstance(this);
		// The adapter gets messageHandler, so the adapter can post messages to the
		// SelectAddressHandler tied to this activity.
		addressAdapter = new ContactsAddressAdapter(this,messageHandler);
		addressAdapter.setContactsAddress(addressStore.getAll());
		addressList.setAdapter(addressAdapter);
		addressList.setOnItemClickListener(new SelectAddressItemClickListener(this));
	}
	

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloading the full list in onRestart lets changes made while another activity was in
		// front appear on return.
		addressAdapter.setContactsAddress(addressStore.getAll());
	}
}
