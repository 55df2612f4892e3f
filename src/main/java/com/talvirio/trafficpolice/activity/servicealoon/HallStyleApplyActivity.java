/*
 * Books a hall appointment in steps. onCreate loads the hall list; picking a hall fetches its time
 * slots. The next button copies the hall, time, name and ID number into the BusinessTypesModel
 * from the intent, then opens MsgSureActivity with it. One AlterListDialog serves both choices.
 * The choosingTime flag is set in onClick before the list is needed, and tells onItemSelected
 * whether the picked text is a hall or a time.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.BusinessTypesModel;
import com.talvirio.trafficpolice.model.HallModel;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.HttpUrl;
import com.talvirio.trafficpolice.utils.MessageUtils;
import com.talvirio.trafficpolice.widget.AlterListDialog;
import com.talvirio.trafficpolice.widget.ItemSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 户政业务大厅预约：选择办理大厅与预约时间，填写姓名与身份证号，进入确认
 */
public class HallStyleApplyActivity extends BaseActivity implements View.OnClickListener, ItemSelectListener {
	BusinessTypesModel businessType;
	/**
	 * When businessTypeCode is set, it and businessTypeName override the code and name in
	 * businessType on the next step. While it stays null, the received values are kept.
	 */
	String businessTypeCode;
	String businessTypeName;
	/**
	 * hallList and unitNames must stay parallel: entry i of unitNames is the name of hall i,
	 * because a hall is found by the position of its name.
	 */
	List<HallModel> hallList = new ArrayList<HallModel>();
	List<String> unitNames = new ArrayList<String>();
	List<String> timeSlots = new ArrayList<String>();
	AlterListDialog unitPopup;
	String pendingText = "";
	ProgressDialog progressDialog;
	Handler handler = new HallApplyHandler(this);
	private TextView hallView;
	private TextView timeView;
	private EditText nameEdit;
	private EditText idCardEdit;
	private HallModel hall;
	/**
	 * true while the shared dialog stands for time slots, false while it stands for halls.
	 */
	private boolean choosingTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hall_style_apply);
		businessType = (BusinessTypesModel) getIntent().getSerializableExtra("businessType");
		hallView = (TextView) findViewById(R.id.hall_select);
		timeView = (TextView) findViewById(R.id.time_select);
		nameEdit = (EditText) findViewById(R.id.name_input);
		idCardEdit = (EditText) findViewById(R.id.id_card_input);
		hallView.setOnClickListener(this);
		timeView.setOnClickListener(this);
		findViewById(R.id.next_button).setOnClickListener(this);
		unitPopup = new AlterListDialog(this);
		unitPopup.setItemListener(this);
		// The hall list request starts at once, with an empty JSON body.
		request(HttpUrl.SERVICE_HALL_QUERY, new JSONObject(), new HallListCallback(this));
	}

	/**
	 * Creates one progress dialog on first use and shows that same dialog again on later calls,
	 * then posts json to url.
	 */
	private void request(String url, JSONObject json, com.talvirio.trafficpolice.utils.ResponseCallback callback) {
		ActivityUtils.prepare(this);
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, null, getString(R.string.wait), true, true);
		} else {
			progressDialog.show();
		}
		ApiClient.getInstance().post(url, json, callback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hall_select:
			choosingTime = false;
			unitPopup.setTitle("办理大厅");
			unitPopup.setData(unitNames);
			unitPopup.showAgain();
			break;
		case R.id.time_select:
			// Time slots depend on the chosen hall, so a time cannot be picked first.
			if (hall == null) {
				MessageUtils.show(this, "请先选择办理大厅");
				return;
			}
			choosingTime = true;
			// The flag is set before message 2 is sent to handler, so the next pick is read as a
			// time.
			handler.sendEmptyMessage(2);
			break;
		case R.id.next_button:
			String name = nameEdit.getText().toString().trim();
			String idCard = idCardEdit.getText().toString().trim();
			// The time is read back from timeView, which is cleared whenever a new hall is picked.
			// A time from an earlier hall therefore cannot pass this check.
			if (hall == null || CommonUtils.isEmpty(timeView.getText().toString()) || CommonUtils.isEmpty(name)
					|| CommonUtils.isEmpty(idCard)) {
				MessageUtils.show(this, getString(R.string.hall_apply_empty));
				return;
			}
			// businessType is changed in place and then passed on as the businessType extra.
			businessType.setAreaCode(hall.getAreaCode());
			businessType.setHallCode(hall.getHallCode());
			businessType.setHallName(hall.getHallName());
			if (businessTypeCode != null) {
				businessType.setBusinessTypeCode(businessTypeCode);
				businessType.setBusinessTypeName(businessTypeName);
			}
			businessType.setName(name);
			businessType.setIdCard(idCard);
			businessType.setYysj(timeView.getText().toString());
			Intent intent = new Intent(this, MsgSureActivity.class);
			intent.putExtra("businessType", businessType);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemSelected(String value) {
		// A time pick only fills in the text; no request follows.
		if (choosingTime) {
			timeView.setText(value);
			return;
		}
		hallView.setText(value);
		// Clears the time so a slot from the previous hall is not kept.
		timeView.setText("");
		// With duplicate hall names, indexOf returns the first match, so the first hall with that
		// name is chosen.
		hall = hallList.get(unitNames.indexOf(value));
		JSONObject json = new JSONObject();
		try {
			json.put("areaCode", hall.getAreaCode());
			json.put("hallCode", hall.getHallCode());
			json.put("businessTypeCode", businessType.getBusinessTypeCode());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Unlike request, this post shows no progress dialog and skips ActivityUtils.prepare.
		// TimeCodeCallback receives the slots.
		ApiClient.getInstance().post(HttpUrl.YW_TIME_QUERY, json, new TimeCodeCallback(this));
	}
}
