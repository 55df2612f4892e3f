/*
 * Shows one step of an exit-entry process, chosen by the serialized "next_bean" extra. onCreate
 * finds the views and then calls loadDetails, which opens a progress dialog and posts processId
 * and nodeId to the material-list endpoint with a ConsultDetailCallback. loadRules posts the same
 * two ids to the rule-list endpoint with a ConsultRuleCallback, and it shows no dialog. Failures
 * found while building a request are passed through errorMessage and the handler's msgFailed code.
 * Tapping a view with id clickableView starts a FileDownloadTask built from two tag values on that
 * view.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.ImmigrationConsulDetailAdapter;
import com.talvirio.trafficpolice.model.ImmigrationConsulDetail;
import com.talvirio.trafficpolice.model.ImmigrationConsulDetailRule;
import com.talvirio.trafficpolice.model.ImmigrationConsulNextInfo;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.widget.MyListView;

import java.util.LinkedList;

import org.json.JSONObject;

/**
 * 出入境流程详情页
 */
public class ImmigrationConsultDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Read once in initViews and dereferenced at once, so the "next_bean" extra must be present;
	 * without it setting the title throws NullPointerException.
	 */
	private ImmigrationConsulNextInfo nextInfo;

	TextView titleView;
	TextView contentView;
	View emptyView;
	LinearLayout layout;

	MyListView listView;
	ScrollView scrollView;

	LinkedList<ImmigrationConsulDetail> details;
	ImmigrationConsulDetailAdapter adapter;

	LinkedList<ImmigrationConsulDetailRule> rules;

	/**
	 * Message codes posted to the handler: 1 loaded, 2 failed, 3 rules loaded.
	 */
	private final int msgLoaded = 1;
	private final int msgFailed = 2;
	private final int msgRulesLoaded = 3;

	ProgressDialog progressDialog;
	/**
	 * The handler receives only an empty message, so the failure text has to be stored here before
	 * msgFailed is sent.
	 */
	String errorMessage = "";
	/**
	 * Built with this activity so the handler can reach its fields when it handles a message.
	 */
	Handler handler = new ConsultDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_detail_immigration);
		initViews();
	}

	private void initViews() {
		nextInfo = (ImmigrationConsulNextInfo) getIntent().getSerializableExtra("next_bean");

		emptyView = (View) findViewById(R.id.emptyView);
		layout = (LinearLayout) findViewById(R.id.detailLayout);

		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(nextInfo.getNodeName());
		contentView = (TextView) findViewById(R.id.content);
		listView = (MyListView) findViewById(R.id.detailRuleList);
		scrollView = (ScrollView) findViewById(R.id.scrollView);

		// Runs last, after every view is found, so a response can never arrive before the views it
		// fills exist.
		loadDetails();
	}

	/**
	 * Package-private, so other classes in this package can call it. It sends the same body as
	 * loadDetails, only to the rule-list URL.
	 */
	final void loadRules() {
		// 构造请求内容
		JSONObject json = new JSONObject();
		try {
			json.put("processId", nextInfo.getProcessId());
			json.put("nodeId", nextInfo.getNodeId());
			// 请求API
			ApiClient apiClient = ApiClient.getInstance();
			apiClient.request(ApiUrls.exitEntryGetProcessModeRuleListUrl, json, new ConsultRuleCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
			errorMessage = "获取数据失败";
			handler.sendEmptyMessage(msgFailed);
		}
	}

	private void loadDetails() {
		showProgress();
		// 构造请求内容
		JSONObject json = new JSONObject();
		try {
			json.put("processId", nextInfo.getProcessId());
			json.put("nodeId", nextInfo.getNodeId());
			// 请求API
			ApiClient apiClient = ApiClient.getInstance();
			apiClient.request(ApiUrls.exitEntryGetProcessMaterialListUrl, json, new ConsultDetailCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
			// No callback will run after this failure, so the dialog shown at the start is
			// dismissed here.
			progressDialog.dismiss();
			errorMessage = "获取数据失败";
			handler.sendEmptyMessage(msgFailed);
		}
	}

	private void showProgress() {
		ActivityUtils.prepare(this);
		// Creates the dialog once and reuses it later; it is indeterminate and cancelable.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, null, getString(R.string.common_loading_text), true, true);
		} else {
			progressDialog.show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clickableView:
			// Both tags are read with toString, so a clickable view without common_tag or
			// common_tag_ext throws NullPointerException here.
			FileDownloadTask task = new FileDownloadTask(ImmigrationConsultDetailActivity.this, v.getTag(R.id.common_tag)
					.toString(), v.getTag(R.id.common_tag_ext).toString());
			task.execute();
			break;
		default:
			break;
		}
	}
}
