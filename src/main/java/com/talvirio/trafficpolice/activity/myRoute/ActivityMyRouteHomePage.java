/*
 * Lists the user's saved routes and opens the screens that create or show one. loadRoutes posts
 * the stored phone number to the route-list service, and the reply goes to a callback built with
 * this activity. The add-route row starts the naming screen with request code 40. On its result
 * this activity either stops, opens the saved route's detail screen with the same intent, or
 * reloads the list. Status text goes through showMessage, which hands it to the handler as message
 * 6.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.common.OperaterGuideActivity;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ActivityMyRouteHomePage extends BaseActivity implements View.OnClickListener {

	private ImageView guideButton;
	ListView routeList;
	
	private Button addRouteButton;
	private final int pageSize = 9;
	private final int pageSizeSmall = 6;
	ApiClient requestManager = ApiClient.getInstance();
	List<Map<String, String>> routes = new ArrayList<Map<String, String>>();
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myroute_home);

		initViews();
		loadRoutes();
	}

	void initViews() {
		// Despite the field name, this is the btn_back view, and its click finishes the activity.
		addRouteButton = (Button) findViewById(R.id.btn_back);
		addRouteButton.setOnClickListener(this);

		guideButton = (ImageView) findViewById(R.id.img_guide);
		guideButton.setOnClickListener(this);

		routeList = (ListView) findViewById(R.id.routeList);
		routeList.setOnItemClickListener(new MyRouteItemClickListener(this));
		
		RelativeLayout item_addRouteButton = (RelativeLayout) findViewById(R.id.item_addRouteButton);
		item_addRouteButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.img_guide:
			// Reports the guide-button action before opening the guide.
			ActionReporter.getInstance(ActivityMyRouteHomePage.this).postUserAction(EUserAction._98113047.getNumber());
			Intent intent = new Intent(ActivityMyRouteHomePage.this, OperaterGuideActivity.class);
			startActivity(intent);
			break;
		case R.id.item_addRouteButton:
			Intent intent2 = new Intent(getApplicationContext(), ActivityMyRouteNamed.class);
			// Opens the naming screen of a new route, as a 创建我的路线 row of the list does.
			intent2.putExtra("lineId", "");
			intent2.putExtra("tv_title", "创建我的路线");
			// Request code 40 is checked in onActivityResult.
			startActivityForResult(intent2, 40);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		if (requestCode == 40 && resultCode == RESULT_OK) {
			
			// A "notsave" result returns here without calling super.onActivityResult.
			if(intent.getBooleanExtra("notsave", false)){
				return;
			}
			if (intent.getBooleanExtra("save", false)) {

				// Reuses the returned intent and only retargets it, so its "lineId" and "name"
				// extras become the lineId and title read by ActivityMyLRouteInfo.
				intent.setClass(getApplicationContext(), ActivityMyLRouteInfo.class);
				intent.putExtra("lineId", intent.getStringExtra("lineId"));
				intent.putExtra("name", intent.getStringExtra("name"));
				startActivityForResult(intent, 40);

			} else {
				// Any other result with code 40 and RESULT_OK reloads the list.
				loadRoutes();
			}		
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	void loadRoutes() {

		if (NetworkUtils.isNetworkUnavailable(getApplicationContext())) {
			showMessage("网络出现异常，请检查您的网络");

		} else {

			// Created only when there is no dialog yet; the final true makes it cancelable.
			if (progressDialog == null) {
				progressDialog = ProgressDialog.show(this, null, "正在加载,请稍后...", true, true);
			}
			try {
				JSONObject postparams = new JSONObject();
				// Only the stored phone number is sent, whatever the login type.
				postparams.put("phone", UserInfoStore.loadUserInfo(getApplicationContext()).getPhoneNum());
				requestManager.postAsync(ApiUrls.listLineUrl, postparams, new MyRouteHomeRequestCallback(this));
			} catch (Exception e) {

				showMessage("失败");
			}
		}

	}

	Handler handler = new MyRouteHomeHandler(this);

	/**
	 * Queues obj with what 6 on handler, so it is handled on the handler's looper.
	 */
	public void showMessage(Object obj) {
		Message message = handler.obtainMessage();
		message.what = 6;
		message.obj = obj;
		handler.sendMessage(message);
	}

}
