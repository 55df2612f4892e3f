/*
 * Shows a plate title and a list of violation details, and fetches a violation's image from the
 * server on request. Setup reads the car and the violation from extras, wires the list to
 * OpenConfirmItemClickListener and posts a statusInit message carrying the violation to
 * TrafficIllegalItemHandler. onNewIntent repeats the same read-and-init path, so a reused instance
 * shows the new extras. An image load hides the row's text, shows its progress bar and sends the
 * car, the item and the stored phone number to ApiUrls.findVehicleViolationImageUrl;
 * ViolationImageCallback receives the views and a counter.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class ActivityTrafficIllegalItemInfo extends BaseActivity implements
		View.OnClickListener {

	/**
	 * This is the what code of the setup message posted from initViews.
	 */
	private final int statusInit = 0;
	Context context;
	private TextView titleView;
	private Button backButton;
	private Intent intent;
	LayoutInflater inflater;
	private ViolationModel violation;
	ItemBackgroundAdapter adapter;
	List<View> views;
	ModelBindVehicle car;
	ListView listView;
	
	private Handler handler = new TrafficIllegalItemHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.background_infomation);
		context = this;
		inflater = LayoutInflater.from(context);
		readIntent();
	}

	void readIntent() {
		intent = getIntent();
		car = (ModelBindVehicle) intent.getSerializableExtra("myCar");
		// The violation is read under "ViolationModel", while ActivityTrafficIllegalListInfo reads
		// it under "model".
		violation = (ViolationModel) intent.getSerializableExtra("ViolationModel");
		initViews();
	}

	void initViews() {
		titleView = (TextView) findViewById(R.id.plate_number);
		titleView = (TextView) findViewById(R.id.plate_number);
		if (car != null) {
			titleView.setText("粤" + car.hphm);
		} else {
			titleView.setText("交通违法信息");
		}
		
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new OpenConfirmItemClickListener(this));
		
		backButton = (Button) findViewById(R.id.button_back);
		backButton.setOnClickListener(this);
		// The violation goes through the handler's queue, so the handler processes it after
		// initViews has returned and not during it.
		Message message = handler.obtainMessage();
		message.what = statusInit;
		message.obj = violation;
		handler.sendMessage(message);
	}
	
	@Override
    protected void onNewIntent(Intent data) {
    	super.onNewIntent(data);
    	// setIntent must come first so that the getIntent() call in readIntent returns the new
    	// intent and not the one that created the activity.
    	setIntent(data);
    	readIntent();
    }

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_back:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result, whatever its request code, goes to RequestLiuCheng.finithActivity with
		// REQUEST_CODE before the superclass sees it.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
		super.onActivityResult(requestCode, resultCode, data);
	}

	final void loadItem(TextView textView, ProgressBar progressBar,ImageView imageView, ViolationModel item) {
		// Each call starts a fresh AtomicInteger of 3 for the item, and loadItemWithRetry passes
		// it unchanged to ViolationImageCallback.
		loadItemWithRetry(textView, progressBar, imageView, item, new AtomicInteger(3));
	}

	/**
	 * 加载违法记录图片
	 * @param textView
	 * @param progressBar
	 * @param imageView
	 * @param item
	 * @param count
	 */
	final void loadItemWithRetry(final TextView textView,final ProgressBar progressBar,final ImageView imageView, final ViolationModel item, final AtomicInteger count) {
		textView.setVisibility(View.GONE);
		// The text is preset to a fixed fallback and hidden; the failure paths below hand it and
		// the bar to HideProgressShowTextRunnable on the UI thread.
		textView.setText("无");
		// progressBar may be null, and only a non-null bar is shown.
		if (null != progressBar) {
			progressBar.setVisibility(View.VISIBLE);
		}
		if (NetworkUtils.isNetworkUnavailable(context)) {
			showMessage("网络出现异常，请检查您的网络");
			runOnUiThread(new HideProgressShowTextRunnable(this, progressBar, textView));
		} else{
			try {
				PersonalInfo info = UserInfoStore.loadUserInfo(context);
				// When no stored user info exists, mobilePhone is sent as an empty string.
				String mobilePhone = "";
				if (info != null) {
					mobilePhone = info.getPhoneNum();
				}
				JSONObject params = new JSONObject();
				// Requires car to be non-null. Any exception here is printed, the progress bar
				// is hidden and the text is shown.
				params.put("hpzl", car.hpzl);
				params.put("hphm", car.hphm.toUpperCase());
				params.put("wfsj", item.getWfsj());
				params.put("wfdd", item.getWfdz());
				params.put("xh", item.getXh());
				params.put("mobilePhone",mobilePhone);
				String url = ApiUrls.findVehicleViolationImageUrl;
				ApiClient.getInstance().request(url, params,new ViolationImageCallback(this,item,count, textView, progressBar, imageView));
			} catch (Exception e) {
				e.printStackTrace();
				runOnUiThread(new HideProgressShowTextRunnable(this, progressBar, textView));
			}
		}
	}

	/**
	 * Posts a ShowToastRunnable with runOnUiThread, so callers on any thread can use this method.
	 */
	public final void showMessage(Object object) {
		runOnUiThread(new ShowToastRunnable(this, object));
	}
}
