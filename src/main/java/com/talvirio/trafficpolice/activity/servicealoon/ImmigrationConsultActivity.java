/*
 * Loads the list of immigration consulting topics and shows it; taps go to
 * ConsultItemClickListener. onCreate builds the view and starts the request, and
 * ConsultInfoCallback receives the reply. consultInfos, consultAdapter, progressDialog and handler
 * are package fields, open to the callback, handler and listener classes in this package.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.ImmigrationConsulAdapter;
import com.talvirio.trafficpolice.model.ImmigrationConsulInfo;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 出入境业务咨询：业务种类列表，点击进入下一级
 */
public class ImmigrationConsultActivity extends BaseActivity {
	/** 咨询流程中打开的页面，“完成”时一并关闭 */
	static List<Activity> activities = new ArrayList<Activity>();
	ListView listView;
	ImmigrationConsulAdapter consultAdapter;
	List<ImmigrationConsulInfo> consultInfos = new ArrayList<ImmigrationConsulInfo>();
	ProgressDialog progressDialog;
	Handler handler = new ConsultAdapterHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_immigration);
		listView = (ListView) findViewById(R.id.consultList);
		listView.setOnItemClickListener(new ConsultItemClickListener(this));
		loadConsultInfos();
	}

	private void loadConsultInfos() {
		ActivityUtils.prepare(this);
		// The loading dialog is cancelable, and this class never dismisses it.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.common_loading_text), true, true);
		// Sends an empty JSON body through request rather than post.
		ApiClient.getInstance().request(ApiUrls.exitEntryGetInforBisListUrl, new JSONObject(), new ConsultInfoCallback(this));
	}
}
