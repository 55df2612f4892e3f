/*
 * Lists the child steps of an exit-entry process and works in two modes set by the intent extras.
 * With "bean" it posts the process id as bisTypeId to the process-info endpoint, and a
 * ConsultNextCallback handles the reply. With "next_bean" and "next_all_bean" it looks up the
 * chosen node's child entry in the passed map, shows that node's name and child list, and sends
 * msgItemsLoaded without any request. The confirm and cancel buttons get
 * ConsultNextFinishAllListener and ConsultNextBackListener. Each instance also adds itself to the
 * static ImmigrationConsultActivity.activities list.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.ImmigrationConsulNextAdapter;
import com.talvirio.trafficpolice.model.ImmigrationConsulInfo;
import com.talvirio.trafficpolice.model.ImmigrationConsulNextInfo;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ImmigrationConsultNextActivity extends BaseActivity {
	ListView listView;
	ImmigrationConsulNextAdapter adapter;
	/**
	 * Starts as an empty list. In map mode it is replaced by the child list of the looked-up node.
	 */
	List<ImmigrationConsulNextInfo> items = new ArrayList<ImmigrationConsulNextInfo>();
	private ImmigrationConsulInfo consultInfo;
	ImmigrationConsulNextInfo nextInfo;
	/**
	 * Keyed by the value of getChildEnt. It must hold an entry for the key of the node passed in.
	 */
	HashMap<String, ImmigrationConsulNextInfo> nextInfoMap;

	TextView titleView;
	private Button confirmButton;
	private Button cancelButton;
	View contentView;

	private final int msgLoaded = 1;
	private final int msgFailed = 2;
	/**
	 * Posted when items come from the passed map instead of from a server reply.
	 */
	private final int msgItemsLoaded = 3;
	ProgressDialog progressDialog;
	String errorMessage = "";
	Handler handler = new ConsultNextHandler(this);
	private AdapterView.OnItemClickListener itemClickListener = new ConsultNextItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_next_immigration);
		initViews();
		// Added after initViews, so the views are already set up when the instance joins the
		// shared static list.
		ImmigrationConsultActivity.activities.add(this);
	}

	private void initViews() {
		// Each extra is checked before the cast. An absent extra leaves its field null, and that
		// null field decides which of the branches below runs.
		if (getIntent().getSerializableExtra("bean") != null) {
			consultInfo = (ImmigrationConsulInfo) getIntent().getSerializableExtra("bean");
		}
		if (getIntent().getSerializableExtra("next_bean") != null) {
			nextInfo = (ImmigrationConsulNextInfo) getIntent().getSerializableExtra("next_bean");
		}
		if (getIntent().getSerializableExtra("next_all_bean") != null) {
			nextInfoMap = (HashMap<String, ImmigrationConsulNextInfo>) getIntent().getSerializableExtra("next_all_bean");
		}

		// 按钮设置
		confirmButton = (Button) findViewById(R.id.btnConfirm);
		cancelButton = (Button) findViewById(R.id.cancelBtn);
		confirmButton.setOnClickListener(new ConsultNextFinishAllListener(this));
		cancelButton.setOnClickListener(new ConsultNextBackListener(this));

		contentView = (View) findViewById(R.id.emptyView);
		// 标题
		titleView = (TextView) findViewById(R.id.title);
		// 列表
		listView = (ListView) findViewById(R.id.nextList);
		listView.setOnItemClickListener(itemClickListener);

		// The two checks are independent, so both branches run when both extras are present.
		if (consultInfo != null) {
			loadList();
		}
		if (nextInfo != null) {
			// Replaces the passed node with its full entry from the map. If nextInfoMap is null,
			// or has no entry for the key, a NullPointerException follows, either here or on the
			// next line.
			nextInfo = nextInfoMap.get(nextInfo.getChildEnt());
			titleView.setText(nextInfo.getNodeName());
			// Empties the list object that items held before, then the reference is switched to
			// the node's own child list; an empty list is left untouched.
			if (items.size() > 0) {
				items.clear();
			}
			items = nextInfo.getChildList();
			// The list is handled when the handler processes this message, after initViews has
			// returned.
			handler.sendEmptyMessage(msgItemsLoaded);
		}
	}

	private void loadList() {
		showProgress();
		// 构造请求内容
		JSONObject json = new JSONObject();
		try {
			json.put("bisTypeId", consultInfo.getProcessId());
			// 请求API
			ApiClient apiClient = ApiClient.getInstance();
			apiClient.request(ApiUrls.exitEntryGetProcessInfoUrl, json, new ConsultNextCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
			errorMessage = "获取数据失败";
			handler.sendEmptyMessage(msgFailed);
		}
	}

	private void showProgress() {
		ActivityUtils.prepare(this);
		// Same reuse rule as the detail screen: create the dialog once, then only show it again.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, null, getString(R.string.common_loading_text), true, true);
		} else {
			progressDialog.show();
		}
	}
}
