/*
 * Runs the household-registration query tab with three separate searches: progress by ID number
 * plus receipt number, lookup by acceptance number (slh), and a newborn name check (xm). Each
 * button checks its own fields, shows the shared progress dialog, and sends its request through
 * the post helper, which builds the JSON body from key/value pairs. When the screen opens, it also
 * loads the user's personal info if a phone number is stored; the callback replaces personList and
 * then posts message 16 to the handler.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.HttpUrl;
import com.talvirio.trafficpolice.utils.MessageUtils;
import com.talvirio.trafficpolice.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 户政业务查询：按身份证号与受理编号查询办理进度，按受理号查询，新生儿重名查询
 */
public class AdministrationQueryActivity extends BaseActivity implements View.OnClickListener {
	SearchView plateNumberView;
	SearchView idNumberView;
	SearchView slhView;
	SearchView nameView;
	String pendingKeyword = "";
	String pendingText = "";
	/**
	 * AdministrationQueryPersonRealInfoCallback replaces this list before posting message 16, so
	 * the handler sees the new list.
	 */
	List<PersonRealInfo> personList = new ArrayList<PersonRealInfo>();
	ProgressDialog progressDialog;
	Handler handler = new AdministrationQueryHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query_administration);
		plateNumberView = (SearchView) findViewById(R.id.plate_number_input);
		idNumberView = (SearchView) findViewById(R.id.id_number_input);
		slhView = (SearchView) findViewById(R.id.slh_input);
		nameView = (SearchView) findViewById(R.id.name_input);
		findViewById(R.id.query_button).setOnClickListener(this);
		findViewById(R.id.slh_query_button).setOnClickListener(this);
		findViewById(R.id.name_query_button).setOnClickListener(this);
		loadPersonRealInfo();
	}

	private void showProgress() {
		ActivityUtils.prepare(this);
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, null, getString(R.string.querying_data), true, true);
		} else {
			progressDialog.show();
		}
	}

	private void loadPersonRealInfo() {
		String phoneNum = UserInfoStore.getValue(this, "userTel");
		// With no stored phone number, neither the request nor the progress dialog is started.
		if (CommonUtils.isEmpty(phoneNum)) {
			return;
		}
		showProgress();
		post(ApiUrls.findPersonalRealInfoUrl, new String[] { "phoneNum", phoneNum }, new AdministrationQueryPersonRealInfoCallback(this));
	}

	/**
	 * Reads params as alternating keys and values. For example, {"slh", "123"} becomes
	 * {"slh":"123"}, and an odd trailing element such as {"a", "1", "b"} is dropped, giving
	 * {"a":"1"}.
	 */
	private void post(String url, String[] params, com.talvirio.trafficpolice.utils.ResponseCallback callback) {
		JSONObject json = new JSONObject();
		try {
			for (int i = 0; i + 1 < params.length; i += 2) {
				json.put(params[i], params[i + 1]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		ApiClient.getInstance().request(url, json, callback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.query_button:
			// Both the ID number and the number typed into plateNumberView are required; they are
			// sent as sfzh and slbh.
			if (CommonUtils.isEmpty(idNumberView.getText()) || CommonUtils.isEmpty(plateNumberView.getText())) {
				MessageUtils.show(this, getString(R.string.administration_query_empty));
				return;
			}
			showProgress();
			post(HttpUrl.ADMINISTRATION_QUERY, new String[] { "sfzh", idNumberView.getText().trim(), "slbh",
					plateNumberView.getText().trim() }, new QueryInfoCallback(this));
			break;
		case R.id.slh_query_button:
			if (CommonUtils.isEmpty(slhView.getText())) {
				MessageUtils.show(this, getString(R.string.administration_query_empty));
				return;
			}
			showProgress();
			post(HttpUrl.ADMINISTRATION_SLHQUERY, new String[] { "slh", slhView.getText().trim() }, new SlhInfoCallback(this));
			break;
		case R.id.name_query_button:
			if (CommonUtils.isEmpty(nameView.getText())) {
				MessageUtils.show(this, getString(R.string.administration_query_empty));
				return;
			}
			showProgress();
			// The newborn name check reuses AdministrationApplyCallback, bound to this query
			// activity.
			post(HttpUrl.NEW_BODY_NAME_QUERY, new String[] { "xm", nameView.getText().trim() }, new AdministrationApplyCallback(this));
			break;
		default:
			break;
		}
	}
}
