/*
 * Shows a city traffic map where the user can load camera snapshots for a chosen district,
 * accident markers, speed-camera markers or the live-traffic layer, then favourite or share what
 * is shown. onCreate binds the widgets, centres the map and may jump straight to a district named
 * in a push payload. District loads, accident loads, favourites and speed-camera loads are sent
 * through ApiClient, and their callback objects call back into this activity, for example into
 * addCameraOverlay, addEventOverlay or showElecEyes. Several fields are shared between click
 * handling and those callbacks: cameraList with selectedIndex, actionList with selectedEvent, and
 * displayMode. displayMode decides whether a share sends event text or a camera image. Map content
 * lives in two separate places, the overlay list and child views, and each button clears only one
 * or both of them.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapActivity;
import com.amap.mapapi.map.MapView;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.servicesaloon.share.AddShareCircleActivity;
import com.talvirio.trafficpolice.activity.servicesaloon.share.ShareEmailActivity;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.ActionInfo;
import com.talvirio.trafficpolice.model.CameraInfo;
import com.talvirio.trafficpolice.model.CollectionInfo;
import com.talvirio.trafficpolice.model.ModelElecEyeInfo;
import com.talvirio.trafficpolice.model.emodle.EAreaType;
import com.talvirio.trafficpolice.model.emodle.ECollectionType;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.BitmapUtils;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.DensityUtils;
import com.talvirio.trafficpolice.utils.DialogUtils;
import com.talvirio.trafficpolice.utils.ImageLoader2;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.utils.ShareHelper;
import com.talvirio.trafficpolice.utils.ShareUtils;
import com.talvirio.trafficpolice.widget.HandView;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity that acts as its own click, checked-change and drawer listener, so onClick
 * dispatches on the view id of every button, region label, popup control and share-menu entry.
 */
public class CityTrafficActivity extends MapActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SlidingDrawer.OnDrawerCloseListener, SlidingDrawer.OnDrawerOpenListener {
	// 用户电话号码
	public static String phoneNum = "";
	// 微信分享
	private LinearLayout shareWeixinLayout;
	// 邮箱分享
	private LinearLayout shareEmailLayout;
	// 分享到朋友圈
	private LinearLayout shareCircleLayout;
	// 地图显示类
	MapView mapView;
	// 地图控制器
	com.amap.mapapi.map.MapController mapController;
	// 地图中心点
	GeoPoint centerPoint;
	// 我的位置指示图标
	com.amap.mapapi.map.MyLocationOverlay myLocationOverlay;
	GeoPoint lastPoint;
	// 忙时进度窗口
	ProgressDialog progressDialog;
	// 该地区监控摄像头列表
	List<CameraInfo> cameraList;
	// 该地区事故列表
	List<ActionInfo> actionList;
	// 显示监控图片的窗口
	ImageView pictureView;
	// 监控弹出窗口中分享图标
	private ImageView shareButton;
	// 关闭PopupWindow图标
	private ImageView closeButton;
	// 收藏按钮
	ImageView favoriteButton;
	// 监控图片标题
	TextView pictureTitleView;
	// 监控弹出窗口
	View cameraPopupView;
	// 事故弹出窗口
	private View eventPopupView;
	// 收藏窗口
	View collectionPopupView;
	// 事故弹出窗口标题控件
	private TextView eventTitleView;
	// 收藏弹出窗口标题控件
	TextView collectionTextView;
	// 事故弹出窗口发生时间控件
	private TextView eventTimeView;
	// 地区选择按钮父窗口
	private RelativeLayout infoLayout;
	// 监控图片数据
	Drawable pictureDrawable;
	/**
	 * Full image path of the camera picked last; set in loadCameraPicture and handed to
	 * ImageLoader2.
	 */
	private String imagePath;
	// 显示监控图片的PopupWindow
	private PopupWindow cameraPopup;
	// 显示事故信息的PopupWindow
	private PopupWindow eventPopup;
	PopupWindow listPopup;
	// 天河区域按钮
	private TextView tianHeButton;
	// 海珠区域按钮
	private TextView haiZhuButton;
	// 越秀区域按钮
	private TextView yueXiuButton;
	// 荔湾区域按钮
	private TextView liWanButton;
	// 白云区域按钮
	private TextView baiYunButton;
	// 内环路按钮
	private TextView neiHuanLuButton;
	// 事故弹出窗口父控件
	private LinearLayout eventDetailLayout;
	/**
	 * Panel that is shown only while speed-camera markers are on screen; every other mode button
	 * hides it.
	 */
	private RelativeLayout trafficPanel;
	// 选择的收藏
	CollectionInfo selectedCollection;
	// 分享菜单窗口
	PopupWindow menuPopup;
	/**
	 * Switched by the drawer open and close callbacks; this class never assigns it, so it has to
	 * be set before a drawer event arrives.
	 */
	HandView handView;
	/**
	 * Built once in onCreate and left public so that other classes can build dialogs against this
	 * activity.
	 */
	public AlertDialog.Builder dialogBuilder;
	// 地区名称
	public String regionName;
	// 程序上下文
	CityTrafficActivity activity;
	// 显示交通实况
	private ImageView trafficToggleButton;
	// 视像快拍
	private RadioButton cameraRadio;
	/**
	 * Bound and given the checked-change listener, but never given a click handler here.
	 */
	private RadioButton simpleRadio;
	/**
	 * Bound to R.id.more; a click re-adds the location overlay and posts message 0 to the handler.
	 */
	private RadioButton cameraListRadio;
	// 事故提醒
	private RadioButton accidentRadio;
	// 清除图标
	private RadioButton clearRadio;
	/**
	 * Bound to R.id.closeRadio; a click opens the voice-assistant screen.
	 */
	private RadioButton voiceRadio;
	// 菜单按钮
	private ImageView moreButton;
	// 分享工具类
	private ShareHelper shareHelper;
	// 分享图片
	private LinearLayout shareImageLayout;
	// 分享路况
	private LinearLayout shareRoadLayout;

	// 收藏列表
	List<CollectionInfo> collectionList;
	// 用户动作统计分析
	ActionReporter analytics = ActionReporter.getInstance(this);
	/**
	 * The handler and both tap listeners get this activity at field initialisation, so they can
	 * reach its fields before onCreate runs and for as long as they live.
	 */
	Handler handler = new CityTrafficHandler(this);
	/**
	 * Receives taps on camera markers from CameraOverlay.
	 */
	CameraOverlayListener cameraTapListener = new CityTrafficRemoveItemListener(this);
	/**
	 * Receives taps on accident markers from ActionOverlay.
	 */
	ActionOverlayListener eventTapListener = new CityTrafficSelectItemListener(this);
	// 当前监控快照是否已收藏
	Boolean isCollected = false;
	// 快照点经纬度
	String latitude = "";
	String longitude = "";

	// 日志标签
	private final String logTag = "CityTrafficActivity";
	/**
	 * Message codes for the handler. Of these constants, only msgCollectionLoadFailed is sent in
	 * this class; collectCamera sends the literal 11 and the R.id.more click sends 0.
	 */
	private final int cameraLoadMsg = 100;
	private final int eventLoadMsg = 101;
	/**
	 * Mirrors the current setTraffic state, so each click on the traffic button flips both the
	 * layer and the button background.
	 */
	private boolean trafficOn = false;
	/**
	 * Index into cameraList of the snapshot in view. showCameraPopup, and the road share on the
	 * image branch, read cameraList at this index, so it must stay within the list that is
	 * currently loaded.
	 */
	int selectedIndex = 0;
	/**
	 * Reset to false on each district load.
	 */
	boolean regionSelected = false;
	private final int msgCodeTwelve = 12;
	private final int msgCodeThirteen = 13;
	private final int msgCodeFourteen = 14;
	private final int msgCollectionLoadFailed = 15;

	/**
	 * 显示状态 1: 当前显示监控快照 2: 当前显示事故信息
	 */
	private int displayMode = 0;

	/**
	 * 当前选中的事故 null: 未选中
	 */
	private ActionInfo selectedEvent = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before any findViewById call below, or those calls find
		// nothing.
		setContentView(R.layout.city_traffic_main);
		activity = this;

		/**************************************** 关联控件 **********************************************************/
		cameraRadio = (RadioButton) findViewById(R.id.close);
		// cameraRadio is bound to R.id.close, and that id selects the camera-snapshot mode in
		// onClick.
		cameraRadio.setOnClickListener(this);
		accidentRadio = (RadioButton) findViewById(R.id.accidentRadio);
		accidentRadio.setOnClickListener(this);
		accidentRadio.setOnCheckedChangeListener(this);
		trafficToggleButton = (ImageView) findViewById(R.id.orientationRadio);
		simpleRadio = (RadioButton) findViewById(R.id.simpleRadio);
		// Must run before the push handling below, because that code uses mapView and
		// mapController.
		initMapView();

		cameraListRadio = (RadioButton) findViewById(R.id.more);
		cameraListRadio.setOnClickListener(this);
		infoLayout = (RelativeLayout) findViewById(R.id.infoWindow);
		cameraRadio.setOnCheckedChangeListener(this);
		simpleRadio.setOnCheckedChangeListener(this);
		trafficToggleButton.setOnClickListener(this);
		moreButton = (ImageView) findViewById(R.id.shareImage);
		moreButton.setOnClickListener(this);
		 
		tianHeButton = (TextView) findViewById(R.id.tianHeButton);
		tianHeButton.setOnClickListener(this);
		haiZhuButton = (TextView) findViewById(R.id.haiZhuButton);
		haiZhuButton.setOnClickListener(this);
		yueXiuButton = (TextView) findViewById(R.id.yueXiuButton);
		yueXiuButton.setOnClickListener(this);
		liWanButton = (TextView) findViewById(R.id.liWanButton);
		liWanButton.setOnClickListener(this);
		baiYunButton = (TextView) findViewById(R.id.baiYunButton);
		baiYunButton.setOnClickListener(this);
		neiHuanLuButton = (TextView) findViewById(R.id.neiHuanLuButton);
		neiHuanLuButton.setOnClickListener(this);
		
		// One shared progress dialog for every load. Each load changes its message and shows it;
		// cancelable lets the user dismiss it if a callback never arrives.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(true);
		dialogBuilder = new AlertDialog.Builder(this);

		// The three popup layouts are inflated once and reused; only their text, image and tags
		// change per marker.
		cameraPopupView = LayoutInflater.from(this).inflate(R.layout.share_via_qq, null);

		eventPopupView = LayoutInflater.from(this).inflate(R.layout.event_detail, null);
		collectionPopupView = LayoutInflater.from(this).inflate(R.layout.collection, null);
		eventDetailLayout = (LinearLayout) eventPopupView.findViewById(R.id.cameraPopupLayout);
		eventDetailLayout.setOnClickListener(this);
		eventTitleView = (TextView) eventPopupView.findViewById(R.id.cameraPopupText);
		collectionTextView = (TextView) collectionPopupView.findViewById(R.id.cameraPopupText);

		eventTimeView = (TextView) eventPopupView.findViewById(R.id.cameraPopupTime);
		pictureView = (ImageView) cameraPopupView.findViewById(R.id.cameraPopupImage);
		shareButton = (ImageView) cameraPopupView.findViewById(R.id.shareButton);
		shareButton.setOnClickListener(this);
		closeButton = (ImageView) cameraPopupView.findViewById(R.id.closeButton);
		closeButton.setOnClickListener(this);
		pictureTitleView = (TextView) cameraPopupView.findViewById(R.id.cameraPopupTitle);

		favoriteButton = (ImageView) cameraPopupView.findViewById(R.id.favoriteButton);
		favoriteButton.setOnClickListener(this);
		// 获取电话号码
		phoneNum = UserInfoStore.loadUserInfo(activity).getPhoneNum();
		// A boolean extra in the intent opens the district chooser with the camera mode checked.
		boolean frompush = getIntent().getBooleanExtra("caermaGrouping", false);
		if (frompush) {
			infoLayout.setVisibility(View.VISIBLE);
			cameraRadio.setChecked(true);
		}
		Intent intent = getIntent();
		String pushtype = intent.getStringExtra("type");
		// A push of type "open" carries content in the region=…&latitude=…&longitude=… layout that
		// collectCamera writes. The district is loaded straight away, as if its button had been
		// pressed.
		if ("open".equals(pushtype)) {
			infoLayout.setVisibility(View.VISIBLE);
			cameraRadio.setChecked(true);
			String des = intent.getStringExtra("content");
			// Offsets 10 and 11 skip the literal "&latitude=" and "&longitude=" keys, and 7 skips
			// "region=". For example, "region=天河&latitude=23.1&longitude=113.3" gives latitude
			// "23.1", longitude "113.3" and area "天河". The content must contain all three keys in
			// this order.
			latitude = des.substring(des.indexOf("&latitude=") + 10, des.indexOf("&longitude="));
			longitude = des.substring(des.indexOf("&longitude=") + 11, des.length());
			String area = des.substring(des.indexOf("region=") + 7, des.indexOf("&latitude="));
			Log.i("", latitude + "-----  " + "我的收藏经纬度 -------" + longitude + "-------" + area);
			if ("天河".equals(area)) {
				progressDialog.setMessage("快拍正在加载中...");
				progressDialog.show();
				mapView.getOverlays().clear();
				infoLayout.setVisibility(View.GONE);
				// Each district branch repeats the district button code in onClick. An area that
				// matches no branch loads nothing, but latitude and longitude stay set.
				centerPoint = new GeoPoint((int) (EAreaType._TianHe.getLongitude() * 1e6), (int) (EAreaType._TianHe.getLatitude() * 1e6));
				mapController.animateTo(centerPoint);
				mapController.setZoom(13);
				regionName = "天河";
				regionSelected = false;
				loadRegionData(regionName);
			} else if ("海珠".equals(area)) {
				progressDialog.setMessage("快拍正在加载中...");
				progressDialog.show();
				mapView.getOverlays().clear();
				infoLayout.setVisibility(View.GONE);
				centerPoint = new GeoPoint((int) (EAreaType._HaiZhu.getLongitude() * 1e6), (int) (EAreaType._HaiZhu.getLatitude() * 1e6));
				mapController.animateTo(centerPoint);
				mapController.setZoom(13);
				regionName = "海珠";
				regionSelected = false;
				loadRegionData(regionName);
			} else if ("越秀".equals(area)) {
				progressDialog.setMessage("快拍正在加载中...");
				progressDialog.show();
				mapView.getOverlays().clear();
				infoLayout.setVisibility(View.GONE);
				centerPoint = new GeoPoint((int) (EAreaType._YueXiu.getLongitude() * 1e6), (int) (EAreaType._YueXiu.getLatitude() * 1e6));
				mapController.animateTo(centerPoint);
				mapController.setZoom(13);
				regionName = "越秀";
				regionSelected = false;
				loadRegionData(regionName);
			} else if ("荔湾".equals(area)) {
				progressDialog.setMessage("快拍正在加载中...");
				progressDialog.show();
				mapView.getOverlays().clear();
				infoLayout.setVisibility(View.GONE);
				centerPoint = new GeoPoint((int) (EAreaType._LiWan.getLongitude() * 1e6), (int) (EAreaType._LiWan.getLatitude() * 1e6));
				mapController.animateTo(centerPoint);
				mapController.setZoom(13);
				regionName = "荔湾";
				regionSelected = false;
				loadRegionData(regionName);
			} else if ("白云".equals(area)) {
				progressDialog.setMessage("快拍正在加载中...");
				progressDialog.show();
				mapView.getOverlays().clear();
				infoLayout.setVisibility(View.GONE);
				centerPoint = new GeoPoint((int) (EAreaType._BaiYun.getLongitude() * 1e6), (int) (EAreaType._BaiYun.getLatitude() * 1e6));
				mapController.animateTo(centerPoint);
				mapController.setZoom(13);
				regionName = "白云";
				regionSelected = false;
				loadRegionData(regionName);
			} else if ("内环路".equals(area)) {
				progressDialog.setMessage("快拍正在加载中...");
				progressDialog.show();
				mapView.getOverlays().clear();
				infoLayout.setVisibility(View.GONE);
				centerPoint = new GeoPoint((int) (EAreaType._NeiHuanLu.getLongitude() * 1e6), (int) (EAreaType._NeiHuanLu.getLatitude() * 1e6));
				mapController.animateTo(centerPoint);
				mapController.setZoom(13);
				regionName = "内环路";
				regionSelected = false;
				loadRegionData(regionName);
			}
		}
		// These two radios are bound after the push handling; nothing above depends on them.
		clearRadio = (RadioButton) findViewById(R.id.clear);
		clearRadio.setOnClickListener(this);
		clearRadio.setOnCheckedChangeListener(this);
		trafficPanel = (RelativeLayout) findViewById(R.id.panel);
		voiceRadio = (RadioButton) findViewById(R.id.closeRadio);
		voiceRadio.setOnClickListener(this);
		voiceRadio.setOnCheckedChangeListener(this);
		// Fetches the user's saved favourites on each creation, keyed by phoneNum, which is read a
		// few lines above.
		loadCollections();
	}

	/**
	 * 初始化地图
	 */
	private void initMapView() {
		// The map view also takes clicks; onClick hides the district chooser when the map itself
		// is tapped.
		mapView = (MapView) findViewById(R.id.mapView);
		mapView.setOnClickListener(this);
		setupMapController();
	}

	/**
	 * Sets up zoom controls and the controller, then the location overlay, so mapController is
	 * ready before any other method animates or zooms.
	 */
	public void setupMapController() {
		// 支持地图缩放
		mapView.setBuiltInZoomControls(true);
		// 获取地图控制器
		mapController = mapView.getController();
		// 设置中心点
		centerPoint = new GeoPoint(23125521, 113264151);
		// GeoPoint takes integer microdegrees, the same lat×1e6 scaling used everywhere else in
		// this class; the start view is at zoom 15.
		mapController.setCenter(centerPoint);
		// 设置缩放级别
		mapController.setZoom(15);

		// 开始定位
		setupLocationOverlay();
	}

	public void setupLocationOverlay() {
		// The location overlay goes first in the overlay list. The clear calls elsewhere remove
		// it, and only the R.id.more click adds it back.
		myLocationOverlay = new com.amap.mapapi.map.MyLocationOverlay(this, mapView);
		myLocationOverlay.enableMyLocation();
		myLocationOverlay.enableCompass();
		mapView.getOverlays().add(myLocationOverlay);
		// CityTrafficLoadTask runs once the first location fix arrives.
		myLocationOverlay.runOnFirstFix(new CityTrafficLoadTask(this));
	}

	public void loadRegionData(String name) {
		// 开启地区数据获取
		Log.i("", "获取区域数据－－－－－－－－－－－－－");

		// The request is asynchronous; the progress dialog shown by the caller stays up until
		// CameraListCallback handles the reply.
		ApiClient apiClient = ApiClient.getInstance();
		String url = ApiUrls.findCameraInfoUrl;
		final JSONObject parameters = new JSONObject();

		try {
			// 按设置区域获取监控摄像头
			parameters.put("region", URLEncoder.encode(name));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// cameraList is only replaced by the callback, so any index taken before the reply refers
		// to the previous district's list.
		apiClient.request(url, parameters, new CameraListCallback(this));
	}

	/**
	 * 添加监控Overlay
	 */
	final void addCameraOverlay() {
		// 添加摄象机Overlay
		Drawable drawable = getResources().getDrawable(R.drawable.toptag);
		// A marker drawable needs bounds before an overlay can draw it; here they are its
		// intrinsic size, anchored at the top left.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		// This method adds without clearing, which is why each district load clears the overlays
		// before requesting.
		mapView.getOverlays().add(new CameraOverlay(drawable, this, cameraTapListener, cameraList));

	}

	/**
	 * 加载事故
	 */
	final void addEventOverlay() {
		Log.e("===", "加载事故到地图上");
		// A null or empty list leaves the map untouched and shows the no-event toast instead.
		if (actionList != null && actionList.size() > 0) {
			mapController.setZoom(13);
			// Clears every overlay, including the location overlay, so only accident markers
			// remain.
			mapView.getOverlays().clear();
			Drawable drawable = getResources().getDrawable(R.drawable.traffic_icon_accident);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			mapView.getOverlays().add(new ActionOverlay(drawable, this, eventTapListener, actionList));
		} else {
			NetworkUtils.showToast(CityTrafficActivity.this, getResources().getString(R.string.no_event));
		}
	}

	/**
	 * 加载监控图片
	 * 
	 * @param index
	 *            摄像头列表索引
	 */
	final void loadCameraPicture(int index) {
		// The mode is set to camera before the network check, so even a failed load makes the next
		// share take the image path.
		displayMode = 1;
		// When offline, only a toast is shown; selectedIndex and the popup tag keep their earlier
		// values.
		if (NetworkUtils.isNetworkUnavailable(CityTrafficActivity.this)) {
			NetworkUtils.showToast(CityTrafficActivity.this, getResources().getString(R.string.no_internet));
		} else {
			progressDialog.setMessage("正在加载路况图片...");
			progressDialog.show();
			// The coordinates are kept as strings and read back by the road-share branch and by
			// collectCamera's callers.
			imagePath = cameraList.get(index).getImagepathfull();
			latitude = cameraList.get(index).getLatitude() + "";
			longitude = cameraList.get(index).getLongitude() + "";
			Log.i("", latitude + "----- " + "快照点经纬度 -------" + longitude + "----aa---");
			selectedIndex = index;

			// The tagged CameraInfo lets later handlers find which camera the popup shows without
			// reading selectedIndex.
			cameraPopupView.setTag(cameraList.get(index));
			ImageLoader2 imageLoader2 = new ImageLoader2();
			// The image is fetched asynchronously into pictureView; CameraImageCallback receives
			// the result.
			imageLoader2.loadImage(imagePath, pictureView, new CameraImageCallback(this));

		}
	}

	/**
	 * 加载事故列表
	 */
	public void loadAccidents() {
		// Posts an empty JSON body; ActionListCallback receives the reply.
		progressDialog.setMessage("正在加载路况事故...");
		progressDialog.show();

		ApiClient apiClient = ApiClient.getInstance();
		// The accident list is global rather than per district, so no region parameter is sent.
		apiClient.request(ApiUrls.findEventInfoUrl, new JSONObject(), new ActionListCallback(this));

	}

	/**
	 * 显示监控图片
	 */
	public void showCameraPopup() {
		// The popup is created lazily and reused, so repeated taps reshow the same window with its
		// refreshed contents.
		if (cameraPopup == null) {
			cameraPopup = new PopupWindow(cameraPopupView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// A non-null background together with focusable lets taps outside the popup dismiss it.
		cameraPopup.setFocusable(true);
		cameraPopup.setBackgroundDrawable(new BitmapDrawable());
		// Shown centred on the map and lifted 60 dp so that the marker stays visible below it.
		cameraPopup.showAtLocation(mapView, Gravity.CENTER, 0, DensityUtils.dipToPx(this, -60));
		cameraPopup.update();
		// The camera's string coordinates are parsed and scaled to microdegrees, then truncated;
		// for example, "23.1255" becomes 23125500.
		centerPoint = new GeoPoint((int) (Double.parseDouble(cameraList.get(selectedIndex).getLatitude()) * 1e6), (int) (Double.parseDouble(cameraList.get(selectedIndex).getLongitude()) * 1e6));
		mapController.animateTo(centerPoint);
	}

	/**
	 * 显示事故信息
	 */
	public void showEventPopup(int index) {
		// Mode 2 makes the share entries send this event's text instead of the camera image.
		displayMode = 2;
		eventTitleView.setText(actionList.get(index).getContent());
		eventTitleView.setTextColor(getResources().getColor(R.color.alpha1));
		eventTimeView.setText("时间  " + actionList.get(index).getPublished());
		eventTimeView.setTextColor(getResources().getColor(R.color.alpha1));
		// The tagged ActionInfo is read back as selectedEvent when the detail layout is clicked.
		eventDetailLayout.setTag(actionList.get(index));
		if (eventPopup == null) {
			eventPopup = new PopupWindow(eventPopupView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		eventPopup.setFocusable(true);
		eventPopup.setBackgroundDrawable(new BitmapDrawable());
		eventPopup.showAtLocation(mapView, Gravity.CENTER, 0, DensityUtils.dipToPx(this, -70));
		eventPopup.update();
		// Action coordinates are already doubles, unlike the string coordinates on CameraInfo.
		centerPoint = new GeoPoint((int) (actionList.get(index).getLatitude() * 1e6), (int) (actionList.get(index).getLongitude() * 1e6));
		mapController.animateTo(centerPoint);
	}

	@SuppressLint("SdCardPath")
	@Override
	public void onClick(View v) {
		// A new ShareHelper is built on every click, whatever the button.
		shareHelper = new ShareHelper(this);
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// 交通实况图标
		case R.id.orientationRadio:
			// removeAllViews drops the speed-camera marker views but leaves the overlays, so
			// earlier camera or accident markers stay on the map.
			mapView.removeAllViews();
			trafficPanel.setVisibility(View.GONE);
			// Flips the live-traffic layer and sets the button background to match the new state.
			if (trafficOn) {
				mapView.setTraffic(false);
				trafficOn = false;
				trafficToggleButton.setBackgroundResource(R.drawable.btn_statue);
			} else {
				mapView.setTraffic(true);
				trafficOn = true;
				trafficToggleButton.setBackgroundResource(R.drawable.btn_statue_hover);
			}
			// 统计信息
			analytics.postUserAction(EUserAction._98117001.getNumber());
			break;
		// 视像快拍
		case R.id.close:
			// Only opens the district chooser; nothing is loaded until a district is picked.
			mapView.removeAllViews();
			trafficPanel.setVisibility(View.GONE);
			infoLayout.setVisibility(View.VISIBLE);
			// 统计信息
			analytics.postUserAction(EUserAction._98117002.getNumber());
			break;
		// 事故提醒
		case R.id.accidentRadio:
			mapView.removeAllViews();
			trafficPanel.setVisibility(View.GONE);
			// The accident overlay replaces the overlays only after the reply arrives, in
			// addEventOverlay.
			loadAccidents();
			// 统计信息
			analytics.postUserAction(EUserAction._98117003.getNumber());
			break;
		// 清除图标
		case R.id.clear:
			Log.e("===", "清理地图");
			// Clears the overlays before the speed cameras load, because those markers are child
			// views and the overlays would otherwise remain under them.
			mapView.getOverlays().clear();
			loadElecEyes();
			trafficPanel.setVisibility(View.VISIBLE);
			infoLayout.setVisibility(View.GONE);
			// 统计信息
			analytics.postUserAction(EUserAction._98117004.getNumber());
			break;
		// 分享图标
		case R.id.shareImage:
		case R.id.shareTitle:
		case R.id.shareMore:
			// 显示分享菜单
			showMenuPopup();
			break;
		// area selects
		// 天河区
		case R.id.tianHeButton:
			// Each district button runs the same steps: show progress, clear overlays, hide the
			// chooser, move to the district centre at zoom 13, then request its cameras.
			progressDialog.setMessage("快拍正在加载中...");
			progressDialog.show();
			// Clearing here also removes the location overlay, because addCameraOverlay only
			// appends.
			mapView.getOverlays().clear();
			infoLayout.setVisibility(View.GONE);
			// The centre comes from the EAreaType entry, scaled by 1e6 into microdegrees.
			centerPoint = new GeoPoint((int) (EAreaType._TianHe.getLongitude() * 1e6), (int) (EAreaType._TianHe.getLatitude() * 1e6));
			mapController.animateTo(centerPoint);
			mapController.setZoom(13);
			regionName = "天河";
			// regionName is kept so that later code can tell which district is on screen.
			regionSelected = false;
			loadRegionData(regionName);
			break;
		// 海珠区
		case R.id.haiZhuButton:
			progressDialog.setMessage("快拍正在加载中...");
			progressDialog.show();
			mapView.getOverlays().clear();
			infoLayout.setVisibility(View.GONE);
			centerPoint = new GeoPoint((int) (EAreaType._HaiZhu.getLongitude() * 1e6), (int) (EAreaType._HaiZhu.getLatitude() * 1e6));
			mapController.animateTo(centerPoint);
			mapController.setZoom(13);
			regionName = "海珠";
			regionSelected = false;
			loadRegionData(regionName);
			break;
		// 越秀区
		case R.id.yueXiuButton:
			progressDialog.setMessage("快拍正在加载中...");
			progressDialog.show();
			mapView.getOverlays().clear();
			infoLayout.setVisibility(View.GONE);
			centerPoint = new GeoPoint((int) (EAreaType._YueXiu.getLongitude() * 1e6), (int) (EAreaType._YueXiu.getLatitude() * 1e6));
			mapController.animateTo(centerPoint);
			mapController.setZoom(13);
			regionName = "越秀";
			regionSelected = false;
			loadRegionData(regionName);
			break;
		// 荔湾区
		case R.id.liWanButton:
			progressDialog.setMessage("快拍正在加载中...");
			progressDialog.show();
			mapView.getOverlays().clear();
			infoLayout.setVisibility(View.GONE);
			centerPoint = new GeoPoint((int) (EAreaType._LiWan.getLongitude() * 1e6), (int) (EAreaType._LiWan.getLatitude() * 1e6));
			mapController.animateTo(centerPoint);
			mapController.setZoom(13);
			regionName = "荔湾";
			regionSelected = false;
			loadRegionData(regionName);
			break;
		// 白云区
		case R.id.baiYunButton:
			progressDialog.setMessage("快拍正在加载中...");
			progressDialog.show();
			mapView.getOverlays().clear();
			infoLayout.setVisibility(View.GONE);
			centerPoint = new GeoPoint((int) (EAreaType._BaiYun.getLongitude() * 1e6), (int) (EAreaType._BaiYun.getLatitude() * 1e6));
			mapController.animateTo(centerPoint);
			mapController.setZoom(13);
			regionName = "白云";
			regionSelected = false;
			loadRegionData(regionName);
			break;
		// 内环路
		case R.id.neiHuanLuButton:
			progressDialog.setMessage("快拍正在加载中...");
			progressDialog.show();
			mapView.getOverlays().clear();
			infoLayout.setVisibility(View.GONE);
			centerPoint = new GeoPoint((int) (EAreaType._NeiHuanLu.getLongitude() * 1e6), (int) (EAreaType._NeiHuanLu.getLatitude() * 1e6));
			mapController.animateTo(centerPoint);
			mapController.setZoom(13);
			regionName = "内环路";
			regionSelected = false;
			loadRegionData(regionName);
			break;
		case R.id.trafficSimple:
			// 统计信息
			analytics.postUserAction(EUserAction._98117005.getNumber());
			// Opens the simple traffic screen and records the action before leaving.
			startActivity(new Intent(activity, CityTrafficSimpleActivity.class));
			break;
		case R.id.mapView:
			infoLayout.setVisibility(View.GONE);
			break;
		case R.id.more:
			mapView.removeAllViews();
			trafficPanel.setVisibility(View.GONE);
			// Puts the location overlay back after the clears elsewhere, then asks the handler to
			// carry on with message 0.
			mapView.getOverlays().add(myLocationOverlay);
			handler.sendMessage(Message.obtain(handler, 0));
			break;
		case R.id.cameraPopupLayout:
			// 显示分享菜单
			selectedEvent = (ActionInfo) v.getTag();
			showMenuPopup();
			// 统计信息
			analytics.postUserAction(EUserAction._98117008.getNumber());
			break;
		case R.id.closeButton:
			// cameraPopup is non-null here, because this button exists only inside it.
			cameraPopup.dismiss();
			break;
		case R.id.favoriteButton:
			// isCollected picks between the delete and the add confirmation; a listener then runs
			// the request only if the user confirms.
			if (isCollected) {
				DialogUtils.showOkCancelDialog("删除收藏", "您确认要删除收藏？", this, new ConfirmActionListener(this), new NoopClickListener(this));
			} else {
				DialogUtils.showOkCancelDialog("添加收藏", "您确认要添加收藏？", this, new CollectCameraClickListener(this), new NoopClickListener(this));
			}
			break;
		case R.id.shareButton: {
			// 统计信息
			analytics.postUserAction(EUserAction._98117007.getNumber());
			// Sharing needs a picture in memory; without one, only a toast is shown.
			if (pictureDrawable != null) {
				try {
					// The menu opens before the storage check, so it stays visible even when
					// saving is refused.
					showMenuPopup();
					// A break inside the try still exits the switch case, skipping the save.
					if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						ActivityUtils.showToast(this, "您的SD卡未安装，不能分享！");
						break;
					}
					// Writes the current picture to external storage so the share entries can send
					// it as a file.
					BitmapUtils.saveToSdcard(BitmapUtils.toBitmap(pictureDrawable));
				} catch (Exception ex) {
					ex.printStackTrace();
					ActivityUtils.showToast(this, "该路况不可收藏!");
				}
			} else {
				ActivityUtils.showToast(this, "该路况没有收藏图片!");
			}
			break;
		}

		// 微信朋友分享
		case R.id.weixinFriendBtn:
			try {
				// Proceeds only if an app that handles the configured package is installed;
				// otherwise a not-found toast is shown.
				if (!CommonUtils.isEmptyValue(shareHelper.findShareActivity(getString(R.string.weixin_friend_package)))) {
					if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						ActivityUtils.showToast(this, "您的SD卡未安装，不能分享！");
						break;
					}
					// In mode 2 the event's time and content are shared as text, and nothing is
					// sent if no event was tapped. Modes 0 and 1 both share the image.
					if (displayMode == 2) {
						if (selectedEvent != null) {
							ShareUtils.shareText(this, selectedEvent.getPublished() + "\n" + selectedEvent.getContent());
						}
					} else {
						ShareUtils.shareImage(this);
					}
				} else {
					ActivityUtils.showToast(this, getString(R.string.weixin_friend_not_found));
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		//微信群分享
		case R.id.shareGroupWeixinBtn:
		{
			// Shares the download link through the app found for the configured package; the image
			// path is null here.
			ResolveInfo wxPackageInfo = shareHelper.findShareActivity(getString(R.string.apk_wechat));
			if (!CommonUtils.isEmptyValue(wxPackageInfo)) {
					// The menu hides this entry, so this branch only runs if the entry is made
					// visible again.
					shareHelper.shareImage(wxPackageInfo, null, getString(R.string.app_download_url));
			} else {
				ActivityUtils.showToast(this, getString(R.string.wechat_not_installed));
			}
			
		}
			
			break;
		//微信路况分享
		case R.id.shareRoadWeixinBtn:
			
			try {
				ShareHelper sh = new ShareHelper(this);
				// A separate helper is built for this branch, on top of the one made at the start
				// of onClick.
				ResolveInfo wxinfo = sh.findShareActivity(getString(R.string.weixin_share));

				if (!CommonUtils.isEmptyValue(wxinfo)) {
					if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						ActivityUtils.showToast(this, "您的SD卡未安装，不能分享！");
						break;
					}
					// Mode 2 sends only the event content as text. Otherwise the image is read
					// from a fixed file name at the storage root, with a caption built from the
					// selected camera's region, road and place name.
					File sdCardDir = Environment.getExternalStorageDirectory();// 获取SDCard目录
					if (displayMode == 2) {
						if (selectedEvent != null) {
							sh.shareTextOnly(wxinfo, selectedEvent.getContent());
						}
					} else {
						// This branch reads cameraList at selectedIndex, so it requires a camera
						// list to be loaded; an exception is caught below and only logged.
						String camerapath = sdCardDir.getPath() + "/cameraRoadShare.jpg";
						String context = cameraList.get(selectedIndex).getRegion() + "  " + cameraList.get(selectedIndex).getRoadname() + "  " + cameraList.get(selectedIndex).getPoiname()
								+ " 的实时路况！【信息来自路况助手，可访问wap.roadinfo.example/app查询更多信息或下载手机客户端。】";
						sh.shareImage(wxinfo, camerapath, context);
					}
				} else {
					ActivityUtils.showToast(this, getString(R.string.weixin_share_not_found));
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;

		case R.id.shareCircleBtn:
			// 分享朋友圈
			openActivity(AddShareCircleActivity.class);
			break;
		case R.id.shareMailBtn:
			// 分享邮箱
			openActivity(ShareEmailActivity.class);
			break;
		case R.id.closeRadio:
			startActivity(new Intent(activity, MyVoiceAssistant.class));
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		buttonView.getId();
	}

	/**
	 * 显示菜单面板
	 */
	private void showMenuPopup() {
		if (menuPopup == null) {
			// 加载分享菜单布局
			View popUpView = LayoutInflater.from(this).inflate(R.layout.share_menu, null);
			// 微信朋友
			shareWeixinLayout = (LinearLayout) popUpView.findViewById(R.id.weixinFriendBtn);
			shareWeixinLayout.setOnClickListener(this);
			// 微信路况
			shareRoadLayout = (LinearLayout)popUpView.findViewById(R.id.shareRoadWeixinBtn);
			shareRoadLayout.setOnClickListener(this);
			// 分享到朋友圈
			shareCircleLayout = (LinearLayout) popUpView.findViewById(R.id.shareCircleBtn);
			shareCircleLayout.setOnClickListener(this);
			// Three of the five menu entries are hidden, so only the friend and road share entries
			// show.
			shareCircleLayout.setVisibility(View.GONE);
			// 微信群图片
			shareImageLayout = (LinearLayout) popUpView.findViewById(R.id.shareGroupWeixinBtn);
			shareImageLayout.setOnClickListener(this);
			shareImageLayout.setVisibility(View.GONE);
			// 分享邮箱
			shareEmailLayout = (LinearLayout) popUpView.findViewById(R.id.shareMailBtn);
			shareEmailLayout.setOnClickListener(this);
			shareEmailLayout.setVisibility(View.GONE);

			// The 176 dp value is passed as the popup's height argument; the width wraps the
			// content.
			int width = DensityUtils.dipToPx(this, 176);
			// 设置PopupWindow窗口尺寸
			menuPopup = new PopupWindow(popUpView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, width, true);
			menuPopup.setFocusable(true);
			menuPopup.setTouchable(true);
			menuPopup.setOutsideTouchable(true);
			menuPopup.setBackgroundDrawable(new BitmapDrawable());
		}

		// Centred against moreButton, whichever button opened the menu.
		menuPopup.showAtLocation(moreButton, Gravity.CENTER, 0, 0);
	}

	// 启动Activity的方法
	private void openActivity(Class<?> cls) {
		// Starts the share screens without extras; they get no data from this activity's state.
		startActivity(new Intent(this, cls));
	}

	@Override
	public void onDrawerClosed() {
		// Both drawer events flip handView's layout the same way, so its state follows the open
		// and closed events in turn.
		handView.switchLayout();
	}

	@Override
	public void onDrawerOpened() {
		handView.switchLayout();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the map data cache held for this activity.
		com.amap.mapapi.cache.MapDataCache.getInstance(this).free();
		// Broadcasts an action string so that a receiver elsewhere can stop its timer.
		sendBroadcast(new Intent("com.talvirio.city.cancelTimer"));
	}

	/**
	 * 收藏操作
	 * 
	 * @param camera
	 *            要收藏的监控摄像头
	 */
	public void collectCamera(CameraInfo camera) {
		try {
			String url = ApiUrls.addUserFavoritesUrl;
			final JSONObject parameters = new JSONObject();
			// Login type 3 identifies the user by the stored userId; every other type uses
			// phoneNum.
			if (UserInfoStore.loadUserInfo(this).getLoginType() == 3) {
				parameters.put("userId", UserInfoStore.getValue(this, "userId"));
			} else {
				parameters.put("phoneNum", phoneNum);
			}
			parameters.put("favoritesType", ECollectionType._code_2.getCode());
			// Region and title are URL-encoded as UTF-8, and the coordinates are appended raw,
			// giving the layout that onCreate parses from a push.
			parameters.put("content", "region=" + URLEncoder.encode(camera.getRegion(), "utf-8") + "&latitude=" + camera.getLatitude() + "&longitude=" + camera.getLongitude());
			parameters.put("title", URLEncoder.encode(camera.getPoiname(), "utf-8"));
			parameters.put("img_url", camera.getImagepathsimple());

			ApiClient apiClient = ApiClient.getInstance();
			apiClient.request(url, parameters, new FavoriteAddCallback(this));
		} catch (Exception ex) {
			Log.i(logTag, "Exception: " + ex.getMessage());
			// A failure to encode or build the request posts message 11 instead of calling the
			// server.
			Message message = handler.obtainMessage();
			message.what = 11;
			handler.sendMessage(message);
		}
	}

	public void deleteCollection() {
		// Does nothing when no favourite is selected.
		if (selectedCollection != null) {
			String url = ApiUrls.deleteFavoritesAliasUrl;
			final ApiClient apiClient = ApiClient.getInstance();
			JSONObject parameters = new JSONObject();
			try {
				// For login type 3, no user field is sent, only the favourite id.
				if (UserInfoStore.loadUserInfo(this).getLoginType() != 3) {
					parameters.put("phoneNum", phoneNum);
				}
				parameters.put("id", selectedCollection.getId());
				// FavoriteToggleCallback receives the same ApiClient, so it can issue follow-up
				// requests.
				apiClient.request(url, parameters, new FavoriteToggleCallback(this, apiClient));
			} catch (JSONException ex) {
				Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 从云端加载收藏的监控快照
	 */
	public void loadCollections() {
		try {
			String url = ApiUrls.findUserFavoritesUrl;
			final JSONObject parameters = new JSONObject();
			// Uses the same user-key rule as collectCamera, and the same favourite type code, so
			// it returns the camera favourites that collectCamera adds.
			if (UserInfoStore.loadUserInfo(this).getLoginType() == 3) {
				parameters.put("userId", UserInfoStore.getValue(this, "userId"));
			} else {
				parameters.put("phoneNum", phoneNum);
			}
			parameters.put("favoritesType", ECollectionType._code_2.getCode());

			final ApiClient apiClient = ApiClient.getInstance();
			apiClient.request(url, parameters, new CollectionLoadCallback(this, apiClient));
		} catch (JSONException e) {
			Log.e(logTag, "load myCollection error");
			Log.i(logTag, "Exception: " + e.getMessage());
			// A JSON build error goes to the handler as msgCollectionLoadFailed rather than
			// throwing out of onCreate.
			Message message = handler.obtainMessage();
			message.what = msgCollectionLoadFailed; // 加载失败
			handler.sendMessage(message);
		}
	}

	// 获取电子眼
	void loadElecEyes() {
		// Posts an empty JSON body; ElecEyeListCallback receives the list.
		progressDialog.setMessage("电子眼数据加载中...");
		progressDialog.show();
		JSONObject parameters = new JSONObject();
		ApiClient apiClient = ApiClient.getInstance();
		// The callback gets the ApiClient too, matching the favourites flows.
		apiClient.request(ApiUrls.findElecEyeInfoUrl, parameters, new ElecEyeListCallback(this, apiClient));
	}

	// 在地图上显示电子眼及其限速
	void showElecEyes(List<ModelElecEyeInfo> list) {
		// Zooms out to 13 so that markers across the city fit on screen. An empty list only
		// changes the zoom.
		mapController.setZoom(13);
		for (ModelElecEyeInfo info : list) {
			// Each speed camera becomes a child view rather than an overlay item, so it is removed
			// by removeAllViews and not by clearing overlays.
			MapView.LayoutParams params;
			// The label shows the speed string, and the tagged info lets
			// ElecEyeMarkerClickListener find the tapped camera.
			View popup = LayoutInflater.from(activity).inflate(R.layout.text_marker, null);
			popup.setTag(info);
			popup.setOnClickListener(new ElecEyeMarkerClickListener(this));
			TextView text = (TextView) popup.findViewById(R.id.text);
			text.setText(info.speed);
			GeoPoint point = new GeoPoint((int) (Double.parseDouble(info.latitude) * 1e6), (int) (Double.parseDouble(info.longitude) * 1e6));
			// Anchors the view at its coordinate, shifted -9 and -31 dp so that the marker graphic
			// points at the spot; the coordinates are parsed from strings and scaled to
			// microdegrees.
			params = new MapView.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, point, DensityUtils.dipToPx(this, -9), DensityUtils.dipToPx(this, -31), Gravity.CENTER);
			mapView.addView(popup, params);
		}
	}
}
