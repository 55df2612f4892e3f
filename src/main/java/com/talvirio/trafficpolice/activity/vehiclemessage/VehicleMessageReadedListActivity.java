/*
 * Read tab of the vehicle message screen. It queries the server for the user's messages with read
 * state 1 and opens a tapped message in the details screen. It registers with the main activity as
 * a tab listener so a tab change reloads the list. A long press asks before deleting through
 * VehicleMessageReadedDeleteClickListener, and replies are handled by
 * VehicleMessageReadedListCallback.
 */
package com.talvirio.trafficpolice.activity.vehiclemessage;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talvirio.trafficpolice.activity.vehiclemessage.listener.TabPageListener;
import com.talvirio.trafficpolice.adapter.AdapterVehicleMessage;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.model.VehicleMessage;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆信息已读消息列表Activtiy
 * 
 */
public class VehicleMessageReadedListActivity extends ListActivity 
		implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,TabPageListener {
	
	ListView listView;
	AdapterVehicleMessage adapter;
	ArrayList<VehicleMessage> messages;
	String tabName = "";
	/**
	 * Fixed at 1 (read), and every load made in this class passes it.
	 */
	int readState = 1;
	ApiClient api = ApiClient.getInstance();
	Handler handler = new VehicleMessageReadedHandler(this);
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903172);
		Log.d("vehicleMessageReaded", "Main threadid:" + Thread.currentThread().getId());
		tabName = this.getIntent().getStringExtra("tab_name");
		this.setTitle(tabName + "[0]");
		initViews();
		loadMessages(readState);
		// Needs VehicleMessageMainActivity registered with the application, which it does before
		// creating the tabs.
		TrafficPoliceApplication.getInstance().getVehicleMessageActivity().addRefreshListener(this);
	}
	
	
	private void initViews(){
		listView = this.getListView();
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
	}
	
	/**
	 * @param state
 	 * 0：未读，1：已读
	 */	
	final void loadMessages(int state) {
		JSONObject object = new JSONObject();
		try {
			
			object.put("userid", UserInfoStore.getValue(VehicleMessageReadedListActivity.this, "userId"));
			object.put("read", state);
			// Unlike the unread list, the callback is not passed the state; this class only calls
			// loadMessages with readState.
			api.request(ApiUrls.queryMessageUrl, object, new VehicleMessageReadedListCallback(VehicleMessageReadedListActivity.this));
		} catch (JSONException e) {
			Log.e("VehicleMessageActivity", "loadNoticeByType JSONException："
					+ e.getMessage());
		}
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, VehicleMessageDetailsActivity.class);
		intent.putExtra("vehicMessage", messages.get(position));
		// Started without a result, so viewing a read message triggers no reload here, unlike the
		// unread list.
		startActivity(intent);
	}


	@Override
	public void onTabChanged(int position) {
		loadMessages(readState);
	};

	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {

		new AlertDialog.Builder(this).setTitle("提示")
				.setMessage("是否删除当前信息？")
				.setPositiveButton("确定", new VehicleMessageReadedDeleteClickListener(this, position))
				.setNegativeButton("否", null).show();
		// Returning true consumes the long press, so the row's click does not also open the
		// details screen.
		return true;
	}
}
