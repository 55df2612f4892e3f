/*
 * Shows the booking situation of one hall and lets the user open the queue details of a listed
 * entry. onCreate reads the HallModel from the "hallmode" extra and starts the query before
 * initViews binds the views. The query posts the hall's area and hall codes with an empty business
 * type, and RushHallBookingSituationCallback receives the response. The title bar's right button
 * repeats the query, and tapping a row opens BusinessQueueInfoActivity with both the hall and that
 * row.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.BookingSituationAdapter;
import com.talvirio.trafficpolice.model.BookingSituationModel;
import com.talvirio.trafficpolice.model.HallModel;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

public class RushHallActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private TitleView titleView;
	private TextView hallNameView;
	TextView hallInfoView;
	private ListView situationList;
	BookingSituationAdapter situationAdapter;
	private HallModel hallModel;
	ProgressDialog progressDialog;
	private final int initialPage = 1;
	/**
	 * 维护后加载的用于显示可看的列表
	 */
	List<BookingSituationModel> bookingSituations = new ArrayList<BookingSituationModel>();
	Handler messageHandler = new RushHallTimeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rush_hall);
		// loadHallModel must run before initViews, which reads hallModel's name; it also fires the
		// request before the adapter and list exist.
		this.loadHallModel();
		this.initViews();
	}

	/**
	 * 挂号办理状态
	 */
	private void loadHallModel() {
		// The extra key "hallmode" must match what the caller puts and what onItemClick forwards
		// to the next screen.
		this.hallModel = (HallModel) getIntent().getSerializableExtra("hallmode");
		loadBookingSituation();
	}

	private void initViews() {
		hallNameView = (TextView) this.findViewById(R.id.hall_name_tv);
		hallNameView.setText(this.hallModel.getHallName());
		hallInfoView = (TextView) this.findViewById(R.id.hall_info_area_tv);
		situationAdapter = new BookingSituationAdapter(this);
		situationList = (ListView) this.findViewById(R.id.situation_lv);
		situationList.setOnItemClickListener(this);
		situationList.setAdapter(situationAdapter);
		titleView = (TitleView) this.findViewById(R.id.scan_title_bar);
		titleView.setRightListener(this);
	}

	private void loadBookingSituation() {
		// The progress dialog is shown before the request; repeat refreshes reuse the same dialog
		// instance.
		this.showProgress();
		JSONObject jo = new JSONObject();
		try {
			jo.put("areaCode", hallModel.getAreaCode());
			jo.put("hallCode", hallModel.getHallCode());
			// 调用查询办理情况的时候，传的参数业务类型为空
			jo.put("businessTypeCode","");
			// The result goes to RushHallBookingSituationCallback, which is given this activity.
			ApiClient.getInstance().post(ServerSetting.address("http://203.0.113.1:10080") + "/itms-api/services/passportBookingService/bookingSituation",
					jo, new RushHallBookingSituationCallback(this));
		} catch (JSONException e) {
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}
	}

	// 加载进度条
	private void showProgress() {
		ActivityUtils.prepareForLoading(this);
		if (progressDialog == null) {
			progressDialog = ProgressDialog
					.show(this, null, getString(R.string.wait), true, true);

		} else {
			progressDialog.show();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the title bar's right button is registered with this listener, so every call is a
		// refresh of the same hall's situation.
		this.loadBookingSituation();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row's item is cast to BookingSituationModel; the adapter must supply that type, or
		// this cast throws.
		BookingSituationModel model = (BookingSituationModel) parent
				.getItemAtPosition(position);
		Intent it = new Intent(this, BusinessQueueInfoActivity.class);
		it.putExtra("hallmode", hallModel);
		it.putExtra("bookingModel", model);
		this.startActivity(it);

	}



}
