/*
 * Runs the household-registration apply tab: as soon as it opens it asks the server for two lists,
 * the service halls and the business types, and it also offers a name and ID-number form for
 * checking or cancelling a booking. Both lists, and every later request, share one progress dialog
 * that showProgress creates once and then reuses. Business types are parsed inline and handed to
 * the handler as message 3, while halls come back through AdministrationApplyHallCallback.
 * Querying a booking first asks for confirmation in a dialog, but cancelling posts the request at
 * once. Payment lookup goes through submitPayment, which other classes call with a PersonalInfo.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.HallAdapter;
import com.talvirio.trafficpolice.adapter.YWStyleAdapter;
import com.talvirio.trafficpolice.model.BusinessTypesModel;
import com.talvirio.trafficpolice.model.HallModel;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.HttpUrl;
import com.talvirio.trafficpolice.utils.MessageUtils;
import com.talvirio.trafficpolice.utils.ResponseCallback;
import com.talvirio.trafficpolice.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 户政业务申请：业务种类（进入须知与预约）、办理大厅（排队情况）、按姓名与身份证号查询或取消预约
 */
public class AdministrationApplyActivity extends BaseActivity implements View.OnClickListener {
	SearchView nameView;
	EditText idCardEdit;
	YWStyleAdapter businessAdapter;
	/**
	 * Starts as an empty list and is replaced whole, never filled in place, when the business-type
	 * response succeeds, so any earlier reference to the old list does not see the new items.
	 */
	List<BusinessTypesModel> businessTypeList = new ArrayList<BusinessTypesModel>();
	HallAdapter hallAdapter;
	/**
	 * The hall click handler reads this list by adapter position, so its order must match what
	 * hallAdapter shows; otherwise a tap opens the wrong hall.
	 */
	List<HallModel> hallList = new ArrayList<HallModel>();
	String statusText = "";
	ProgressDialog progressDialog;
	/**
	 * Created as a field with this activity, so it exists before onCreate issues the requests
	 * whose callbacks post to it.
	 */
	Handler handler = new AdministrationApplyHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_administration);
		nameView = (SearchView) findViewById(R.id.name_input);
		idCardEdit = (EditText) findViewById(R.id.id_card_input);
		findViewById(R.id.query_button).setOnClickListener(this);
		findViewById(R.id.cancel_booking_button).setOnClickListener(this);
		businessAdapter = new YWStyleAdapter(this);
		ListView businessListView = (ListView) findViewById(R.id.business_list);
		businessListView.setAdapter(businessAdapter);
		businessListView.setOnItemClickListener(new AdministrationApplyItemClickListener(this));
		hallAdapter = new HallAdapter(this);
		ListView hallListView = (ListView) findViewById(R.id.hall_list);
		hallListView.setAdapter(hallAdapter);
		hallListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(AdministrationApplyActivity.this, RushHallActivity.class);
				// The whole HallModel is passed as a serializable extra under "hallmode", the same
				// key BusinessQueueInfoActivity reads its hall from.
				intent.putExtra("hallmode", hallList.get(position));
				startActivity(intent);
			}
		});
		// One dialog covers both requests, which are posted one after the other without waiting
		// for each other.
		showProgress();
		ApiClient.getInstance().post(HttpUrl.SERVICE_HALL_QUERY, new JSONObject(), new AdministrationApplyHallCallback(this));
		ApiClient.getInstance().post(HttpUrl.YW_STYLE_QUERY, new JSONObject(), new ResponseCallback() {
			@Override
			public void onSuccess(Object owner, String data) {
				try {
					JSONObject json = new JSONObject(data);
					// Only a returnCode equal to EReturnCode._1's code is accepted; any other code
					// sends no message, and the list keeps its previous contents.
					if (json.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
						// Gson turns the "body" string into a typed list through the anonymous
						// TypeToken; if parsing throws, the catch below only prints it and message
						// 3 is never sent.
						businessTypeList = new Gson().fromJson(json.getString("body"),
								new TypeToken<List<BusinessTypesModel>>() {
								}.getType());
						// Message 3 tells the handler that businessTypeList now holds the new
						// list.
						handler.sendEmptyMessage(3);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Object owner, Exception e) {
				// On a transport error the stack trace is only printed; this callback leaves the
				// list unchanged.
				e.printStackTrace();
			}
		});
	}

	/**
	 * The first call creates an indeterminate, cancelable dialog and keeps it in progressDialog;
	 * later calls show that same instance again. ActivityUtils.prepare runs before each showing.
	 */
	private void showProgress() {
		ActivityUtils.prepare(this);
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, null, getString(R.string.wait), true, true);
		} else {
			progressDialog.show();
		}
	}

	/**
	 * Builds the name and idCard body shared by the booking query and the cancel request, trimming
	 * both values; if a put fails, the error is printed and the JSON returned so far is sent.
	 */
	private JSONObject bookingParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("name", nameView.getText().trim());
			json.put("idCard", idCardEdit.getText().toString().trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public void onClick(View v) {
		// Both fields must be non-empty before either button does anything, so the same check
		// guards query and cancel.
		if (CommonUtils.isEmpty(nameView.getText()) || CommonUtils.isEmpty(idCardEdit.getText().toString())) {
			MessageUtils.show(this, getString(R.string.administration_apply_empty));
			return;
		}
		// Only the query button goes through a confirmation dialog; any other view routed here,
		// which in this layout is the cancel button, posts bookingCancel right away.
		if (v.getId() == R.id.query_button) {
			new AlertDialog.Builder(this).setTitle("查询预约").setMessage("您确认要查询预约记录？")
					.setPositiveButton("确定", new AdministrationApplyConfirmDialogListener(this))
					.setNegativeButton("取消", new AdministrationApplyCancelDialogListener(this)).show();
		} else {
			showProgress();
			ApiClient.getInstance().post(HttpUrl.bookingCancel, bookingParams(), new AdministrationApplyCancelCallback(this));
		}
	}

	/** 按姓名与身份证号查询预约记录 */
	final void submitApplication() {
		// Package-private so other classes in this package can start the booking-record query; it
		// posts the same name and idCard body to YW_STATE_QUERY.
		showProgress();
		ApiClient.getInstance().post(HttpUrl.YW_STATE_QUERY, bookingParams(), new AdministrationApplyBookingCallback(this));
	}

	/** 户政业务缴费：按实名信息取得缴费单号后打开缴费页面 */
	final void submitPayment(PersonalInfo person) {
		// The request body takes phoneNum and idCard from the given PersonalInfo, not from the
		// form fields, and is posted to findApplyInfoUrl.
		showProgress();
		JSONObject json = new JSONObject();
		try {
			json.put("phoneNum", person.getPhoneNum());
			json.put("idCard", person.getIdno());
		} catch (Exception e) {
			e.printStackTrace();
		}
		ApiClient.getInstance().post(ApiUrls.findApplyInfoUrl, json, new AdministrationApplyPaymentCallback(this));
	}
}
