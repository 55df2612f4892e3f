/*
 * Lists the child nodes of one step in a consult process tree. It opens in one of two ways: when
 * the "next_bean" and "next_all_bean" extras are both present, it looks up its node in that map by
 * the bean's childEnt and posts message 1, so the handler sets the title and binds the node's
 * child list. Otherwise it fetches the process by the "processId" extra. Taps go to
 * AdministrationConsultNextItemClickListener, which opens the detail screen for a leaf or another
 * copy of this screen for a branch. Each instance is kept in
 * AdministrationConsultActivity.activityStack from onCreate until onDestroy.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.AdministrationConsulNextAdapter;
import com.talvirio.trafficpolice.model.AdministrationConsulNextInfo;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 户政业务咨询的下一级：一个流程节点的子节点列表
 */
public class AdministrationConsultNextActivity extends BaseActivity {
	TextView titleView;
	View loadingView;
	ListView listView;
	/**
	 * The handler's message 1 replaces this list with nextBean's child list, and message 3 rebinds
	 * whatever list it currently holds.
	 */
	List<AdministrationConsulNextInfo> childList = new ArrayList<AdministrationConsulNextInfo>();
	AdministrationConsulNextAdapter nextAdapter;
	/**
	 * Maps childEnt keys to nodes for the whole tree. The item click listener passes the same map
	 * on to the next screen, so each deeper level resolves nodes without another request.
	 */
	HashMap<String, AdministrationConsulNextInfo> nextAllBeans;
	AdministrationConsulNextInfo nextBean;
	ProgressDialog progressDialog;
	String errorMessage = "";
	Handler handler = new AdministrationConsultNextHandler(this);

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_next_administration);
		// Registered before the content is loaded, so the screen is on the stack even if loading
		// fails.
		AdministrationConsultActivity.activityStack.add(this);
		titleView = (TextView) findViewById(R.id.title);
		loadingView = findViewById(R.id.emptyView);
		listView = (ListView) findViewById(R.id.nextList);
		listView.setOnItemClickListener(new AdministrationConsultNextItemClickListener(this));
		findViewById(R.id.btnConfirm).setOnClickListener(new ExitAllClickListener(this));
		findViewById(R.id.cancelBtn).setOnClickListener(new FinishClickListener(this));
		nextAllBeans = (HashMap<String, AdministrationConsulNextInfo>) getIntent().getSerializableExtra("next_all_bean");
		AdministrationConsulNextInfo bean = (AdministrationConsulNextInfo) getIntent().getSerializableExtra("next_bean");
		// Both extras are needed for the offline path; if either is missing, the screen loads from
		// the network instead.
		if (bean != null && nextAllBeans != null) {
			// The map must contain the bean's childEnt key, because handler message 1 reads the
			// node name from nextBean right away.
			nextBean = nextAllBeans.get(bean.getChildEnt());
			handler.sendEmptyMessage(1);
		} else {
			loadProcess(getIntent().getStringExtra("processId"));
		}
	}

	private void loadProcess(String processId) {
		ActivityUtils.prepare(this);
		progressDialog = ProgressDialog.show(this, null, getString(R.string.common_loading_text), true, true);
		JSONObject json = new JSONObject();
		try {
			// The process id is sent to the server under the key "bisTypeId".
			json.put("bisTypeId", processId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ApiClient.getInstance().request(ApiUrls.passportGetProcessInfoUrl, json, new ConsultNextResponseHandler(this));
	}

	@Override
	protected void onDestroy() {
		// Removed before super.onDestroy so the shared stack no longer holds this screen once it
		// is gone.
		AdministrationConsultActivity.activityStack.remove(this);
		super.onDestroy();
	}
}
