/*
 * Lists nearby service stations. onCreate reads the coordinates, sets up the title and buttons,
 * then calls requestStations. That method checks the network, shows a progress dialog and posts
 * lng, lat and an empty reportno to findNearbyServicePositionUrl with a NearbyServiceCallback.
 * Results and error text go through postResult to handler, tagged resultWhat. addStationViews
 * inflates one row per entry in stations, and each row's map icon gets a
 * ServiceStationOpenListener for its station. More opens AllServiceStation.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.claims.entity.ServiceStation;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;

import org.json.JSONObject;

public class ThreeServiceStation extends Activity implements View.OnClickListener {
    List<ServiceStation> stations;
    private LinearLayout listContainer;
    private RelativeLayout backLayout;
    private Button allStationsButton;
	String longitude;
	String latitude;
	ProgressDialog progressDialog;
	private TextView titleView;
	/**
	 * Message code 3 that tags result messages for the handler.
	 */
	private final int resultWhat = 3;

	Handler handler = new ThreeServiceStationHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		longitude = getIntent().getStringExtra("longitude");
		latitude = getIntent().getStringExtra("latitude");
		
		Log.d("ThreeServiceStation", "---------longitude=" + longitude 
				+ " latitude=" + latitude);
		
		setContentView(R.layout.kuaichelipei_three);
		titleView = (TextView)findViewById(R.id.barTitle);
		titleView.setText(R.string.claims_quickpay_header);
		titleView.setTextSize(18);		
		listContainer = (LinearLayout) findViewById(R.id.container);
		backLayout = (RelativeLayout) findViewById(R.id.top_view_back);
		allStationsButton =  (Button) findViewById(R.id.more);
		allStationsButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		requestStations();
	}

	/**
	 * Appends rows without clearing listContainer, so calling it twice shows each station twice.
	 */
	final void addStationViews() {
		// When stations is null or empty, nothing is added.
		if (stations != null && stations.size() > 0) {
			int size = stations.size();
			int i = 0;
			for (ServiceStation station : stations) {
				// i counts rows from 1, so only the last row hides its divider. For example, with
				// 3 stations i equals size on the third row only.
				i = i + 1;
				int layoutId = R.layout.kuaichelipei_three_item;
				LayoutInflater inflater = LayoutInflater.from(this);
				// With a null parent the row root's layout attributes are not applied, and addView
				// gives it the container's default layout params.
				LinearLayout view = (LinearLayout) inflater.inflate(layoutId, null);
				TextView splitView = (TextView) view.findViewById(R.id.divider);
				if (i == size) {
					splitView.setVisibility(View.GONE);
				}
				((TextView) view.findViewById(R.id.serviceStationSubName)).setText(station.getName() + "");
				((TextView) view.findViewById(R.id.serviceStationAddress)).setText("地址：" + station.getAddress());
				((TextView) view.findViewById(R.id.telephone)).setText("联系电话：" + station.getPhone());
				ImageView imgBut = (ImageView) view.findViewById(R.id.map);
				// Each listener keeps its own station, so a tap opens the station of that row.
				imgBut.setOnClickListener(new ServiceStationOpenListener(this, station));
				listContainer.addView(view);
			}	
		}
	}

	public void requestStations() {
		// With no network, only a toast is shown: there is no dialog and no request.
		if (NetworkUtils.isNetworkUnavailable(this)) {
			Toast.makeText(this, "网络出现异常，请检查您的网络!",Toast.LENGTH_LONG).show();
		} else {
			try {
				JSONObject param = new JSONObject();
				param.put("lng", longitude);
				param.put("lat", latitude);
				// reportno is always sent as an empty string from this screen.
				param.put("reportno", "");
				// A new dialog is created on every call rather than reused.
				progressDialog = new ProgressDialog(ThreeServiceStation.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在加载数据，请稍候...");
				progressDialog.show();
				ApiClient apiClient = ApiClient.getInstance();
				apiClient.postAsync(ApiUrls.findNearbyServicePositionUrl, param,new NearbyServiceCallback(this));
			} catch (Exception exc) {
				// If building the request throws, the area_parse_failure text is posted to the
				// handler instead.
				Log.e("===", "--- " + exc.getMessage());
				postResult(getResources().getString(R.string.area_parse_failure));
			}
		}

	}

	void postResult(Object result) {
		Message msg = handler.obtainMessage();
		msg.what = resultWhat;
		msg.obj = result;
		handler.sendMessage(msg);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		
		case R.id.top_view_back:
			finish();
			break;
			
		case R.id.more:
			Intent intent = new Intent(ThreeServiceStation.this, AllServiceStation.class);
			startActivity(intent);
			break;
		default:
			break;
		}
		
	}

}
