/*
 * Hosts the car-management screen: a tab host of embedded activities, a sliding drawer of four
 * lists (driving licences, vehicles, business progress and fine payments) and a main panel that
 * the user drags sideways. onCreate registers the refresh receiver first, then builds the views;
 * which tabs are built and whether the lists load depend on the login check in initDrawerViews.
 * Each load method first resets its list to the empty state and then posts a JSON request, and a
 * callback object fills the list later. Errors and toasts go through messageHandler. Touches on
 * the arrow buttons feed a gesture detector that moves the panel's left margin between 0 and
 * maxLeftMargin.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityBusinessMustKnow;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.examined.activity.ReservationActivity;
import com.talvirio.trafficpolice.model.ModelApplyInfo;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.PaymentSituationInfo;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.AnimationTabHost;
import com.talvirio.trafficpolice.widget.PageChangeCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CarManageServerMainActivity2 extends ActivityGroup implements GestureDetector.OnGestureListener,View.OnClickListener,View.OnTouchListener,SlidingDrawer.OnDrawerCloseListener,SlidingDrawer.OnDrawerOpenListener,PageChangeCallback{
	/**设置*/
	private RelativeLayout settingsLayout;
	/**
	 * Shared request client that all four load methods post through.
	 */
	ApiClient networkRequester = ApiClient.getInstance();
	
	//驾驶证服务
	View driverServiceView;
	TextView drivingLicenseEmptyText;
	ListView drivingLicenseList;
	/**
	 * loadDrivingLicenses notifies this adapter only when it is non-null, so a reload works before
	 * any adapter exists.
	 */
	ButtonBackgroundAdapter drivingLicenseAdapter;
	/** 我的驾驶证列表数据 */
	List<View> drivingLicenseData = new ArrayList<View>();
	/** 已绑定的驾驶证列表 */
	List<ModelBindDrvlicense> boundDrivingLicenses;
	
	//机动车服务
	View vehicleServiceView;
	TextView vehicleEmptyText;
	ListView vehicleList;
	ButtonBackgroundAdapter vehicleAdapter;
	/** 我的车辆列表数据 */
	List<View> vehicleData = new ArrayList<View>();
	/** 已绑定的车辆列表 */
	List<ModelBindVehicle> boundVehicles;
	
	//违法服务
	View violationServiceView;
	
	//缴款服务
	View paymentServiceView;
	TextView paymentEmptyText;
	ListView paymentList;
	ButtonBackgroundAdapter paymentAdapter;
	/** 罚款缴纳情况 */
	List<PaymentSituationInfo> paymentSituations;
	/** 缴费情况数据 */
	List<View> paymentData = new ArrayList<View>();
	
	/** 业务办理进度列表 */
	List<ModelApplyInfo> applyInfoList;
	/** 业务办理进度视图列表数据 */
	List<View> progressData = new ArrayList<View>();
	TextView progressEmptyText;
	ListView progressList;
	ButtonBackgroundAdapter progressAdapter;
	
	ImageButton prevButton;
	ImageButton closeMustKnowButton;
	RelativeLayout mainPanel;
	RelativeLayout guideLayout;
	
	private GestureDetector gestureDetector;
	/**
	 * Static, so it holds the layout of the most recently created instance. It is cleared when
	 * that instance is destroyed.
	 */
	public static LinearLayout contentLayout;//内容布局
	private AnimationTabHost tabHost;//标签
	private Button drawerToggleButton;//底部按钮
	private SlidingDrawer slidingDrawer;//抽屉
	private View drawerContainer;//抽屉父元素
	
	/** 当前页面 */
	int currentPage;
	/**
	 * Upper bound for the panel's left margin. onScroll clamps to it, and onTouch and
	 * onSingleTapUp compare the margin with half of it to pick the snap direction.
	 */
	int maxLeftMargin = 0;
	/** 用户信息 */
	PersonalInfo personalInfo;
	/** 上下文*/
	Context context;
	/** 视图构造器 */
	LayoutInflater layoutInflater;
	/** 刷新 */
	private RefreshDataReceiver refreshReceiver;
	/** 数据是否已经加载完毕 */
	boolean initialized = false;
	
	/**
	 * Set by onScroll and cleared by onDown or when the margin hits either bound. onTouch starts a
	 * snap on ACTION_UP only while it is still true.
	 */
	private boolean isDragging = false;
	String transactTag = "TrafficBusinessTransact";
	/** 请求我的驾驶证 */
	private final int REQUEST_DRIVING = 3;
	/** 请求我的机动车 */
	private final int REQUEST_VEHICLE = 4;
	/** 请求业务办理进度  */
	private final int REQUEST_PROGRESS = 5;
	public final int TAB_INDEX_SERVICE = 6;
	public final int TAB_INDEX_HOME = 8;
	/** 提示消息 */
	private final int MSG_TOAST = 1;
	/** 显示空数据提示 */
	private final int MSG_ERROR_VIEW = 9;
	private final int MAX_TAB_COUNT = 16;
	
	ActionReporter dataManager = ActionReporter.getInstance(this);
	
	/**标签服务是否已经登录*/
	private Boolean isLoggedInTab = false;

	/**
	 * showToast and showEmptyView send their work through this handler. It is created with the
	 * activity, so that work runs on the activity's thread even when a request callback calls them
	 * from elsewhere.
	 */
	Handler messageHandler = new MessageHandler(this);
	Intent mustKnowIntent = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_manage_service_page_activity);
		context = CarManageServerMainActivity2.this;
		
		
		settingsLayout = (RelativeLayout) findViewById(R.id.setting_layout);
		settingsLayout.setOnClickListener(this);
		
		// The receiver is registered before initData starts the first loads. onDestroy unregisters
		// it whenever it is non-null.
		if(refreshReceiver == null){
			//注册刷新广播
			refreshReceiver = new RefreshDataReceiver(CarManageServerMainActivity2.this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.talvirio.trafficpolice.activity.carManageService.refresh");
			registerReceiver(refreshReceiver, intentFilter);
		}
		initData();
	}

	void initData(){
		// initDrawerViews reads this without a null check, so the starting intent must carry a
		// PersonalInfo under this key.
		personalInfo =  (PersonalInfo) getIntent().getSerializableExtra("personalInfo");
		layoutInflater = LayoutInflater.from(context);
		initViews();
	}

	void initViews(){
		drawerToggleButton = (Button) findViewById(R.id.anc_footbar_btn_logo);//底部按钮
		drawerToggleButton.setOnClickListener(this);
		
		contentLayout = (LinearLayout) findViewById(R.id.fixed_ll_bg);
		mainPanel = (RelativeLayout) findViewById(R.id.inner_operate_view);
		guideLayout = (RelativeLayout) mainPanel.findViewById(R.id.must_know_layout);//业务办理必读布局
		
		// A null listener still marks the view clickable, so taps on the guide overlay are
		// consumed instead of reaching the views under it.
		guideLayout.setOnClickListener(null);
		
		prevButton = (ImageButton) mainPanel.findViewById(R.id.main_arrow);
		ImageButton nextButton = (ImageButton) mainPanel.findViewById(R.id.slider_arrow);
		
		// Both arrows share onTouch, which feeds the gesture detector that drags the panel.
		prevButton.setOnTouchListener(this);
		nextButton.setOnTouchListener(this);
		
		gestureDetector = new GestureDetector(this);
		// With long press enabled, GestureDetector stops reporting scrolls once a press is held.
		// Disabling it keeps slow drags working.
		gestureDetector.setIsLongpressEnabled(false);
		setupLayoutObserver();
		initDrawerViews();
	}
	
	
	private void initDrawerViews(){
		drawerContainer = findViewById(R.id.wait_power_pbar_content);
		slidingDrawer = (SlidingDrawer) drawerContainer.findViewById(R.id.sliding_drawer);
		slidingDrawer.setOnDrawerOpenListener(this);
		slidingDrawer.setOnDrawerCloseListener(this);
		
		drivingLicenseEmptyText = (TextView) drawerContainer.findViewById(R.id.my_driving_empty);//我的驾驶证空
		vehicleEmptyText = (TextView) drawerContainer.findViewById(R.id.my_car_empty);
		progressEmptyText = (TextView) drawerContainer.findViewById(R.id.progress_empty);
		paymentEmptyText = (TextView) drawerContainer.findViewById(R.id.payment_empty);
		
		openDrawerButton = (ImageButton) drawerContainer.findViewById(R.id.open_or_close_btn);
		openDrawerButton.setOnClickListener(this);
		closeDrawerButton = (ImageButton) drawerContainer.findViewById(R.id.open_or_close_btn_arrow);
		closeDrawerButton.setOnClickListener(this);
		
		drivingLicenseList = (ListView) drawerContainer.findViewById(R.id.my_driving);
		vehicleList = (ListView) drawerContainer.findViewById(R.id.my_car);
		paymentList = (ListView) drawerContainer.findViewById(R.id.payment);
		progressList = (ListView) drawerContainer.findViewById(R.id.progress);
		progressList.setOnItemClickListener(new ApplyProgressItemClickListener(this));
		//添加点击监听器
		drivingLicenseList.setOnItemClickListener(new DriverLicenseItemClickListener(this));
		vehicleList.setOnItemClickListener(new MotorVehicleItemClickListener(this));
		paymentList.setOnItemClickListener(new PaymentItemClickListener(this));
		/**初始化标签服务*/
		tabHost = (AnimationTabHost)findViewById(R.id.service_tabhost);
		tabHost.setBackgroundResource(R.drawable.car_manage_service_work_panel_bg);
		tabHost.setOnPageChnageListener(this);
		List<Intent> listIntent = new ArrayList<Intent>();
		// The signed-in layout needs login type 3 and a phone number that is not the empty string.
		// A null phone number also passes, because "".equals(null) is false. Type 3 with "" gets
		// the two-tab layout.
		if(personalInfo.getLoginType()==3&&!("".equals(personalInfo.getPhoneNum()))){
			contentLayout.setVisibility(View.VISIBLE);
			drawerContainer.setVisibility(View.VISIBLE);
			
			// Only this branch loads the lists. The list and empty-text views were looked up
			// above, so the load methods can reset them.
			loadAllData();

			// getIntent returns this activity's own Intent object, changed in place, so the
			// business tab gets all of its extras, including personalInfo.
			Intent businessTransact = getIntent();
			businessTransact.setClass(context, TrafficBusinessTransact.class);
			businessTransact.putExtra("tab_name", getString(R.string.car_manage_tab_business));
			listIntent.add(businessTransact);
			Intent homePage = new Intent(CarManageServerMainActivity2.this,HasLoginMotorVehicleInformationActivity.class);//机动车辆信息
			listIntent.add(homePage.putExtra("tab_name", getString(R.string.car_manage_tab_query)));
			Intent ordinaryProcess = new Intent(this,ReservationActivity.class);
			listIntent.add(ordinaryProcess.putExtra("tab_name", getString(R.string.car_manage_tab_reservation)));
			isLoggedInTab = true;
		}else{
			Intent accidentHandle = new Intent(CarManageServerMainActivity2.this,ActivityRealLogin.class);
			listIntent.add(accidentHandle.putExtra("tab_name", getString(R.string.car_manage_tab_business)));
			Intent doorProcess = new Intent(this,ReservationActivity.class);
			listIntent.add(doorProcess.putExtra("tab_name", getString(R.string.car_manage_tab_reservation)));
		}
		
		// Page 0 is the business tab in both branches, so it opens first.
		tabHost.setTabs(listIntent,0);
	}

	
	@Override
	public void onPageChange(int pageIndex){
		// On the signed-in layout, page 0 shows the main panel and pages 1 and 2 hide it. For
		// example, switching to the query tab (1) sets it to GONE. On the two-tab layout nothing
		// changes.
		switch (pageIndex) {
		case 0:
			if(isLoggedInTab)
				mainPanel.setVisibility(View.VISIBLE);
			break;
		case 1:
			if(isLoggedInTab)
				mainPanel.setVisibility(View.GONE);
			break;
		case 2:
			if(isLoggedInTab)
				mainPanel.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	
	
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.setting_layout :
			Intent tintent=new Intent(CarManageServerMainActivity2.this,ActivityCarManageServerSetting.class);
			tintent.putExtra("phoneNum", personalInfo.getPhoneNum());
			Log.i("phoneNum", "" + personalInfo.getPhoneNum());
			startActivityForResult(tintent, 7);
			break;
		case R.id.anc_footbar_btn_logo://关闭抽屉或退出页面
			// The footer button closes an open drawer first. Only when the drawer is already
			// closed does it leave the page.
			if (slidingDrawer.isOpened()){
				slidingDrawer.animateClose();
			}else {
				exitPage();
			}
			break;
		case R.id.open_or_close_btn:
			if (slidingDrawer.isOpened()){
				slidingDrawer.animateClose();
			}else {
				slidingDrawer.animateOpen();
			}
			break;
		// Both toggle buttons act the same. onDrawerOpened and onDrawerClosed swap which one is
		// visible.
		case R.id.open_or_close_btn_arrow://抽屉切换
			if (slidingDrawer.isOpened()){
				slidingDrawer.animateClose();
			}else {
				slidingDrawer.animateOpen();
			}
			break;
		default:
			break;
		}
	}
	
	private ImageButton openDrawerButton;
	private ImageButton closeDrawerButton;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	/**
	 * 点击返回键关闭抽屉或退出页面
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the down action of Back is handled. An open drawer is closed and the event
		// consumed. Otherwise exitPage runs and the event still goes on to the superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN) {
			if (slidingDrawer.isOpened()){
				slidingDrawer.animateClose();
				return true;
			}
			exitPage();
		}
		return super.dispatchKeyEvent(event);
	}
	

	private void exitPage(){
		// The cancel-timer broadcast goes out before finish, to any receiver registered for that
		// action.
		Intent stopTimer = new Intent("com.talvirio.cancelTimer");
		sendBroadcast(stopTimer);
		finish();
	}

	/**
	 * 加载所有数据
	 */
	void loadAllData(){
		// All four requests are sent at once without waiting. Each callback fills its own list, so
		// they can finish in any order.
		loadDrivingLicenses(personalInfo.getAccount());
		loadVehicles(personalInfo.getAccount());
		loadProgress(personalInfo.getAccount());
		loadPaymentSituations();
	}

	/**
	 * 加载我的驾驶证列表
	 * @param account 用户登录账号
	 */
	void loadDrivingLicenses(String account){
		// Reset to the empty state: clear the backing views, hide the list, notify the adapter so
		// the ListView drops stale rows, and show the empty text. With no network only a toast is
		// shown and this empty state stays. If building or posting the request throws, the empty
		// text is shown again through the handler.
		drivingLicenseData.clear();
		drivingLicenseList.setVisibility(View.GONE);
		if(drivingLicenseAdapter != null)
			drivingLicenseAdapter.notifyDataSetChanged();
		drivingLicenseEmptyText.setVisibility(View.VISIBLE);
		
		if(NetworkUtils.isNetworkUnavailable(context))
			showToast("网络出现异常，请检查您的网络");
		else
			try {
				JSONObject json = new JSONObject();
				json.put("account",account);
				networkRequester.post(ApiUrls.findBindDrvlicenseUrl , json, new DrvlicenseCallback(this));
			} catch (Exception e) {
				Log.e("===", "加载我的驾驶证： " + e.getMessage());
				showEmptyView(drivingLicenseEmptyText);
			}
	}
	
	/**
	 * 加载绑定的机动车信息
	 * @param account 登录用户账号
	 */
	void loadVehicles(String account){
		// Same reset-then-request pattern as loadDrivingLicenses, for bound vehicles.
		vehicleData.clear();
		vehicleList.setVisibility(View.GONE);
		if(vehicleAdapter != null)
			vehicleAdapter.notifyDataSetChanged();
		vehicleEmptyText.setVisibility(View.VISIBLE);
		
		if(NetworkUtils.isNetworkUnavailable(context))
			showToast("网络出现异常，请检查您的网络");
		else try {
			JSONObject json = new JSONObject();
			json.put("account", account);
			networkRequester.post(ApiUrls.findBindVehicleUrl, json, new BindVehicleCallback(this));
		} catch (Exception e) {
			Log.e("===", "加载绑定的机动车信息失败：" + e.getMessage());
			showEmptyView(vehicleEmptyText);
		}
	}
	
	/**
	 * 加载业务办理进度
	 * @param account 登录用户账号
	 */
	void loadProgress(String account){
		// Same reset-then-request pattern, for business progress.
		progressData.clear();
		progressList.setVisibility(View.GONE);
		if(progressAdapter != null)
			progressAdapter.notifyDataSetChanged();
		progressEmptyText.setVisibility(View.VISIBLE);
		if(NetworkUtils.isNetworkUnavailable(context))
			showToast("网络出现异常，请检查您的网络");
		else try {
			JSONObject json = new JSONObject();
			json.put("account", account);
			networkRequester.post(ApiUrls.findApplyInfoListUrl, json, new ApplyInfoCallback(this));
		} catch (Exception e) {
			Log.e("===", "加载业务办理进度失败："+e.getMessage());
			showEmptyView(progressEmptyText);
		}
	}
	
	/**
	 * 加载罚款缴纳情况
	 */
	void loadPaymentSituations(){
		// Same reset-then-request pattern, but keyed by the stored userId instead of the login
		// account.
		paymentData.clear();
		paymentList.setVisibility(View.GONE);
		if(paymentAdapter != null)
			paymentAdapter.notifyDataSetChanged();
		paymentEmptyText.setVisibility(View.VISIBLE);
		
		if(NetworkUtils.isNetworkUnavailable(context))
			showToast("网络出现异常，请检查您的网络");
		else try {
			JSONObject json = new JSONObject();
			// The userId is read from UserInfoStore, not from personalInfo.
			json.put("userId", UserInfoStore.getValue(getApplicationContext(), "userId"));
			networkRequester.post(ApiUrls.findViolationPaymentUrl, json, new PaymentSituationCallback(this));
		} catch (Exception e) {
			Log.e("===", "加载业务办理进度失败："+e.getMessage());
			showEmptyView(paymentEmptyText);
		}
	}
	
	/**
	 * Any thread may call this, because the text only goes into a MSG_TOAST message for
	 * messageHandler.
	 */
	public void showToast(Object text){
		Message msg = messageHandler.obtainMessage();
		msg.what = MSG_TOAST;
		msg.obj = text;
		messageHandler.sendMessage(msg);
	}
	
	/**
	 * The view to show is passed as the message object with MSG_ERROR_VIEW, so the handler acts on
	 * it on its own thread.
	 */
	void showEmptyView(View tv){
		Message msg = messageHandler.obtainMessage();
		msg.what = MSG_ERROR_VIEW;
		msg.obj = tv;
		messageHandler.sendMessage(msg);
	}
	
	@Override
	public void onDrawerClosed() {
		// Shows the button for the drawer's next action: the open button while closed, the close
		// button while open.
		closeDrawerButton.setVisibility(View.GONE);
		openDrawerButton.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onDrawerOpened() {
		closeDrawerButton.setVisibility(View.VISIBLE);
		openDrawerButton.setVisibility(View.GONE);
	}
	
	/**
	 * 主菜单初始化
	 * @param businessTransact 业务办理
	 */
	public void initServiceButtons(TrafficBusinessTransact businessTransact){
		driverServiceView = mainPanel.findViewById(R.id.main_service_driver);
		vehicleServiceView = mainPanel.findViewById(R.id.main_service_vehicle);
		violationServiceView = mainPanel.findViewById(R.id.main_service_infraction);
		paymentServiceView = mainPanel.findViewById(R.id.main_service_fine_payment);
		
		closeMustKnowButton = (ImageButton)mainPanel.findViewById(R.id.must_know_close_btn);
		ImageButton refreshBtn = (ImageButton)mainPanel.findViewById(R.id.refresh_my_driving_car_layout);
		ImageButton changeSelfButton = (ImageButton)mainPanel.findViewById(R.id.after_login_my_account_layout);
		//业务办理菜单
		ImageButton businessTransactionLayout= (ImageButton)mainPanel.findViewById(R.id.business_transaction_layout);
		ImageButton businessMustKnow = (ImageButton)mainPanel.findViewById(R.id.business_must_know);
		ImageButton clearBindLayout= (ImageButton)mainPanel.findViewById(R.id.clear_bind_layout);

		
		
		// The same Intent object as getIntent is pointed at the must-know screen and kept in a
		// field. Its extras are carried over.
		mustKnowIntent = getIntent();
		mustKnowIntent.setClass(CarManageServerMainActivity2.this, ActivityBusinessMustKnow.class);
		refreshBtn.setOnClickListener(new FineDialogClickListener(this,businessTransact));
		changeSelfButton.setOnClickListener(new ChangeInfoClickListener(this,businessTransact));
		businessTransactionLayout.setOnClickListener(new BusinessMenuClickListener(this,businessTransact));
		clearBindLayout.setOnClickListener(new PlateBusinessClickListener(this,businessTransact));
		// Shares onTouch with the arrow buttons, so touches here drive the same panel drag and
		// snap.
		businessMustKnow.setOnTouchListener(this);
		closeMustKnowButton.setOnClickListener(new ResetViewsClickListener(this));
		mainPanel.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 设置布局监听器
	 */
	void setupLayoutObserver(){
		// The listener receives this activity and is called before each draw of the panel's view
		// tree.
		ViewTreeObserver vto = mainPanel.getViewTreeObserver(); 
		vto.addOnPreDrawListener(new MaxWidthPreDrawListener(this));
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// When a drag is released, the panel snaps to the side it is nearer. With maxLeftMargin
		// 400, a margin of 150 is under 200, so it moves by -30. At exactly 200 it moves by +30.
		// The event always goes on to the detector, whose result is returned.
		if (MotionEvent.ACTION_UP == motionEvent.getAction() && isDragging) {
			if (((RelativeLayout.LayoutParams)mainPanel.getLayoutParams()).leftMargin < maxLeftMargin / 2){
				new MarginScrollTask(this).execute(-30);
			}
			else
				new MarginScrollTask(this).execute(30);
		}
	    return gestureDetector.onTouchEvent(motionEvent);
	}

	@Override
	public boolean onDown(MotionEvent e) {
        isDragging = false;
        return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// A tap toggles the panel. With maxLeftMargin 400, a margin of 0 (at most 200) moves by
		// +30 and a margin of 400 moves by -30.
		if(((RelativeLayout.LayoutParams)mainPanel.getLayoutParams()).leftMargin <= maxLeftMargin / 2)
			new MarginScrollTask(this).execute(30);
		else
			new MarginScrollTask(this).execute(-30);
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		isDragging = true;
        // Each event's distance is subtracted from the current margin. Steps of 5 and 5 move the
        // margin by 5 and then 5, 10 in all. Positive distanceX, a leftward finger movement,
        // lowers the margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainPanel.getLayoutParams();
        layoutParams.leftMargin = (int)(layoutParams.leftMargin - distanceX);
        // The result is clamped to [0, maxLeftMargin]. For example, with max 400, margin 390 and
        // distanceX -20, the margin would be 410 and is clamped to 400. Reaching either bound
        // clears isDragging, so the release that follows does not start a snap.
        if (layoutParams.leftMargin >= maxLeftMargin){
            isDragging = false;
            layoutParams.leftMargin = maxLeftMargin;
        }else if (layoutParams.leftMargin <= 0){
            isDragging = false;
            layoutParams.leftMargin = 0;
        }
        mainPanel.setLayoutParams(layoutParams);
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(refreshReceiver != null)
			unregisterReceiver(refreshReceiver);
		// The static field is cleared only if its layout belongs to this instance. If a newer
		// instance has already replaced it, that layout is kept.
		if(contentLayout != null && contentLayout.getContext() == this)
			contentLayout = null;
	}
	
	/*-----数据统计-----(开始)-----*/
	@Override
	protected void onResume() {
		super.onResume();
		// Analytics resume and pause are paired with the activity's own lifecycle callbacks.
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
	/*-----数据统计-----(结束)-----*/
}
