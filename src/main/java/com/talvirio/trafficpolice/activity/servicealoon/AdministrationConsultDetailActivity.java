/*
 * Shows one consult node's detail: the required materials and the handling rules. It reads the
 * node from the "next_bean" extra, sets the title from it, and requests the material list with
 * that node's processId and nodeId. loadRules sends a second request, for the rule list, with the
 * same node parameters. Tapping a view with the clickableView id starts a DownloadFileTask with
 * the two strings stored in that view's tags.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.AdministrationConsulDetailAdapter;
import com.talvirio.trafficpolice.model.AdministrationConsulDetail;
import com.talvirio.trafficpolice.model.AdministrationConsulDetailRule;
import com.talvirio.trafficpolice.model.AdministrationConsulNextInfo;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.LinkedList;

import org.json.JSONObject;

/**
 * 户政业务咨询的详情：所需材料与办理规则，材料样表可下载
 */
public class AdministrationConsultDetailActivity extends BaseActivity implements View.OnClickListener {
	private AdministrationConsulNextInfo nextBean;
	TextView titleView;
	View loadingView;
	ScrollView scrollView;
	View contentLayout;
	TextView descView;
	ListView detailListView;
	LinkedList<AdministrationConsulDetail> detailList;
	LinkedList<AdministrationConsulDetailRule> ruleList;
	AdministrationConsulDetailAdapter detailAdapter;
	ProgressDialog progressDialog;
	String errorMessage = "";
	Handler handler = new AdministrationConsultDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_detail_administration);
		// The "next_bean" extra is required, because its node name is read on the next lines
		// without a null check.
		nextBean = (AdministrationConsulNextInfo) getIntent().getSerializableExtra("next_bean");
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(nextBean.getNodeName());
		loadingView = findViewById(R.id.emptyView);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		contentLayout = findViewById(R.id.detailLayout);
		descView = (TextView) findViewById(R.id.content);
		detailListView = (ListView) findViewById(R.id.detailRuleList);
		loadDetails();
	}

	/**
	 * processId and nodeId together identify the node, and both the material and rule requests
	 * send exactly this body.
	 */
	private JSONObject nodeParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("processId", nextBean.getProcessId());
			json.put("nodeId", nextBean.getNodeId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	private void loadDetails() {
		ActivityUtils.prepare(this);
		// Unlike the reusing dialogs in the other screens, a new dialog is created and stored each
		// time this runs.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.common_loading_text), true, true);
		ApiClient.getInstance().request(ApiUrls.passportGetProcessMaterialListUrl, nodeParams(), new ConsultDetailResponseHandler(this));
	}

	/**
	 * Package-private so a callback in this package can fetch the rule list after the materials;
	 * it reuses nodeParams, so both responses describe the same node.
	 */
	final void loadRules() {
		ApiClient.getInstance().request(ApiUrls.passportGetProcessModeRuleListUrl, nodeParams(), new AdministrationConsultDetailCallback(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.clickableView) {
			// The clicked view must carry both common_tag and common_tag_ext tags, since each is
			// turned into a string without a null check.
			new DownloadFileTask(this, v.getTag(R.id.common_tag).toString(), v.getTag(R.id.common_tag_ext).toString()).execute();
		}
	}
}
