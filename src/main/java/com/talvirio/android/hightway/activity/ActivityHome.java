/*
 * Runs the freeway home screen. onCreate takes the DAO singletons and starts HomeVersionCheckTask;
 * the screen is wired by initViews, either at once or from a runnable posted 3000 ms later.
 * Background tasks report back through uiHandler: BannerAdQueryTask sends message 19 with
 * bannerList, and HomeUpdateDataTask sends message 2 after a highway update. showBanners builds
 * pages and dots, setupPager hands pageViews to the pager, and startAutoScroll drives paging from
 * a Timer. searchPlans reads the four spinners' choices and posts a signed toll query whose answer
 * goes to RoutePlanCallback.
 */
package com.talvirio.android.hightway.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.adapter.PagesPagerAdapter;
import com.talvirio.android.hightway.config.AppConfig;
import com.talvirio.android.hightway.database.ConnectRoadDao;
import com.talvirio.android.hightway.database.HightwayListDao;
import com.talvirio.android.hightway.database.RoadNodeDao;
import com.talvirio.android.hightway.database.ServiceAreaDao;
import com.talvirio.android.hightway.model.AuthRequest;
import com.talvirio.android.hightway.model.HmacAuth;
import com.talvirio.android.hightway.model.ModelDataVersionInfo;
import com.talvirio.android.hightway.model.RoadEvent;
import com.talvirio.android.hightway.model.modelNodeForJson;
import com.talvirio.android.hightway.util.ImageLoader2;
import com.talvirio.android.hightway.util.NetworkManager;
import com.talvirio.android.hightway.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * 高速路况首页: the ads, the toll query between two toll gates (city and gate at each end) and the
 * list of freeways. On opening it checks the versions of its local data and loads what is new.
 */
public class ActivityHome extends Activity implements View.OnClickListener {

	/**
	 * Static, so shared by all instances and kept after this activity is destroyed.
	 */
	static int planIndex = 0;
	static List planList;

	Context context;
	/**
	 * uiHandler (HomeHandler) receives the tasks' results, such as message 19 with the banners and
	 * message 2 after highways are saved; handler is a separate AutoScrollHandler.
	 */
	Handler uiHandler = new HomeHandler(this);
	Handler handler = new AutoScrollHandler(this);

	/**
	 * Singletons taken in onCreate; HomeUpdateDataTask fetches them again before saving.
	 */
	RoadNodeDao roadNodeDao;
	HightwayListDao hightwayDao;
	ServiceAreaDao serviceAreaDao;
	ConnectRoadDao connectRoadDao;
	List<ModelDataVersionInfo> nodeList;

	/**
	 * BannerAdQueryTask appends to bannerList on each run, so it only grows.
	 */
	List<RoadEvent> bannerList = new ArrayList<RoadEvent>();
	List<View> pageViews = new ArrayList<View>();
	List<View> indicatorViews = new ArrayList<View>();
	ViewPager viewPager;
	int currentPage = 0;
	private LinearLayout iconLayout;
	/**
	 * Created by the first startAutoScroll call and cancelled in onDestroy.
	 */
	private Timer bannerTimer;

	/**
	 * Both city spinners share one adapter over this array, so a spinner position indexes it
	 * directly.
	 */
	String[] cityNames;
	List<String> startCityNames = new ArrayList<String>();
	List<String> endCityNames = new ArrayList<String>();
	/**
	 * Gate lists for the chosen cities, indexed by startNodeIndex and endNodeIndex; null until
	 * filled, which searchPlans checks.
	 */
	List<modelNodeForJson> startNodes;
	List<modelNodeForJson> endNodes;
	ArrayAdapter<String> startAdapter;
	ArrayAdapter<String> endAdapter;
	private Spinner startCitySpinner;
	private Spinner endCitySpinner;
	Spinner startNodeSpinner;
	Spinner endNodeSpinner;
	int startNodeIndex;
	int endNodeIndex;
	/**
	 * Set by searchPlans just before the query, so they describe the last search.
	 */
	String startCity;
	String startNode;
	String endCity;
	String endNode;

	LinearLayout hightwayListLayout;
	/**
	 * initViews can be reached more than once; only the first call builds the screen, so listeners
	 * and the banner query are not set up twice.
	 */
	private boolean viewsReady = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hightway_home_lib);
		context = this;
		roadNodeDao = RoadNodeDao.getInstance(context);
		hightwayDao = HightwayListDao.getInstance(context);
		serviceAreaDao = ServiceAreaDao.getInstance(context);
		connectRoadDao = ConnectRoadDao.getInstance(context);
		// With local data the screen is built at once; otherwise after the data has loaded.
		if (PreferenceUtil.getBoolean2(context, "has_data")) {
			initViews();
			new HomeVersionCheckTask(this).execute();
		} else {
			new HomeVersionCheckTask(this).execute();
			// The runnable is posted on uiHandler 3000 ms after the version check starts.
			uiHandler.postDelayed(new HomeLoadRunnable(this), 3000);
		}
	}

	/**
	 * 页面设置
	 */
	final void initViews() {
		if (viewsReady) {
			return;
		}
		viewsReady = true;
		findViewById(R.id.activity_hightway_tv_toSqlk).setOnClickListener(this);
		findViewById(R.id.iv_search).setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
		iconLayout = (LinearLayout) findViewById(R.id.ll_icon);
		startCitySpinner = (Spinner) findViewById(R.id.sp_starting_city);
		startNodeSpinner = (Spinner) findViewById(R.id.sp_starting_node);
		endCitySpinner = (Spinner) findViewById(R.id.sp_ending_city);
		endNodeSpinner = (Spinner) findViewById(R.id.sp_ending_node);
		Button searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);
		hightwayListLayout = (LinearLayout) findViewById(R.id.rl_hightwayList);

		cityNames = getResources().getStringArray(R.array.array_city);
		ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, cityNames);
		cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		startCitySpinner.setAdapter(cityAdapter);
		endCitySpinner.setAdapter(cityAdapter);
		startCitySpinner.setOnItemSelectedListener(new CityNodeSelectedListener(this));
		endCitySpinner.setOnItemSelectedListener(new DistrictSelectedListener(this));
		startNodeSpinner.setOnItemSelectedListener(new FirstSpinnerSelectedListener(this));
		endNodeSpinner.setOnItemSelectedListener(new SecondSpinnerSelectedListener(this));

		// Passed in order as queryAdInfos's four arguments: auth request, module id, null, 14;
		// BannerAdQueryTask needs all four.
		new BannerAdQueryTask(this).execute(AuthRequest.create(), AppConfig.moduleId, null, 14);
		// Posted rather than run, so the refresh happens after initViews returns, on a later turn
		// of the main loop.
		uiHandler.post(new HomeRefreshRunnable(this));
	}

	/** 下载某类本地数据的新版本 */
	final void loadNodeDetail(String methodName, String versionType, String version) {
		// One task per data set; the version is stored only after a successful save.
		new HomeUpdateDataTask(this, methodName, versionType, version).execute();
	}

	/**
	 * 显示广告图片: one page and one indicator dot per ad; a page joins the pager when its image
	 * has loaded.
	 */
	final void showBanners(List<RoadEvent> banners) {
		ImageLoader2 imageLoader = new ImageLoader2();
		// Clearing first makes each call replace the dots and pages instead of adding to them.
		iconLayout.removeAllViews();
		indicatorViews.clear();
		pageViews.clear();
		for (int i = 0; i < banners.size(); i++) {
			RoadEvent advert = banners.get(i);
			ImageView dot = new ImageView(context);
			// The first dot starts highlighted, matching page 0.
			dot.setBackgroundResource(i == 0 ? R.drawable.activity_main_new_tab_curr
					: R.drawable.activity_main_new_tab);
			LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			dotParams.setMargins(5, 2, 5, 2);
			iconLayout.addView(dot, dotParams);
			indicatorViews.add(dot);
			ImageView imageView = new ImageView(context);
			// The tag carries the ad for BannerClickListener, which reads its content and status.
			imageView.setTag(advert);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setOnClickListener(new BannerClickListener(this));
			// URL is the image server address plus "/imgServer/upload" plus the ad's location;
			// BackgroundDrawableCallback receives the loaded image with this view.
			imageLoader.loadDrawable(ServerSetting.address("http://img.highway-app.example") + "/imgServer/upload" + advert.getLocation(),
					new BackgroundDrawableCallback(this, imageView), 50);
		}
	}

	final void setupPager() {
		// PagesPagerAdapter holds pageViews itself, not a copy.
		viewPager.setAdapter(new PagesPagerAdapter(pageViews));
	}

	/** 广告自动翻页: every 3.5 s, started once. */
	final void startAutoScroll() {
		// Later calls do nothing. BannerTickTask runs on the Timer's own thread, not the UI
		// thread, first 3500 ms after this call.
		if (bannerTimer == null) {
			bannerTimer = new Timer();
			bannerTimer.schedule(new BannerTickTask(this), 3500, 3500);
		}
	}

	/**
	 * 查询两个收费站之间的路线和通行费. The answer goes to RoutePlanCallback, which opens the plans.
	 */
	private void searchPlans() {
		// A null or empty list means no gate is chosen; the toast reports it and no request is
		// sent.
		if (startNodes == null || endNodes == null || startNodes.size() == 0 || endNodes.size() == 0) {
			Toast.makeText(context, "桩号不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// The indices must lie within each list's size, or get throws.
		modelNodeForJson from = startNodes.get(startNodeIndex);
		modelNodeForJson to = endNodes.get(endNodeIndex);
		// Positions index cityNames because both city spinners use the adapter over that array.
		startCity = cityNames[startCitySpinner.getSelectedItemPosition()];
		startNode = from.getNodeName();
		endCity = cityNames[endCitySpinner.getSelectedItemPosition()];
		endNode = to.getNodeName();
		// Shown before posting; RoutePlanCallback gets the dialog to close it.
		ProgressDialogHelper progressDialog = new ProgressDialogHelper(context);
		progressDialog.show("正在查询，请稍候..");
		try {
			// The HMAC auth object is the request body; the two gates' station codes are added to
			// it.
			JSONObject params = HmacAuth.createAuth();
			params.put("instationid", from.getNodeCode());
			params.put("outstationid", to.getNodeCode());
			NetworkManager.getInstance().post(AppConfig.serverUrl + "/CLWGDE/index.php?/toll/fetchTollByStations",
					params, new RoutePlanCallback(this, progressDialog));
		} catch (Exception e) {
			// Closed here when building or posting fails, so the dialog does not stay open.
			progressDialog.dismiss();
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_search) {
			searchPlans();
		} else if (id == R.id.iv_search) {
			startActivity(new Intent(context, ActivitySearchResult.class));
		} else if (id == R.id.activity_hightway_tv_toSqlk) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Null when startAutoScroll never ran; cancelling stops further ticks once the activity is
		// gone.
		if (bannerTimer != null) {
			bannerTimer.cancel();
		}
		super.onDestroy();
	}
}
