/*
 * Builds the toll query screen as a LinearLayout. It inflates its layout, loads city names, starts
 * the banner and road-event tasks, wires the city and station spinners, and runs a 3500 ms slide
 * timer over a banner ViewPager. Station spinner listeners record the chosen indexes. The search
 * button passes the two station codes to fetchTollByStations, whose reply reaches ResultHandler
 * through PlanResultCallback. ResultHandler's banner message calls showBanners, which rebuilds the
 * dots and image pages. The timer is started in the constructor and again on attach if it was
 * stopped; detach cancels it and clears the tick handler's queue.
 */
package com.talvirio.android.hightway.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.config.AppConfig;
import com.talvirio.android.hightway.database.RoadNodeDao;
import com.talvirio.android.hightway.model.AuthRequest;
import com.talvirio.android.hightway.model.HmacAuth;
import com.talvirio.android.hightway.model.ModelPlan;
import com.talvirio.android.hightway.model.ModelRoadEventInfo;
import com.talvirio.android.hightway.model.ModelSettings;
import com.talvirio.android.hightway.model.RoadEvent;
import com.talvirio.android.hightway.model.modelNodeForJson;
import com.talvirio.android.hightway.util.ImageLoader2;
import com.talvirio.android.hightway.util.NetworkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * 收费站间通行费查询界面
 */
public class Viewchengjigaosu extends LinearLayout {

	/**
	 * Static, so it is shared by all instances and holds the context of the most recent
	 * constructor call. ResultHandler and the listeners read it.
	 */
	static Context appContext;
	// 出发地的城市列表
	private Spinner startCitySpinner;

	// 终点的城市列表
	private Spinner endCitySpinner;
	/**
	 * The same adapter serves both city spinners, so they list the same names.
	 */
	private ArrayAdapter<String> cityAdapter = null;

	// 出发地收费站列表
	ArrayAdapter<String> startNodeAdapter = null;
	Spinner startNodeSpinner;

	// 终点收费站列表
	ArrayAdapter<String> endNodeAdapter = null;
	Spinner endNodeSpinner;

	// 城市名称
	String[] cityNames;
	List<String> stationNames = new ArrayList<String>();
	List<String> stationCodes = new ArrayList<String>();

	// 查询按钮
	private Button searchButton;

	// 公告信息
	TextView noticeText;

	// 公告icon
	private ImageView noticeIcon;

	/**
	 * Read by BannerPageChangeListener to reach the pager's grandparent.
	 */
	ViewPager viewPager;

	private PagerAdapter pagerAdapter;

	/**
	 * This same list instance is given to BannerPagerAdapter, so showBanners changes the adapter's
	 * pages by clearing and refilling it in place.
	 */
	ArrayList<View> bannerViews = new ArrayList<View>();

	private LinearLayout iconLayout;

	/**
	 * Holds one dot per banner in page order. BannerPageChangeListener highlights the dot at the
	 * selected index.
	 */
	List<View> indicatorViews = new ArrayList<View>();

	int currentPage = 0;

	private Timer slideTimer;

	private TimerTask slideTask;

	/**
	 * A new TickerHandler is made on each timer start; detach clears its pending messages.
	 */
	Handler refreshHandler;

	/**
	 * Static. Set by ResultHandler when plans arrive and then sent to the plan activity as an
	 * extra.
	 */
	static List<ModelPlan> planList;

	/**
	 * Spinner positions written by the station select listeners. SearchClickListener uses them to
	 * index startNodes and endNodes, so they must stay below those lists' sizes.
	 */
	int startNodeIndex;
	int endNodeIndex;

	/**
	 * SearchClickListener shows a toast instead of querying while either list is null or empty.
	 */
	List<modelNodeForJson> startNodes;
	List<modelNodeForJson> endNodes;

	List<RoadEvent> bannerInfos = new ArrayList<RoadEvent>();

	int userScrolling = 0;
	/**
	 * 界面处理器
	 */
	ResultHandler resultHandler;

	ModelSettings extraSettings;

	RoadNodeDao database;

	/**
	 * 收到广告数据后置为1
	 */
	static int displayMode = 0;

	/**
	 * Set by ResultHandler on message 20.
	 */
	List<ModelRoadEventInfo> roadEvents;

	public Viewchengjigaosu(Context context, AttributeSet attrs) {
		super(context, attrs);
		appContext = context;
		database = RoadNodeDao.getInstance(appContext);
		// With a null root, the layout's own root params are not applied; addView below attaches
		// it with default params.
		layoutView = LayoutInflater.from(appContext).inflate(
				R.layout.hightway_activity_chengji_lib, null);
		resultHandler = new ResultHandler(this);
		// Must run before bindViews and setupBanner, because iconLayout and the pager are found
		// through this view's findViewById, which only reaches attached children.
		addView(layoutView);
		// loadCities also starts the road-event and plan tasks, before any view is bound.
		loadCities();
		bindViews();
		initSpinners();
		startSlideTimer();
		setupBanner();

	}

	public Viewchengjigaosu(Context context) {
		this(context, null);
	}

	private void setupBanner() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// bannerViews is passed as the live list that showBanners later refills.
		pagerAdapter = new BannerPagerAdapter(this, appContext, bannerViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
	}

	private void startSlideTimer() {
		slideTimer = new Timer();
		refreshHandler = new TickerHandler(this);
		slideTask = new TickTask(this);
		// The first tick comes after 3500 ms, then one every 3500 ms. TickTask runs on the Timer's
		// own background thread.
		slideTimer.schedule(slideTask, 3500, 3500);
	}

	/**
	 * 初始化城市列表
	 */
	private void loadCities() {
		// cityNames feeds cityAdapter, so this must run before initSpinners.
		cityNames = appContext.getResources().getStringArray(R.array.array_city);
		loadRoadEvents(1);
		loadPlans();
	}

	private void bindViews() {
		// Found through this view rather than layoutView; both reach it because layoutView is
		// already a child.
		iconLayout = (LinearLayout) findViewById(R.id.ll_icon);
		startCitySpinner = (Spinner) layoutView.findViewById(R.id.sp_starting_city);
		startNodeSpinner = (Spinner) layoutView
				.findViewById(R.id.sp_starting_node);
		endCitySpinner = (Spinner) layoutView.findViewById(R.id.sp_ending_city);
		endNodeSpinner = (Spinner) layoutView.findViewById(R.id.sp_ending_node);
		searchButton = (Button) layoutView.findViewById(R.id.btn_search);
		noticeText = (TextView) layoutView.findViewById(R.id.tv_gonggao);
		noticeIcon = (ImageView) layoutView.findViewById(R.id.iv_gonggao);
		noticeIcon.setOnClickListener(new HomeClickListener(this));
		startCitySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(
				this));
		endCitySpinner.setOnItemSelectedListener(new RegionSelectListener(this));
		startNodeSpinner.setOnItemSelectedListener(new StartNodeSelectListener(
				this));
		endNodeSpinner.setOnItemSelectedListener(new EndNodeSelectListener(this));
	}

	/**
	 * 设置查询按钮点击事件及城市列表适配器
	 */
	private void initSpinners() {
		searchButton.setOnClickListener(new SearchClickListener(this));
		// Built only when absent, so a repeat call reuses the existing adapter.
		if (cityAdapter == null)
			this.cityAdapter = new ArrayAdapter<String>(appContext,
					android.R.layout.simple_spinner_item, cityNames);
		this.cityAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		startCitySpinner.setAdapter(this.cityAdapter);
		startCitySpinner.setSelection(0);
		endCitySpinner.setAdapter(this.cityAdapter);
		endCitySpinner.setSelection(0);
	}

	/**
	 * Always returns false, so touches reach the children such as the spinners and pager instead
	 * of being taken by this layout.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts the timer only after a detach has cancelled it; the constructor already started
		// one for the first attach.
		if (slideTimer == null)
			startSlideTimer();
	}

	@Override
	protected void onDetachedFromWindow() {
		// A cancelled Timer can't schedule again, so it is nulled here to let onAttachedToWindow
		// create a fresh one.
		if (slideTimer != null) {
			slideTimer.cancel();
			slideTimer = null;
		}
		if (refreshHandler != null)
			refreshHandler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}

	/**
	 * POSTs the two station codes to the toll endpoint. The reply goes to PlanResultCallback,
	 * which sends what 0, 1 or 2 to resultHandler. Any failure while building the request is only
	 * printed, and no message is sent.
	 */
	final void fetchTollByStations(String startStationCode,
			String endStationCode) {
		String url = AppConfig.serverUrl + "/CLWGDE/index.php?/toll/fetchTollByStations";
		try {
			// Auth fields from HmacAuth form the base object, and the station codes are added to
			// it.
			JSONObject params = HmacAuth.createAuth();
			params.put("instationid", startStationCode);
			params.put("outstationid", endStationCode);

			NetworkManager.getInstance().post(url, params,
					new PlanResultCallback(this));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void loadPlans() {
		// Starts an AdInfoQueryTask with an auth request, the module id, null and 14 as its
		// arguments.
		AdInfoQueryTask task = new AdInfoQueryTask(this);
		task.execute(AuthRequest.create(), AppConfig.moduleId, null, 14);
	}

	/**
	 * 显示广告图片
	 */
	public void showBanners(List<RoadEvent> roadEvents) {
		try {
			ImageLoader2 imageLoader2 = new ImageLoader2();
			// Clearing the pager, dots and both lists first means a repeat call replaces the
			// banners instead of appending to them.
			viewPager.removeAllViews();
			iconLayout.removeAllViews();
			indicatorViews.clear();
			bannerViews.clear();
			for (int i = 0; i < roadEvents.size(); i++) {
				RoadEvent advert = roadEvents.get(i);
				// 添加页面指示点
				ImageView bannerIcon = new ImageView(appContext);

				// Only the first dot starts highlighted, matching page 0; BannerPageChangeListener
				// moves the highlight afterwards.
				if (i == 0) {
					bannerIcon
							.setBackgroundResource(R.drawable.activity_main_new_tab_curr);
				} else {
					bannerIcon.setBackgroundResource(R.drawable.activity_main_new_tab);
				}
				LinearLayout.LayoutParams maskParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Margins are in pixels, so adjacent dots sit 5 + 5 = 10 px apart.
				maskParams.setMargins(5, 2, 5, 2);

				iconLayout.addView(bannerIcon, maskParams);
				indicatorViews.add(bannerIcon);
				final ImageView imageView = new ImageView(appContext);
				// Each image carries its RoadEvent as its tag.
				imageView.setTag(advert);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The image URL is the image server's upload path plus the event location. For
				// example, a location of "/a.jpg" gives ".../imgServer/upload/a.jpg".
				String realUrl = ServerSetting.address("http://img.highway-app.example") + "/imgServer/upload"
						+ advert.getLocation();
				// BackgroundImageCallback is handed this page's imageView; 50 is passed through to
				// loadDrawable as given.
				imageLoader2.loadDrawable(realUrl,
						new BackgroundImageCallback(this, imageView), 50);
				bannerViews.add(imageView);
				// 广告点击事件
				imageView.setOnClickListener(new AdClickListener(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadRoadEvents(int v) {
		RoadEventLoadTask task = new RoadEventLoadTask(this);
		// The task receives an auth request, the caller's value v and 20.
		task.execute(AuthRequest.create(), v, 20);
	}

	/**
	 * 布局文件声明
	 */
	private View layoutView;
}
