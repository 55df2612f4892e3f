/*
 * Unread tab of the vehicle message screen. It queries the server for the user's messages with
 * read state 0; replies go to VehicleMessageListCallback, and VehicleMessageHandler applies them
 * to messages and the adapter. Tapping a row opens the details screen and sends the message id to
 * the read-update endpoint. Returning from details reloads the unread list and queries read
 * messages. It registers with the main activity as a tab listener so a tab change reloads the
 * list, and a long press asks before deleting.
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
 * 车辆信息未读消息列表Activtiy
 * 
 */
public class VehicleMessageListActivity extends ListActivity implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, TabPageListener {

	ListView listView;
	AdapterVehicleMessage adapter;
	/**
	 * Created and refilled by VehicleMessageHandler. List view positions index directly into it.
	 */
	ArrayList<VehicleMessage> messages;
	String tabName = "";
	/**
	 * Fixed at 0 (unread) here; loadMessages is also called with 1 after viewing a message.
	 */
	int readState = 0;
	ApiClient api = ApiClient.getInstance();
	Handler handler = new VehicleMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903172);

		// The tab name comes from the main activity's intent and is reused by the handler when it
		// appends the message count.
		tabName = this.getIntent().getStringExtra("tab_name");
		this.setTitle(tabName + "[0]");
		initViews();
		loadMessages(readState);
		// Needs VehicleMessageMainActivity to have registered itself with the application first,
		// which it does in its own onCreate before creating the tabs.
		TrafficPoliceApplication.getInstance()
				.getVehicleMessageActivity().addRefreshListener(this);
	}

	private void initViews() {
		listView = this.getListView();
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
	}

	/**
	 * @param state
	 *            0：未读，1：已读
	 */
	final void loadMessages(int state) {
		JSONObject object = new JSONObject();
		try {
			object.put("userid",
					UserInfoStore.getValue(VehicleMessageListActivity.this,
							"userId"));
			object.put("read", state);
			// Sends the stored user id and read flag. The callback is also given the state, since
			// the same query serves both the unread list and the read count.
			api.request(ApiUrls.queryMessageUrl, object,
					new VehicleMessageListCallback(VehicleMessageListActivity.this, state));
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
		// Request code 0 is the one onActivityResult checks to refresh after the details screen
		// closes.
		startActivityForResult(intent, 0);
		// The read update is sent right after starting the details screen, without waiting for it
		// to close.
		JSONObject object = new JSONObject();
		try {
			object.put("userid",
					UserInfoStore.getValue(VehicleMessageListActivity.this,
							"userId"));
			object.put("msg_id", messages.get(position).getMsgId());
			api.request(ApiUrls.updateMsgReadUrl, object,
					new VehicleMessageAckCallback(VehicleMessageListActivity.this));
		} catch (JSONException e) {
			Log.e("VehicleMessageActivity", "loadNoticeByType JSONException："
					+ e.getMessage());
		}
	}

	@Override
	public void onTabChanged(int position) {
		loadMessages(readState);
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After viewing a message, reload the unread list (state 0) and query read messages (state
		// 1) so both tab counts change. The result code is not checked.
		if (requestCode == 0) {
			loadMessages(readState);
			loadMessages(1);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Confirming deletes through VehicleMessageDeleteClickListener with the pressed position.
		// Returning true consumes the long press, so the row's click does not also fire.
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage("是否删除当前信息？")
				.setPositiveButton("确定",
						new VehicleMessageDeleteClickListener(this, position))
				.setNegativeButton("否", null).show();
		return true;
	}
}
