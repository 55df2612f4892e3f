/*
 * Main highway traffic screen. When offline it stops at a network-settings dialog; otherwise it
 * sets AppConfig, reports a usage event through MobileAgent and runs loadData, which starts a
 * VersionCheckTask. initViews builds a pager with an intercity page and a highway-list page; it
 * runs at once when the has_data preference is set, and otherwise a NotifySuccessRunnable is
 * posted after 8 seconds. The guide screen opens while the setGuide preference reads false, and a
 * second back press within 2 seconds of the first exits and stops LocationTracker updates.
 */
package com.talvirio.android.hightway.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.config.AppConfig;
import com.talvirio.android.hightway.database.ConnectRoadDao;
import com.talvirio.android.hightway.database.HightwayListDao;
import com.talvirio.android.hightway.database.RoadNodeDao;
import com.talvirio.android.hightway.database.ServiceAreaDao;
import com.talvirio.android.hightway.location.LocationTracker;
import com.talvirio.android.hightway.model.ModelDataVersionInfo;
import com.talvirio.android.hightway.util.NetworkManager;
import com.talvirio.android.hightway.util.NetworkToast;
import com.talvirio.android.hightway.util.PreferenceUtil;
import com.talvirio.android.hightway.util.SoftUpdateManager;
import com.talvirio.android.hightway.util.VersionEnum;
import com.talvirio.android.hightway.widget.ViewPagerWithIndicatorTrafficInfor;
import com.talvirio.android.hightway.widget.ViewQuanShengGaoSu;
import com.talvirio.android.hightway.widget.Viewchengjigaosu;

import java.util.List;

/**
 * 高速路况主界面
 * 
 */
public class HightwayActivity extends Activity {

	private ViewPagerWithIndicatorTrafficInfor viewPager;
	private TextView titleView;
	private ImageView backButton;
	private ImageView helpButton;

	HightwayListDao hightwayDao;
	RoadNodeDao roadNodeDao;
	ServiceAreaDao serviceAreaDao;
	ConnectRoadDao connectRoadDao;
	List<ModelDataVersionInfo> versionInfos;
	ActivityWeakHandler weakHandler;
	Context context;

	private long lastBackTime =0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_hightway_main_lib);
		context = this;
		// Returning here skips everything below, including the AppConfig setup, the weak handler
		// and the views.
		if(!NetworkManager.isNetworkAvailable(this)){
			showNetworkDialog(
					"设置网络",
					"网络延时，请检查网络状态",
					"设置网络",
					7);
			return;
		}else{
			LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
			// Obtains the tracker instance here; onDestroy and the exit path in onKeyDown stop its
			// updates.
			LocationTracker.getInstance(context);
		}

		AppConfig.appName = "b2b2c";
		AppConfig.appSecret = "YOUR_APP_SECRET"; 
		AppConfig.apiKey = "YOUR_API_KEY";
		AppConfig.moduleId = "85";
		AppConfig.environment = 2;
		
		// The event id is UserAction@@ followed by the module id, the category code and 0110; the
		// log line below prints the same id without the prefix.
		StringBuilder sb = new StringBuilder();
		sb.append("UserAction@@");
		sb.append(AppConfig.moduleId);
		sb.append(AppConfig.categoryCode);
		sb.append("0110");
		
		MobileAgent.onEventRT(
				context, "", sb.toString());
		
		Log.i("MobileAgent", AppConfig.moduleId+AppConfig.categoryCode+"01"+"10");
		
		weakHandler = new ActivityWeakHandler(this);

		// When has_data is false, the views are not built here; only loadData and the delayed
		// runnable follow.
		if (PreferenceUtil.getBoolean2(context, "has_data")) {
			initViews();
			loadData();
		} else {
			loadData();
			new Handler().postDelayed(new NotifySuccessRunnable(this), 8000);
		}
		
		// The preference is written right after the guide starts, so later launches skip it.
		if(!PreferenceUtil.getBoolean2(context, "setGuide")){
			Intent guideIntent = new Intent(context,
					ActivityGaosuRoadInfoGuide.class);
			startActivity(guideIntent);
			PreferenceUtil.setBoolean(context, "setGuide", true);
		}
	}

	/**
	 * 页面设置
	 */
	final void initViews() {
		backButton = (ImageView) findViewById(R.id.tvHeaderBack);
		// Module 96 hides the back button; the same id gates the analytics events in onKeyDown and
		// onResume.
		if("96".equals(AppConfig.moduleId)){
			backButton.setVisibility(View.GONE);
		}
		titleView = (TextView) findViewById(R.id.tvHeader);
		titleView.setText("高速路况");
		backButton.setOnClickListener(new FinishClickListener(this));
		helpButton = (ImageView) findViewById(R.id.iv_help);
		helpButton.setOnClickListener(new GuideClickListener(this));
		viewPager = (ViewPagerWithIndicatorTrafficInfor) findViewById(R.id.vpGaoSuLuKuang);
		viewPager.addPage("城际高速", new Viewchengjigaosu(context));
		viewPager.addPage("高速列表", new ViewQuanShengGaoSu(context));
		viewPager.initPages();
		if (AppConfig.environment == 2)
			checkVersion();
	}

	/**
	 * 初始化线程
	 */
	final void startUpdateTask(String cityCode, String moduleId,
			String queryEndTime) {
		new UpdateDataTask(this, cityCode, moduleId, queryEndTime).execute();

	}

	private void loadData() {
		NetworkToast.showToastIfDisconnected(context);
		new VersionCheckTask(this).execute();
	}

	/*
	 * 检查版本更新
	 */
	private void checkVersion() {
		new SoftUpdateManager(this, VersionEnum.VERSION_UP)
				.checkUpdate(new EmptyLoadCallback(this));
	}

	private void showNetworkDialog(String title, String msg, String setNetWorkMsg, int requestCode) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(msg);
		// The positive button receives the request code, which is 7 when called from onCreate.
		builder.setPositiveButton(setNetWorkMsg, new SettingsDialogClickListener(this, requestCode));
		builder.setNegativeButton("取消", new FinishDialogClickListener(this));
		builder.create().show();
	}
	
	@Override
	protected void onDestroy() {
		LocationTracker.getInstance(context).stopLocationUpdates();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Double-press exit: a first press at 10000 ms with lastBackTime 0 shows the toast and
			// stores 10000; a second press at 11500 ms is 1500 ms later, so the else branch stops
			// location updates and finishes.
			if (System.currentTimeMillis() - lastBackTime > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				lastBackTime = System.currentTimeMillis();
			} else {
				LocationTracker.getInstance(context).stopLocationUpdates();
				finish();
				// System.exit ends the process, so the module-96 event below is sent only when
				// environment is not 2.
				if (AppConfig.environment == 2)
					System.exit(0);
				if(AppConfig.moduleId.equals("96")){
				StringBuilder sb = new StringBuilder();
				sb.append("UserAction@@");
				sb.append("96010102");
				
				MobileAgent.onEventRT(
						context, "", sb.toString());
				
				}
			}

		} else {
			// Other keys, and back key actions other than down, go to the default handling.
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	@Override
	protected void onResume() {
		// Sent on every resume for module 96, before super.onResume.
		if(AppConfig.moduleId.equals("96")){
			StringBuilder sb = new StringBuilder();
			sb.append("UserAction@@");
			sb.append("96010202");
				
			MobileAgent.onEventRT(
					context, "", sb.toString());
			
			Log.i("ABC", "96010202");
				
		}
		super.onResume();
	}
	
}
