/*
 * Shows the user's custom push subscriptions grouped by business type and lets the user review
 * which items have SMS push switched on. onCreate loads the stored PersonalInfo, wires the buttons
 * and asks the server for push statuses through CustomPushCallback. buildGroupViews turns a list
 * of CustomPushModel into one title and one content-sized ListView per group, kept in
 * groupedViews, and adds groups 2, 3 and 4 to the layout in that order. The popup lists titles
 * whose message push status is "1", read from pushModels. Requests identify the user by stored
 * userId when the login type is 3 and by phone number otherwise.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.CustomPushAdapter;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.CustomPushModel;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.DialogUtils;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomPushActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	Context context;
	Button popupButton;
	PopupWindow popupWindow;

	private LinearLayout contentLayout;
	private ImageButton cancelButton;
	private ImageButton backButton;

	private ListView popupListView;

	private ArrayAdapter<String> popupAdapter;

	private final int TYPE_TRAFFIC = 1;
	private final int TYPE_EXIT_ENTRY = 2;
	private final int TYPE_HOUSEHOLD = 3;

	private PersonalInfo personalInfo = null;
	/**
	 * showPopup does nothing while this is null, and refreshPopup reads it without a check.
	 */
	List<CustomPushModel> pushModels;

	/**
	 * Backs popupAdapter directly, so clearing and refilling it followed by notifyDataSetChanged
	 * updates the popup list in place.
	 */
	private ArrayList<String> selectedTitles = new ArrayList<String>();

	Handler handler = new CustomPushHandler(this);

	/**
	 * Maps a group number to its "title" TextView, "content" ListView and "adapter"
	 * CustomPushAdapter, filled by buildGroupViews.
	 */
	private Map<Integer, Map<String, Object>> groupedViews = new HashMap<Integer, Map<String, Object>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_push);
		context = this;
		// Later methods call personalInfo.getPhoneNum() without a null check, so this load must
		// yield an object.
		personalInfo = UserInfoStore.loadUserInfo(this);

		initViews();

		loadData();

	}

	/**
	 * 初始化类成员
	 */
	private void initViews() {
		cancelButton = (ImageButton) findViewById(R.id.imagebutton_push_cancel);
		cancelButton.setOnClickListener(this);

		backButton = (ImageButton) findViewById(R.id.imagebutton_back_custompush);
		backButton.setOnClickListener(this);

		contentLayout = (LinearLayout) findViewById(R.id.linearlayout_push_content);

		popupButton = (Button) findViewById(R.id.button_push_popup);
		popupButton.setOnClickListener(this);

	}

	/**
	 * First buckets models by getBusTypeGroup(), so each bucket holds at least one model; then
	 * each bucket gets a grey title, a list with its own adapter and an entry in groupedViews
	 * under its key parsed as an int. A non-numeric key makes Integer.parseInt throw. Only keys 2,
	 * 3 and 4 get title text and are added to contentLayout; other keys are built and stored but
	 * never shown.
	 */
	void buildGroupViews(List<CustomPushModel> pushModels) {
		Map<String, List<CustomPushModel>> groupedPushModels = new HashMap<String, List<CustomPushModel>>();
		for (CustomPushModel model : pushModels) {
			// found key in map
			if (groupedPushModels.containsKey(model.getBusTypeGroup())) {
				List<CustomPushModel> models = groupedPushModels.get(model
						.getBusTypeGroup());
				models.add(model);
				groupedPushModels.put(model.getBusTypeGroup(), models);
			} else {
				// did not find it
				List<CustomPushModel> models = new ArrayList<CustomPushModel>();
				models.add(model);
				groupedPushModels.put(model.getBusTypeGroup(), models);
			}
		}
		for (Map.Entry<String, List<CustomPushModel>> entry : groupedPushModels
				.entrySet()) {

			TextView title = new TextView(this);

			switch (Integer.parseInt(entry.getKey())) {
			case 2:
				title.setText("交管业务");
				break;
			case 3:
				title.setText("出入境业务");
				break;
			case 4:
				title.setText("户政业务");
				break;
			}
			title.setTextColor(Color.GRAY);
			title.setTextSize(16);

			List<CustomPushModel> groupPushModels = entry.getValue();
			CustomPushAdapter groupAdapter = new CustomPushAdapter(this,
					groupPushModels, personalInfo.getPhoneNum());
			ListView listView = new ListView(this);
			listView.setCacheColorHint(getResources().getColor(R.color.color_list_view_bg));
			listView.setSelector(R.color.color_list_view_bg);
			listView.setBackgroundResource(R.drawable.bg_listview_contentlayout);
			listView.setScrollbarFadingEnabled(false);
			listView.setAdapter(groupAdapter);

			HashMap<String, Object> group = new HashMap<String, Object>();
			group.put("title", title);
			group.put("content", listView);
			group.put("adapter", groupAdapter);
			groupedViews.put(Integer.parseInt(entry.getKey()), group);
		}
		// HashMap iteration order is not fixed, so groups are added by explicit lookup to keep the
		// on-screen order 2, 3, 4.
		Map<String, Object> trafficGroup = groupedViews.get(2);
		if (trafficGroup != null) {
			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// setMargins takes pixels; the title is indented further than the list, and the list
			// gets a 30-pixel gap below it.
			titleParams.setMargins(35, 0, 10, 3);
			LinearLayout.LayoutParams contetParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			contetParams.setMargins(10, 5, 10, 30);
			contentLayout.addView((TextView) trafficGroup.get("title"),
					titleParams);
			contentLayout.addView((ListView) trafficGroup.get("content"),
					contetParams);
			// Height is set after addView because setListViewHeight edits the list's existing
			// layout params, which it only has once added with them.
			setListViewHeight((CustomPushAdapter) trafficGroup.get("adapter"),
					(ListView) trafficGroup.get("content"));
		}
		Map<String, Object> exitEntryGroup = groupedViews.get(3);
		if (exitEntryGroup != null) {
			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			titleParams.setMargins(35, 0, 10, 3);
			LinearLayout.LayoutParams contetParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			contetParams.setMargins(10, 5, 10, 30);
			contentLayout.addView((TextView) exitEntryGroup.get("title"),
					titleParams);
			contentLayout.addView((ListView) exitEntryGroup.get("content"),
					contetParams);
			setListViewHeight(
					(CustomPushAdapter) exitEntryGroup.get("adapter"),
					(ListView) exitEntryGroup.get("content"));
		}
		Map<String, Object> householdGroup = groupedViews.get(4);
		if (householdGroup != null) {
			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			titleParams.setMargins(35, 0, 10, 3);
			LinearLayout.LayoutParams contetParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			contetParams.setMargins(10, 5, 10, 30);
			contentLayout.addView((TextView) householdGroup.get("title"),
					titleParams);
			contentLayout.addView((ListView) householdGroup.get("content"),
					contetParams);
			setListViewHeight(
					(CustomPushAdapter) householdGroup.get("adapter"),
					(ListView) householdGroup.get("content"));
		}

	}

	/**
	 * 
	 * 向服务器获取推送信息
	 * 
	 */
	public void loadData() {
		ApiClient requestManager = ApiClient.getInstance();
		String url = ApiUrls.findCustomStatusUrl;
		JSONObject params = new JSONObject();
		try {
			// Login type 3 sends the stored userId; any other type sends the phone number from
			// personalInfo. The type comes from a fresh loadUserInfo call, not the cached field.
			if (UserInfoStore.loadUserInfo(this).getLoginType() == 3) {
				params.put("userId",
						UserInfoStore.getValue(this, "userId"));
			} else {
				params.put("phoneNum", personalInfo.getPhoneNum());
			}
			// The same ApiClient instance is handed to the callback along with this activity.
			requestManager.sendRequest(url, params, new CustomPushCallback(this,
					requestManager));
		} catch (JSONException e) {
			Log.e("CustomPushActivity", "getData() JSONException: "
					+ e.getMessage());
		}

	}

	/**
	 * 通知服务器更新推送状态
	 */
	public void updatePushStatus(CustomPushModel model) {
		// Sends the model's id as customBusType plus its client and SMS push statuses, identifying
		// the user the same way as loadData; the reply goes to NoOpCallback.
		ApiClient requestManager = ApiClient.getInstance();
		String url = ApiUrls.saveCustomStatusUrl;
		JSONObject params = new JSONObject();
		try {
			params.put("customBusType", model.getId());
			if (UserInfoStore.loadUserInfo(this).getLoginType() == 3) {
				params.put("userId",
						UserInfoStore.getValue(this, "userId"));
			} else {
				params.put("phoneNum", personalInfo.getPhoneNum());
			}
			params.put("clientStatus", model.getClientPushStatus());
			params.put("smsStatus", model.getMessagePushStatus());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestManager.sendRequest(url, params, new NoOpCallback(this));

	}

	/**
	 * 弹出短信推送已开启的栏目列表
	 */
	public void showPopup() {
		// With no data nothing is shown and popupWindow stays null, so the next click tries
		// showPopup again.
		if (pushModels == null) {
			return;
		}
		selectedTitles.clear();
		for (CustomPushModel info : pushModels) {
			if ("1".equals(info.getMessagePushStatus())) {
				selectedTitles.add(info.getPushTitle());
			}
		}
		// The popup covers the full display width and height.
		Display disp = getWindowManager().getDefaultDisplay();
		int width = disp.getWidth();
		int height = disp.getHeight();
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View view = layoutInflater
				.inflate(R.layout.view_popup_pushed_item, null);
		// The window is created only on the first successful call; onClick sends later clicks to
		// refreshPopup, which reuses this window and adapter.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(view, width, height);
		}

		View btnTrue = view
				.findViewById(R.id.button_pushed_confirm);

		btnTrue.setOnClickListener(new PushConfirmListener(CustomPushActivity.this));
		View btnFalse = view.findViewById(R.id.button_pushed_cancel);
		btnFalse.setOnClickListener(new PushCancelListener(CustomPushActivity.this));

		popupListView = (ListView) view.findViewById(R.id.listview_pushed_item);
		popupAdapter = new ArrayAdapter<String>(this,
				R.layout.view_popup_pushed_list_item, selectedTitles);
		popupListView.setAdapter(popupAdapter);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(popupButton, Gravity.CENTER, 0, 0);
	}

	public void refreshPopup() {

		// Requires a completed showPopup: popupAdapter, popupWindow and pushModels are used
		// without null checks, which onClick ensures by calling this only once popupWindow exists.
		selectedTitles.clear();
		for (CustomPushModel info : pushModels) {
			if ("1".equals(info.getMessagePushStatus())) {
				selectedTitles.add(info.getPushTitle());
			}
		}
		popupAdapter.notifyDataSetChanged();
		popupWindow.showAtLocation(popupButton, Gravity.CENTER, 0, 0);
	}

	/**
	 * 按内容调整高度，免得需要滑动
	 */
	public void setListViewHeight(BaseAdapter listAdapter, ListView lv) {
		// Measures every row with an unspecified spec and sums their heights, then adds one
		// divider between each pair of rows. For example three rows of 60 pixels with a 2-pixel
		// divider give 180 + 2 × 2 = 184. Groups from buildGroupViews always have at least one
		// row.
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, lv);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = lv.getLayoutParams();
		params.height = totalHeight + (lv.getDividerHeight() * (lv.getCount() - 1));
		lv.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_push_popup:
			// The first click builds the popup; later clicks rebuild the title list and show the
			// same window.
			if (popupWindow == null)
				showPopup();
			else
				refreshPopup();
			break;
		case R.id.imagebutton_push_cancel:
			// Asks for confirmation before logging out; what happens next is left to
			// ExitConfirmListener and DismissDialogListener.
			DialogUtils.showOkCancelDialog("提示", "您确定注销吗？", CustomPushActivity.this,
					new ExitConfirmListener(CustomPushActivity.this),
					new DismissDialogListener(CustomPushActivity.this));
			break;
		case R.id.imagebutton_back_custompush:
			finish();
			break;
		}
	}

}
