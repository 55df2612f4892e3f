/*
 * Shows the queue status for one business type in one hall. It reads the hall and the booking from
 * the "hallmode" and "bookingModel" extras, then posts their areaCode, hallCode and
 * businessTypeCode to HZ_QUEUE_INFO. The response is handled by BookingSituationCallback, and the
 * empty adapter set on the list here is the one shown to the user. Before the request, it calls
 * ActivityUtils.prepareForLoading and shows a cancelable progress dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.BookingSituationInfoAdapter;
import com.talvirio.trafficpolice.model.BookingSituationInfo;
import com.talvirio.trafficpolice.model.BookingSituationModel;
import com.talvirio.trafficpolice.model.HallModel;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.HttpUrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 一个大厅中一种业务的排队详情：各窗口的等候人数与办理号
 */
public class BusinessQueueInfoActivity extends BaseActivity {
	TextView headerView;
	BookingSituationInfoAdapter queueAdapter;
	List<BookingSituationInfo> situationList = new ArrayList<BookingSituationInfo>();
	ProgressDialog progressDialog;
	Handler handler = new BusinessQueueRefreshHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_queue_info);
		// Both extras are required, because the request body reads from each without a null check.
		HallModel hall = (HallModel) getIntent().getSerializableExtra("hallmode");
		BookingSituationModel booking = (BookingSituationModel) getIntent().getSerializableExtra("bookingModel");
		headerView = (TextView) findViewById(R.id.queue_header);
		queueAdapter = new BookingSituationInfoAdapter(this);
		((ListView) findViewById(R.id.queue_list)).setAdapter(queueAdapter);
		ActivityUtils.prepareForLoading(this);
		progressDialog = ProgressDialog.show(this, null, getString(R.string.wait), true, true);
		JSONObject json = new JSONObject();
		try {
			json.put("areaCode", hall.getAreaCode());
			json.put("hallCode", hall.getHallCode());
			json.put("businessTypeCode", booking.getBusinessTypeCode());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// All three codes are needed to pick out one business queue in one hall; if a put fails,
		// the error is printed and the request is still sent with whatever was added.
		ApiClient.getInstance().post(HttpUrl.HZ_QUEUE_INFO, json, new BookingSituationCallback(this));
	}
}
