/*
 * Shows one highway as a vertical strip of rows, one inflated row per node loaded from the local
 * node table. Results then decorate those rows: road status colours, event signs, service areas,
 * connecting roads, yanbian icons, cameras and, for road code 26, a picture strip. Road status,
 * event and camera results find their row by dropping a two-character prefix from a node id and
 * parsing the rest as the rowViews key. Service areas, connecting roads and yanbian entries parse
 * their station code directly. All popups share the popup and popupView fields, so each new popup
 * replaces the reference to the one before. loadRoadData must run first, because it builds
 * rowViews, the node maps and the DAO lists that the decorating methods read.
 */
package com.talvirio.android.hightway.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.iflytek.speech.SynthesizerListener;
import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.adapter.AdapterChengjiRoad;
import com.talvirio.android.hightway.adapter.AdapterYanbian;
import com.talvirio.android.hightway.config.ActionTracker;
import com.talvirio.android.hightway.config.AppConfig;
import com.talvirio.android.hightway.database.ConnectRoadDao;
import com.talvirio.android.hightway.database.HightwayListDao;
import com.talvirio.android.hightway.database.RoadNodeDao;
import com.talvirio.android.hightway.database.ServiceAreaDao;
import com.talvirio.android.hightway.layout.TopBarLayout;
import com.talvirio.android.hightway.model.HmacAuth;
import com.talvirio.trafficpolice.activity.freeway.ModelCamereImage;
import com.talvirio.android.hightway.model.ModelCarLocation;
import com.talvirio.android.hightway.model.ModelConnectHightway;
import com.talvirio.android.hightway.model.RoadEvent;
import com.talvirio.android.hightway.model.RoadStatus;
import com.talvirio.android.hightway.model.ServiceArea2;
import com.talvirio.android.hightway.model.YanBianInfo;
import com.talvirio.android.hightway.model.modelEventInfo;
import com.talvirio.trafficpolice.activity.freeway.modelHightWayCamera;
import com.talvirio.android.hightway.model.modelHightwayforJson;
import com.talvirio.android.hightway.model.modelNodeForJson;
import com.talvirio.trafficpolice.utils.DensityUtils;
import com.talvirio.android.hightway.util.NetworkManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * Serves as the click listener for the fixed views and per-row icons it registers with
 * setOnClickListener(this). Other clickable views get separate listener objects that are handed
 * this activity.
 */
public class ActivityRoadInfoDetail extends Activity implements OnClickListener {
	ListView highwayListView;
	ImageView locationImage;
	ImageView pictureImage;
	/** 路况信息主布局 */
	private LinearLayout picLayout;
	StringBuffer messageText;
	private ImageView baoliaoImage, playTrafficImage;
	ImageView playImage;
	private ImageView trafficIcon, weatherIcon, constructionIcon, otherIcon,
			trafficJamIcon;
	private ImageView returnImage, helpImage;
	private ImageView rightBaoliaoImage, leftBaoliaoImage;
	private ImageView rightRadioImage, leftRadioImage;
	private ImageView endStationImage;
	ImageView pictureStrip;
	/**
	 * Row views keyed by Integer.parseInt of the node code, so code "0012" is stored under 12.
	 * Every show*Row method looks its row up here and does nothing when no row matches.
	 */
	private HashMap<Integer, View> rowViews;
	PopupWindow popup;
	private LinearLayout topLayout;
	private List<modelNodeForJson> nodeList = null;
	private List<ModelConnectHightway> connectHighways;
	/** 单元格宽度dp值 */
	private int wideDp = 50;
	private int narrowDp = 40;
	private int iconSizeDp = 50;
	private int textSizeDp = 30;
	/** Spinner下拉选择框 */
	private Spinner startCitySpinner, endCitySpinner;
	Spinner directionSpinner;
	/** 路况信息列表适配器 */
	AdapterChengjiRoad chengjiAdapter;
	/** 道路信息辅助类 */
	RoadInfoHandler roadInfoHelper;
	/** 起始城市，车行道列表适配器 */
	private ArrayAdapter<String> startAdapter = null, directionAdapter = null;
	/** 搜索按钮 */
	private Button searchButton;
	private int selectedIndex = 0;
	Context context;
	View contentView;
	/** 弹出框 */
	View popupView = null;
	List<modelHightwayforJson> highwayList;
	/** 城市列表数组 */
	private String[] cityNames;
	ProgressDialog loadingDialog;

	String startFlag = "0";
	String endFlag = "0";

	/** 当前高速公路路段 */
	private modelHightwayforJson currentHighway;
	ProgressDialog progressDialog;

	/**
	 * Code of the road on screen. It starts as the RoadCode intent extra (0 when absent) and is
	 * replaced when loadRoadData reloads with a different code.
	 */
	int roadCode;
	private String roadName;
	private String startEnd;
	/** 高速公路信息访问数据层 */
	private HightwayListDao highwayDao;
	private com.talvirio.android.hightway.database.RoadNodeDao nodeDao;
	private com.talvirio.android.hightway.database.ConnectRoadDao connectHighwayDao;
	private ServiceAreaDao serviceAreaDao;
	private String cachedRoadName = null;
	/**
	 * Maps a node sequence number to its node code. It is filled in loadRoadData and used by
	 * highlightCarLocation to step to neighbouring nodes; the shown code only puts entries and
	 * never removes them.
	 */
	private Map<Integer, String> seqToCode = new HashMap<Integer, String>();
	/**
	 * Maps a node code to its node and is rebuilt on each loadRoadData. Keys are the raw code
	 * strings, unlike the parsed integers used by rowViews.
	 */
	Map<String, modelNodeForJson> nodeByCode;
	/**
	 * Last prefix-stripped start and end ids seen by highlightServiceAreas. Being fields, they
	 * keep their earlier values when a status id is too short to strip.
	 */
	public String firstNodeKey;
	public String secondNodeKey;
	public List<ServiceArea2> serviceAreas;
	List<modelEventInfo> eventInfos;
	/**
	 * Toggles between 0 and 1 on each tap of the location image; 0 means the next tap opens the
	 * location popup.
	 */
	int topClickCount = 0;

	private TopBarLayout topBar;

	/**
	 * Report category chosen with the category icons: 0 for iv_traffic, 1 for iv_traffic_gz, 2 for
	 * iv_shigong, 3 for iv_weather, 4 for iv_other, and 100 when none is selected.
	 */
	int trafficFilter = 100;
	private int trafficState;
	private int trafficJamState;
	private int weatherState;
	private int constructionState;
	private int otherState;

	List<ModelCamereImage> cameraImages = new ArrayList<ModelCamereImage>();
	private com.talvirio.android.hightway.util.ImageLoader2 imageLoader;
	/**
	 * Index of the camera image shown now. showCameraImage resets it to 0 whenever it opens at the
	 * first image.
	 */
	int imageIndex = 0;
	List<YanBianInfo> yanbianList;
	List<RoadEvent> pictureList = new ArrayList<RoadEvent>();
	private ArrayList<View> rowViewList = new ArrayList<View>();
	private int pictureCount = 0;
	Drawable placeholderDrawable = null;
	boolean loadingFlag = false;
	/** 摄像头信息集合 */
	List<modelHightWayCamera> cameraList;
	private SynthesizerListener speechListener = new SpeechSynthesisListener(
			ActivityRoadInfoDetail.this);
	RoadEvent currentPicture = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Android requires requestWindowFeature before setContentView, so this order must stay;
		// the screen is also locked to portrait.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.road_info_pic_lib);

		highwayDao = HightwayListDao.getInstance(getApplicationContext());
		roadInfoHelper = new RoadInfoHandler(this);
		// A missing RoadCode extra gives 0, and that value becomes the code string for every DAO
		// query in loadRoadData.
		roadCode = this.getIntent().getIntExtra("RoadCode", 0);
		// Mode 1 is the first load. It skips the reset branch, which needs rowViews and picLayout
		// to exist already.
		loadRoadData(1, String.valueOf(roadCode));
		// Sends a real-time user-action event whose label joins the module id, category code and
		// suffix 0123. The log line prints the same label by appending the number 23 to "01".
		MobileAgent.onEventRT(context, "",
				"UserAction@@"
						+ AppConfig.moduleId + AppConfig.categoryCode
						+ "0123");
		Log.i("MobileAgent", AppConfig.moduleId + AppConfig.categoryCode + "01"
				+ 23);
	}

	/**
	 * Loads the road's nodes, service areas and connecting roads from the local DAOs, builds the
	 * node maps, converts the size fields to pixels and builds the rows. Mode 2 reloads another
	 * road into the same screen after clearing the old rows. roadCodes must be a decimal integer
	 * string, since it is parsed several times.
	 */
	void loadRoadData(int id, String roadCodes) {
		// Name and direction text come from the intent first. In mode 2 they are replaced from the
		// highway record when one is found.
		roadName = this.getIntent().getStringExtra("RoadName");
		startEnd = this.getIntent().getStringExtra("startEnd");
		if (id == 2) {
			// Old rows and the map pointing at them are cleared before rebuilding, so markers for
			// the new road can only land on new rows. directionAdapter is dropped so the report
			// popup rebuilds its direction list for this road.
			rowViews.clear();
			picLayout.removeAllViews();
			pictureStrip = (ImageView) findViewById(R.id.imageViewpager);
			pictureStrip.setVisibility(View.GONE);
			directionAdapter = null;
			// The highway record is queried only when the code changes. With the same code,
			// currentHighway keeps its earlier value, which stays null if it was never queried.
			if (roadCode != Integer.parseInt(roadCodes)) {
				roadCode = Integer.parseInt(roadCodes);
				currentHighway = highwayDao.queryByRoadCode(roadCodes);
			}
			// A failed lookup leaves the intent's name and direction text in place.
			if (currentHighway != null) {
				roadName = currentHighway.getRoadName();
				startEnd = currentHighway.getStartEnd();
			}
		}
		nodeDao = RoadNodeDao.getInstance(context);
		// Nodes come back in list order, and that order becomes the top-to-bottom order of rows in
		// initRowViews.
		nodeList = nodeDao.queryNodesByRoad(Integer.parseInt(roadCodes));
		nodeByCode = new HashMap<String, modelNodeForJson>();
		// Both maps are filled from the same node list. This lets highlightCarLocation go from a
		// sequence number to a code and from a code to a node.
		if (nodeList != null) {
			for (modelNodeForJson node : nodeList) {
				seqToCode.put(node.getSeq(), node.getNodeCode());
				nodeByCode.put(node.getNodeCode(), node);
			}
		}
		Log.i("ActivityRoadInfoDetail", "modelNodeForJsons" + nodeList.toString());
		serviceAreaDao = ServiceAreaDao.getInstance(context);
		serviceAreas = serviceAreaDao.queryByRoadCode(Integer
				.parseInt(roadCodes));
		Log.i("ActivityRoadInfoDetail", "mServiceAreas" + serviceAreas.toString());
		connectHighwayDao = com.talvirio.android.hightway.database.ConnectRoadDao
				.getInstance(context);
		// Service areas and connecting roads are loaded now because highlightServiceAreas and
		// showConnectHighways read these fields later.
		connectHighways = connectHighwayDao.queryByRoadCode(roadCodes);
		Log.i("ActivityRoadInfoDetail", "listConnectHightway"
				+ connectHighways.toString());
		// 转换成像素计算显示图标大小
		narrowDp = DensityUtils.dpToPx(ActivityRoadInfoDetail.this, narrowDp);
		// Each call converts the current field values in place, so after it these fields hold
		// pixels rather than dp.
		iconSizeDp = DensityUtils.dpToPx(ActivityRoadInfoDetail.this, iconSizeDp);
		wideDp = DensityUtils.dpToPx(ActivityRoadInfoDetail.this, wideDp);
		marginDp = DensityUtils.dpToPx(ActivityRoadInfoDetail.this, marginDp);
		textSizeDp = DensityUtils.dpToPx(ActivityRoadInfoDetail.this, textSizeDp);
		// City names for both search spinners, shared through one adapter in initCitySpinners.
		cityNames = context.getResources().getStringArray(R.array.array_city);
		requestNodeList();
		initRowViews();
		// Only road code 26 requests the picture strip shown by showPictureList.
		if (roadCode == 26) {
			requestEventsByParams2();
		}
	}

	/**
	 * Binds the fixed toolbar views and inflates one row per node into picLayout in list order,
	 * storing each in rowViews. It then draws the connecting roads and starts the event, status
	 * and yanbian requests, all of which need the rows to exist.
	 */
	private void initRowViews() {
		topLayout = (LinearLayout) findViewById(R.id.ll_top);
		helpImage = (ImageView) findViewById(R.id.iv_help);
		helpImage.setVisibility(View.GONE);
		helpImage.setOnClickListener(this);
		locationImage = (ImageView) findViewById(R.id.topImg);
		endStationImage = (ImageView) findViewById(R.id.tvEndStation);
		testText = (TextView) findViewById(R.id.tv_test1);
		locationImage.setOnClickListener(this);
		returnImage = (ImageView) findViewById(R.id.imgReturn);
		returnImage.setOnClickListener(this);
		picLayout = (LinearLayout) findViewById(R.id.picLayout);
		/** View集合初始化 */
		rowViews = new HashMap<Integer, View>();
		TextView title = (TextView) findViewById(R.id.tvTitle);
		title.setText(roadName);
		topBar = (TopBarLayout) findViewById(R.id.road_info_pic_lib_tbl_header);
		topBar.setTitle(roadName);
		// Reset on every rebuild so a reload starts from the first entry.
		selectedIndex = 0;
		LayoutInflater fromInflater = LayoutInflater.from(this);
		int nodeCount = nodeList.size();
		/** 单元格View对象 */
		View rowView;
		modelNodeForJson node;
		TextView rightDistanceText, leftDistanceText;
		String distanceLabel;
		for (int i = 0; i < nodeList.size(); i++) {
			node = nodeList.get(i);
			rowView = fromInflater.inflate(R.layout.item_roadlist_info_lib,
					null);
			picLayout.addView(rowView);
			TextView nameText = (TextView) rowView.findViewById(R.id.tv_name);
			nameText.setText(node.getNodeName());
			// These fields are reassigned on every pass, so after the loop they hold the last
			// row's icons. Every row's icons still get this activity as their listener.
			rightRadioImage = (ImageView) rowView
					.findViewById(R.id.iv_radio_right);
			rightBaoliaoImage = (ImageView) rowView
					.findViewById(R.id.iv_baoliao_right);
			leftRadioImage = (ImageView) rowView
					.findViewById(R.id.iv_radio_left);
			leftBaoliaoImage = (ImageView) rowView
					.findViewById(R.id.iv_baoliao_left);
			rightRadioImage.setOnClickListener(this);
			rightBaoliaoImage.setOnClickListener(this);
			leftRadioImage.setOnClickListener(this);
			leftBaoliaoImage.setOnClickListener(this);
			// The last node's distance strip (R.id.ll) is hidden; every other row shows its node's
			// distance.
			if (i == nodeCount - 1) {
				rowView.findViewById(R.id.ll).setVisibility(View.GONE);
			} else {
				TextView distanceText = (TextView) rowView
						.findViewById(R.id.tv_distance);
				distanceText.setText("" + node.getDistance());

				// A null distance shows as 0.1 in the formatted labels, while tv_distance shows
				// the raw value as text. For example, 12.34 becomes "12.3KM" on both sides.
				double distance = node.getDistance() == null ? 0.1 : node
						.getDistance();
				distanceLabel = String.format("%.1fKM", distance);
				leftDistanceText = (TextView) rowView
						.findViewById(R.id.item_roadlist_info_lib_tv_leftDistance1);
				rightDistanceText = (TextView) rowView
						.findViewById(R.id.item_roadlist_info_lib_tv_rightDistance1);
				leftDistanceText.setText(distanceLabel);
				rightDistanceText.setText(distanceLabel);
			}
			// A node code that is not a decimal integer throws NumberFormatException here and
			// stops the row build.
			rowViews.put(Integer.parseInt(node.getNodeCode()), rowView);
		}
		// These run after the loop because each one finds rows in rowViews. showConnectHighways
		// draws at once from the DAO list; the other three only start background tasks that are
		// handed this activity.
		requestEventList();
		requestRoadStatus();
		showConnectHighways();
		requestYanbianList();
		baoliaoImage = (ImageView) findViewById(R.id.iv_baoliao);
		baoliaoImage.setOnClickListener(this);
		playTrafficImage = (ImageView) findViewById(R.id.iv_play_traffic);
		playTrafficImage.setOnClickListener(this);
	}

	/**
	 * For every service area, checks every status entry and shows the area icons when the entry's
	 * stripped start and end ids equal the area's two codes, in either order.
	 */
	private void highlightServiceAreas(List<RoadStatus> roadStatusExs) {
		int serviceAreasSize = serviceAreas.size();
		for (int i = 0; i < serviceAreasSize; i++) {
			ServiceArea2 serviceArea = serviceAreas.get(i);
			String node1 = serviceArea.getStartCode();
			String node2 = serviceArea.getEndCode();
			for (RoadStatus status : roadStatusExs) {
				// 删除节点编号的前两位前缀
				if (status.getStartNodeId().length() > 2) {
					firstNodeKey = status.getStartNodeId().substring(2);
					secondNodeKey = status.getEndNodeId().substring(2);
				}
				// A null firstNodeKey can only occur before any status id was long enough to
				// strip, and such entries are skipped.
				if (firstNodeKey == null) {
					continue;
				}
				// Example: status ids "010012" and "010013" strip to "0012" and "0013". They match
				// an area from 0012 to 0013 or from 0013 to 0012, and the row is then looked up
				// under Integer.parseInt("0012"), which is 12.
				if ((firstNodeKey.equals(node1) && secondNodeKey.equals(node2))
						|| firstNodeKey.equals(node2) && secondNodeKey.equals(node1)) {
					// A non-numeric start code throws NumberFormatException; the check that
					// follows only skips negative codes.
					int stationId = Integer.parseInt(serviceArea.getStartCode());
					if (stationId > -1) {
						showServiceAreaRow(stationId, serviceArea);
					}
				}
			}
		}
	}

	/** 显示服务区图标 */
	void showServiceAreaRow(final int stationId, ServiceArea2 serviceArea) {
		// Both sides of the row get the same area as tag and their own popup listener, so a tap on
		// either side reads the same area.
		View rowView = rowViews.get(stationId);
		if (rowView != null) {
			LinearLayout areaLayoutLeft = (LinearLayout) rowView
					.findViewById(R.id.ll_area_left);
			LinearLayout areaLayoutRight = (LinearLayout) rowView
					.findViewById(R.id.ll_area_right);
			areaLayoutLeft.setTag(serviceArea);
			areaLayoutRight.setTag(serviceArea);
			areaLayoutLeft.setOnClickListener(new RoadPopupClickListener(this));
			areaLayoutRight
					.setOnClickListener(new RoadPopupClickListener(this));
			areaLayoutLeft.setVisibility(View.VISIBLE);
			areaLayoutRight.setVisibility(View.VISIBLE);
		}
	}

	/** 刷新服务区弹出框 */
	final void refreshServiceAreaPopup() {
		// The popup on screen is dismissed before the field is replaced, so it does not stay up
		// unreferenced. The new popup is built here but not shown.
		if (popup != null) {
			popup.dismiss();
		}
		createServiceAreaPopup();
	}

	/** 创建服务区弹出框 */
	protected void createServiceAreaPopup() {
		// Overwrites popupView and popup, so fillServiceAreaDetail must run after this to fill the
		// new view.
		popupView = (View) getLayoutInflater().inflate(
				R.layout.service_area2_lib, null, false);
		// 创建PopupWindow对象
		popup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		popup.setFocusable(true);
		Button closeBtn = (Button) popupView.findViewById(R.id.btn_close);
		closeBtn.setOnClickListener(new CloseDialogListener(
				ActivityRoadInfoDetail.this));
	}

	/** 使用ServiceArea填充服务区弹出框 */
	void fillServiceAreaDetail(ServiceArea2 serviceArea) {
		// Reads every view from popupView, so createServiceAreaPopup or refreshServiceAreaPopup
		// must have run just before.
		TextView title = (TextView) popupView.findViewById(R.id.tvTitle);
		title.setText(serviceArea.getServiceName());
		TextView content = (TextView) popupView.findViewById(R.id.tvContent);
		content.setText(serviceArea.getDisc());
		String phoneText;
		TextView phone = (TextView) popupView.findViewById(R.id.tvTelphone);
		// The phone view's tag holds the number, with quotes removed, only when the text passes
		// PhoneNumberUtils.isGlobalPhoneNumber; otherwise the tag is "". The check runs before
		// quotes are removed, and a null phone shows 暂无.
		if (serviceArea.getPhone() == null) {
			phoneText = "暂无";
			phone.setTag("");
		} else {
			phoneText = serviceArea.getPhone();
			if (PhoneNumberUtils.isGlobalPhoneNumber(phoneText)) {
				phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				String phoneNumber = phoneText.replace("\"", "");
				phone.setTag(phoneNumber);
			} else {
				phone.setTag("");
			}
		}
		// Quote characters are removed from the displayed text in every case, the placeholder
		// included.
		phoneText = phoneText.replace("\"", "");
		phone.setText("电话：" + phoneText);
		phone.setOnClickListener(new CallClickListener(ActivityRoadInfoDetail.this));
		TextView addressText = (TextView) popupView
				.findViewById(R.id.tvAddress);
		addressText.setText("地址：" + serviceArea.getAddress());
		// 服务区辅助图片
		pictureImage = (ImageView) popupView.findViewById(R.id.imgPic);
		loadServiceAreaPicture(serviceArea);
	}

	/** 加载服务区辅助图片 */
	private void loadServiceAreaPicture(ServiceArea2 serviceArea) {
		// A null or empty picture path loads nothing and leaves the image view as inflated.
		// Otherwise a new loader is stored in imageLoader and the result goes to
		// BackgroundImageCallback.
		if (serviceArea.getPic() != null && !"".equals(serviceArea.getPic())) {
			imageLoader = new com.talvirio.android.hightway.util.ImageLoader2();
			String imagePath = serviceArea.getPic();
			imageLoader.loadDrawable(imagePath,
					new BackgroundImageCallback(this), 50);
		}
	}

	private TextView testText;

	/**
	 * 查询道路事件列表
	 */
	private void requestEventList() {
		// Earlier events are cleared in place before the new query; the list object itself is not
		// replaced.
		if (eventInfos != null) {
			eventInfos.clear();
		}
		EventQueryTask eventQueryTask = new EventQueryTask(this);
		// Each query gets a freshly created auth object; the remaining arguments go to
		// EventQueryTask in the order shown.
		eventQueryTask
				.execute(com.talvirio.android.hightway.model.AuthRequest
						.create(), 1000, 1, roadCode, "", "");
	}

	/**
	 * 在工具条下的收费站下面生成事件图标
	 * 
	 * @param events
	 *            事件信息详细数据
	 */
	final void showEventMarkers(final List<modelEventInfo> events) {
		// Puts an event sign on the row of each event's node: the start node for road direction 1,
		// the end node otherwise. Ids of two characters or fewer are skipped.
		String eventId = null;
		String newStrIndex;
		int eventsSize = events.size();
		modelEventInfo eventInfo;
		for (int i = 0; i < eventsSize; i++) {
			eventInfo = events.get(i);
			if (eventInfo.getRoadDirection() == 1) {
				eventId = String.valueOf(eventInfo.getStartNodeId());
			} else {
				eventId = String.valueOf(eventInfo.getEndNodeId());
			}
			// 删除节点编号的前两位前缀
			if (eventId.length() > 2) {
				// Example: id 310025 gives "0025", parsed to 25, which is the rowViews key of node
				// code "0025". A non-numeric remainder throws NumberFormatException.
				newStrIndex = eventId.substring(2);
				Log.i("newStrIndex", newStrIndex.toString());
				showEventRow(Integer.parseInt(newStrIndex), eventInfo);
			}
		}
	}

	/** 显示道路事件图标 */
	void showEventRow(final int eventId, modelEventInfo eventInfo) {
		// Direction 1 uses the right sign area and any other direction the left; flag records
		// which side was picked.
		View rowView = rowViews.get(eventId);
		boolean flag = true;
		if (rowView != null) {
			LinearLayout layout = null;
			if (eventInfo.getRoadDirection() == 1) {
				layout = (LinearLayout) rowView.findViewById(R.id.ll_sign_right);
				flag = false;
			} else {
				layout = (LinearLayout) rowView.findViewById(R.id.ll_sign_left);
			}
			// Types 14 to 18 all set the same left or right drawable. Any other type keeps the
			// layout's current background but is still shown and made clickable.
			if (eventInfo.getEventType() == 14) {
				if (flag) {
					layout.setBackgroundResource(R.drawable.left_lksj_03);
				} else {
					layout.setBackgroundResource(R.drawable.right_lksj_03);
				}
			} else if (eventInfo.getEventType() == 15) {
				if (flag) {
					layout.setBackgroundResource(R.drawable.left_lksj_03);
				} else {
					layout.setBackgroundResource(R.drawable.right_lksj_03);
				}
			} else if (eventInfo.getEventType() == 16) {
				if (flag) {
					layout.setBackgroundResource(R.drawable.left_lksj_03);
				} else {
					layout.setBackgroundResource(R.drawable.right_lksj_03);
				}
			} else if (eventInfo.getEventType() == 17) {
				if (flag) {
					layout.setBackgroundResource(R.drawable.left_lksj_03);
				} else {
					layout.setBackgroundResource(R.drawable.right_lksj_03);
				}
			} else if (eventInfo.getEventType() == 18) {
				if (flag) {
					layout.setBackgroundResource(R.drawable.left_lksj_03);
				} else {
					layout.setBackgroundResource(R.drawable.right_lksj_03);
				}
			}
			// The event is stored as the tag so the click listener can read the event that was
			// tapped.
			layout.setVisibility(View.VISIBLE);
			layout.setTag(eventInfo);
			EventButtonClickListener clickListener = new EventButtonClickListener(
					ActivityRoadInfoDetail.this);
			layout.setOnClickListener(clickListener);
		}
	}

	/**
	 * 关闭旧弹出框并重新创建事件弹出框
	 */
	void showEventPopup(int type) {
		// Dismisses the popup held now before the field is replaced, then builds the event popup
		// without showing it. Callers fill popupView and call showAtLocation themselves.
		if (popup != null) {
			popup.dismiss();
		}
		createEventPopup(type);
	}

	/**
	 * Builds a full-screen focusable popup from the event layout and wires its close button. It
	 * overwrites popup and popupView but does not show them.
	 */
	protected void createEventPopup(int id) {
		popupView = (View) getLayoutInflater().inflate(
				R.layout.road_event_pop_dialog_lib, null, false);
		// 创建PopupWindow对象
		popup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		popup.setFocusable(true);
		Button closeBtn = (Button) popupView.findViewById(R.id.btn_close);
		closeBtn.setOnClickListener(new HideDialogListener(
				ActivityRoadInfoDetail.this));
	}

	private void requestRoadStatus() {
		RoadSeedStatusTask roadSeedTask = new RoadSeedStatusTask(this);
		roadSeedTask
				.execute(com.talvirio.android.hightway.model.AuthRequest
						.create(), roadCode);
	}

	/**
	 * 更新收费站道路状况颜色
	 * 
	 * @param roadStatusExs
	 *            道路运行状态信息集合
	 */
	final void updateRoadStatusColors(
			final List<RoadStatus> roadStatusExs) {
		// Colours one side of a row for each status entry. The row comes from the end node for
		// direction 1 and the start node otherwise, after the two-character prefix is stripped.
		// Entries whose row is missing are skipped.
		String eventId = null;
		int eventIndex;
		for (int i = 0; i < roadStatusExs.size(); i++) {
			// The service-area match goes over the whole status list and is called again for each
			// entry of this loop.
			highlightServiceAreas(roadStatusExs);
			RoadStatus status = roadStatusExs.get(i);
			if (roadStatusExs.get(i).getRoadDirection() == 1) {
				eventId = roadStatusExs.get(i).getEndNodeId();
			} else {
				eventId = roadStatusExs.get(i).getStartNodeId();
			}
			// 删除节点编号的前两位前缀
			if (eventId.length() > 2) {
				String newStrIndex = eventId.substring(2);
				Log.i("newStrIndex", newStrIndex.toString());
				eventIndex = Integer.parseInt(newStrIndex);
				View rowView = rowViews.get(eventIndex);
				if (rowView == null)
					continue;
				LinearLayout radioLayout;
				// 设置颜色
				ImageView bgView = null;
				ImageView textView = null;
				if (status.getRoadDirection() == 1) {
					bgView = (ImageView) rowView
							.findViewById(R.id.iv_road_right);
					textView = (ImageView) rowView
							.findViewById(R.id.iv_road_right1);
				} else {
					bgView = (ImageView) rowView.findViewById(R.id.iv_road_left);
					textView = (ImageView) rowView
							.findViewById(R.id.iv_road_left1);
				}
				TextView leftDistanceText = (TextView) rowView
						.findViewById(R.id.item_roadlist_info_lib_tv_leftDistance1);
				TextView rightDistanceText = (TextView) rowView
						.findViewById(R.id.item_roadlist_info_lib_tv_rightDistance1);
				String radioTag = null;
				// Direction 1 adds 4, so statuses 1, 2 and 3 become 5, 6 and 7 and pick the up
				// drawables and right distance label; other directions keep 1 to 3 and use the
				// down drawables and left label. Example: direction 1 with status 2 gives 6, a
				// yellow background and a yellow right label. Any value outside these six leaves
				// the row unchanged.
				int roadStatus = status.getRoadDirection() == 1 ? status
						.getRoStatus() + 4 : status.getRoStatus();
				// When a car location is known and its node for its own direction is this row's
				// node, the car-specific drawables are used and the radio layout is shown. The
				// continue then skips the generic colouring below.
				if (carLocation != null) {
					if (carLocation.getDirection() == 1) {
						radioTag = carLocation.getEnd();
						radioLayout = (LinearLayout) rowView
								.findViewById(R.id.ll_radio_right);
					} else {
						radioTag = carLocation.getStart();
						radioLayout = (LinearLayout) rowView
								.findViewById(R.id.ll_radio_left);
					}
					// radioTag is compared as a string with the stripped id, so both must have the
					// same form, leading zeros included.
					if (carLocation.getDirection() == status.getRoadDirection()
							&& radioTag.equals(newStrIndex)) {
						if (carLocation.getDirection() == 1) {
							if (status.getRoStatus() == 1) {
								// 红色背景
								bgView.setBackgroundResource(R.drawable.car_red_right);
								textView.setImageResource(R.drawable.hightway_up3);
								rightDistanceText.setTextColor(Color.RED);
							} else if (status.getRoStatus() == 2) {
								// 黄色背景
								bgView.setBackgroundResource(R.drawable.car_yellow_right);
								textView.setImageResource(R.drawable.hightway_up2);
								rightDistanceText.setTextColor(Color.YELLOW);
							} else if (status.getRoStatus() == 3) {
								// 绿色背景
								bgView.setBackgroundResource(R.drawable.car_green_right);
								textView.setImageResource(R.drawable.hightway_up1);
								rightDistanceText.setTextColor(Color.GREEN);
							}
						} else {
							if (status.getRoStatus() == 1) {
								// 红色背景
								bgView.setBackgroundResource(R.drawable.car_red_left);
								textView.setImageResource(R.drawable.hightway_down3);
								leftDistanceText.setTextColor(Color.RED);
							} else if (status.getRoStatus() == 2) {
								// 黄色背景
								bgView.setBackgroundResource(R.drawable.car_yellow_left);
								textView.setImageResource(R.drawable.hightway_down2);
								leftDistanceText.setTextColor(Color.YELLOW);
							} else if (status.getRoStatus() == 3) {
								// 绿色背景
								bgView.setBackgroundResource(R.drawable.car_green_left);
								textView.setImageResource(R.drawable.hightway_down1);
								leftDistanceText.setTextColor(Color.GREEN);
							}
						}
						radioLayout.setVisibility(View.VISIBLE);
						continue;
					}
				}
				switch (roadStatus) {
				case 1:
					// 红色背景
					bgView.setBackgroundResource(R.drawable.red_bg);
					textView.setImageResource(R.drawable.hightway_down3);
					leftDistanceText.setTextColor(Color.RED);
					break;

				case 2:
					// 黄色背景
					bgView.setBackgroundResource(R.drawable.bg_yellow);
					textView.setImageResource(R.drawable.hightway_down2);
					leftDistanceText.setTextColor(Color.YELLOW);
					break;

				case 3:
					// 绿色背景
					bgView.setBackgroundResource(R.drawable.green_bg);
					textView.setImageResource(R.drawable.hightway_down1);
					leftDistanceText.setTextColor(Color.GREEN);
					break;

				case 5:
					// 红色背景
					bgView.setBackgroundResource(R.drawable.red_bg);
					textView.setImageResource(R.drawable.hightway_up3);
					rightDistanceText.setTextColor(Color.RED);
					break;

				case 6:
					// 黄色背景
					bgView.setBackgroundResource(R.drawable.bg_yellow);
					textView.setImageResource(R.drawable.hightway_up2);
					rightDistanceText.setTextColor(Color.YELLOW);
					break;

				case 7:
					// 绿色背景
					bgView.setBackgroundResource(R.drawable.green_bg);
					textView.setImageResource(R.drawable.hightway_up1);
					rightDistanceText.setTextColor(Color.GREEN);
					break;
				}
			}
		}
	}

	private int pageIndex = 0;
	private int marginDp = 30;

	/**
	 * Builds and shows the city search popup on the right edge, one third of the display wide and
	 * full height. The spinners are filled before the popup is shown.
	 */
	protected void showSearchPopup() {
		popupView = (View) getLayoutInflater().inflate(R.layout.layout_popupwindow_lib, null,
				false);
		// 创建PopupWindow对象
		Display display = getWindowManager().getDefaultDisplay();
		int popWidth = display.getWidth() / 3;
		int popHeight = display.getHeight();
		startCitySpinner = (Spinner) popupView.findViewById(R.id.sp_start_city);
		endCitySpinner = (Spinner) popupView.findViewById(R.id.sp_end_city);
		searchButton = (Button) popupView.findViewById(R.id.btn_search);
		highwayListView = (ListView) popupView
				.findViewById(R.id.hightway_listview);
		searchButton.setOnClickListener(this);
		// 填充初始化city下拉框
		initCitySpinners();
		popup = new PopupWindow(popupView, popWidth, popHeight, true);
		popup.setFocusable(true);
		popup.setTouchable(true);
		popup.setOutsideTouchable(true);
		// 这里如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
		popup.setBackgroundDrawable(new BitmapDrawable(getResources()));
		// 设置好参数之后再show
		popup.showAtLocation((View) findViewById(R.id.picLayout), Gravity.RIGHT, 0, 0);
	}

	@Override
	public void onClick(View v) {
		// Branches on the tapped view's id; a view whose id matches no branch is ignored.
		if (v.getId() == R.id.iv_chengji) {
			showSearchPopup();
		} else if (v.getId() == R.id.btn_search) {
			ActionTracker.reportAction(context, "21");
			// The spinners exist only after showSearchPopup has built them, so this branch relies
			// on that popup having been opened.
			String startCity = startCitySpinner.getSelectedItem().toString();
			String endCity = endCitySpinner.getSelectedItem().toString();
			searchHighways(startCity, endCity);
		} else if (v.getId() == R.id.iv_baoliao_left) {
			showBaoliaoPopup();
			MobileAgent.onEventRT(context, "",
					"UserAction@@"
							+ AppConfig.moduleId + AppConfig.categoryCode
							+ "0130");
			Log.i("MobileAgent", AppConfig.moduleId + AppConfig.categoryCode + "01"
					+ 30);
		} else if (v.getId() == R.id.iv_baoliao_right) {
			showBaoliaoPopup();
		} else if (v.getId() == R.id.iv_radio_left) {
			if ((messageText == null || messageText.length() <= 1)) {
			}
			showPlayTrafficPopup();
			MobileAgent.onEventRT(context, "",
					"UserAction@@"
							+ AppConfig.moduleId + AppConfig.categoryCode
							+ "0140");
			Log.i("MobileAgent", AppConfig.moduleId + AppConfig.categoryCode + "01"
					+ 40);
		} else if (v.getId() == R.id.iv_radio_right) {
			// When messageText is null or at most one character long, messageBuffer is rebuilt by
			// joining every event's message content with no separator. It is left unchanged when
			// eventInfos is null.
			if ((messageText == null || messageText.length() <= 1)) {
				if (eventInfos != null) {
					messageBuffer = new StringBuffer();
					for (modelEventInfo eventInfo : eventInfos) {
						messageBuffer.append(eventInfo.getMessageContent());
					}
				}
			}
			showPlayTrafficPopup();
		} else if (v.getId() == R.id.topImg) {
			// The first tap shows the off image and opens the location popup. The second tap
			// restores the on image without a popup and sets the count back to 0.
			if (topClickCount == 0) {
				locationImage.setBackgroundResource(R.drawable.putoff_lacotion);
				topClickCount++;
				showLocationPopup();
			} else {
				locationImage.setBackgroundResource(R.drawable.puton_location);
				topClickCount--;
			}
		} else if (v.getId() == R.id.imgReturn) {
			finish();
		} else if (v.getId() == R.id.iv_traffic) {
			// The five category icons act as one exclusive choice. Selecting one sets
			// trafficFilter, marks it selected and resets the other four icons and states; tapping
			// the selected icon again clears the choice to 100. showBaoliaoPopup sets the icon
			// fields, so these branches need that popup to have been built.
			if (trafficState == 0) {
				trafficIcon
						.setBackgroundResource(R.drawable.icon_traffic_select);
				trafficState++;
				trafficFilter = 0;
				weatherIcon.setBackgroundResource(R.drawable.icon_weather);
				constructionIcon.setBackgroundResource(R.drawable.icon_shigong);
				otherIcon.setBackgroundResource(R.drawable.icon_other);
				trafficJamIcon.setBackgroundResource(R.drawable.jtgz);

				trafficJamState = 0;
				weatherState = 0;
				constructionState = 0;
				otherState = 0;
			} else {
				trafficIcon.setBackgroundResource(R.drawable.icon_traffic);
				trafficState = 0;
				trafficFilter = 100;
			}
			ActionTracker.reportAction(context, "70");
		} else if (v.getId() == R.id.iv_traffic_gz) {
			if (trafficJamState == 0) {
				trafficJamIcon.setBackgroundResource(R.drawable.jtgz_select);
				trafficJamState++;
				trafficFilter = 1;
				trafficIcon.setBackgroundResource(R.drawable.icon_traffic);
				weatherIcon.setBackgroundResource(R.drawable.icon_weather);
				constructionIcon.setBackgroundResource(R.drawable.icon_shigong);
				otherIcon.setBackgroundResource(R.drawable.icon_other);

				trafficState = 0;
				weatherState = 0;
				constructionState = 0;
				otherState = 0;
			} else {
				trafficJamIcon.setBackgroundResource(R.drawable.jtgz);
				trafficJamState = 0;
				trafficFilter = 100;
			}
			ActionTracker.reportAction(context, "70");
		} else if (v.getId() == R.id.iv_weather) {
			if (weatherState == 0) {
				weatherIcon
						.setBackgroundResource(R.drawable.icon_weather_select);
				weatherState++;
				trafficFilter = 3;
				trafficIcon.setBackgroundResource(R.drawable.icon_traffic);
				constructionIcon.setBackgroundResource(R.drawable.icon_shigong);
				trafficJamIcon.setBackgroundResource(R.drawable.jtgz);
				otherIcon.setBackgroundResource(R.drawable.icon_other);

				trafficJamState = 0;
				trafficState = 0;
				constructionState = 0;
				otherState = 0;
			} else {
				weatherIcon.setBackgroundResource(R.drawable.icon_weather);
				trafficFilter = 100;
				weatherState = 0;
			}
		} else if (v.getId() == R.id.iv_shigong) {
			if (constructionState == 0) {
				constructionIcon
						.setBackgroundResource(R.drawable.icon_shigong_select);
				constructionState++;
				trafficFilter = 2;
				trafficIcon.setBackgroundResource(R.drawable.icon_traffic);
				weatherIcon.setBackgroundResource(R.drawable.icon_weather);
				trafficJamIcon.setBackgroundResource(R.drawable.jtgz);
				otherIcon.setBackgroundResource(R.drawable.icon_other);

				trafficJamState = 0;
				trafficState = 0;
				weatherState = 0;
				otherState = 0;
			} else {
				constructionIcon.setBackgroundResource(R.drawable.icon_shigong);
				trafficFilter = 100;
				constructionState = 0;
			}
		} else if (v.getId() == R.id.iv_other) {
			if (otherState == 0) {
				otherIcon.setBackgroundResource(R.drawable.icon_other_select);
				otherState++;
				trafficFilter = 4;
				constructionIcon.setBackgroundResource(R.drawable.icon_shigong);
				trafficIcon.setBackgroundResource(R.drawable.icon_traffic);
				weatherIcon.setBackgroundResource(R.drawable.icon_weather);
				trafficJamIcon.setBackgroundResource(R.drawable.jtgz);

				trafficJamState = 0;
				trafficState = 0;
				weatherState = 0;
				constructionState = 0;
			} else {
				otherState = 0;
				otherIcon.setBackgroundResource(R.drawable.icon_other);
				trafficFilter = 100;
			}
		} else if (v.getId() == R.id.iv_help) {
			startActivity(new Intent(context, ActivityGaosuRoadInfoGuide.class));
		}
	}

	private static boolean sEnabled = false;

	/** 城市选择初始化方法 */
	private void initCitySpinners() {
		// The adapter is made once and shared by both spinners. Both selections go back to the
		// first city each time the search popup opens.
		if (startAdapter == null) {
			startAdapter = new ArrayAdapter<String>(context,
					android.R.layout.simple_spinner_item, cityNames);
		}
		// 设置下拉列表的风格
		startAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		startCitySpinner.setAdapter(startAdapter);
		startCitySpinner.setSelection(0);
		endCitySpinner.setAdapter(startAdapter);
		endCitySpinner.setSelection(0);
	}

	private void searchHighways(String startCity, String endCity) {
		// Runs the city-to-city highway search in the background with the two selected names.
		RoadInfoByCityTask infoByCityTask = new RoadInfoByCityTask(this,
				startCity, endCity);
		infoByCityTask.execute();
	}

	/** 弹出“我要报料”操作界面 */
	protected void showBaoliaoPopup() {
		// Builds the report popup: the direction spinner, category icons wired to onClick, and
		// close and submit buttons. The popup first created here is replaced further down by one
		// sized to the screen, and only that second popup is shown.
		popupView = (View) getLayoutInflater().inflate(R.layout.baoliao_dialog_layout_lib, null,
				false);
		// 创建PopupWindow对象
		popup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		popup.setFocusable(true);
		directionSpinner = (Spinner) popupView.findViewById(R.id.sp_direction);
		// For a road "A--B" the list is "A--B" then "B--A"; see splitRoadDirections.
		List<String> strings = splitRoadDirections(startEnd);
		// The adapter is built once per loaded road and reused by every later report popup for
		// that road.
		if (directionAdapter == null) {
			directionAdapter = new ArrayAdapter<String>(context,
					android.R.layout.simple_spinner_item, strings);
		}
		// 设置下拉列表的风格
		directionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		directionSpinner.setAdapter(directionAdapter);
		directionSpinner.setSelection(0);
		TextView title = (TextView) popupView.findViewById(R.id.tv_city);
		title.setText(roadName);
		Button closeButton = (Button) popupView.findViewById(R.id.btn_close);
		Button baoliaoButton = (Button) popupView.findViewById(R.id.btn_save);
		// These icons are new views each time, while the selection state fields and trafficFilter
		// keep their values from earlier popups.
		trafficIcon = (ImageView) popupView.findViewById(R.id.iv_traffic);
		trafficJamIcon = (ImageView) popupView.findViewById(R.id.iv_traffic_gz);
		weatherIcon = (ImageView) popupView.findViewById(R.id.iv_weather);
		constructionIcon = (ImageView) popupView.findViewById(R.id.iv_shigong);
		otherIcon = (ImageView) popupView.findViewById(R.id.iv_other);
		trafficIcon.setOnClickListener(this);
		weatherIcon.setOnClickListener(this);
		constructionIcon.setOnClickListener(this);
		otherIcon.setOnClickListener(this);
		trafficJamIcon.setOnClickListener(this);

		final EditText inputContent = (EditText) popupView.findViewById(R.id.et_content);
		closeButton
				.setOnClickListener(new DismissDialogClickListener(
						ActivityRoadInfoDetail.this));
		// The submit listener gets the content field, so the typed text is read when the button is
		// tapped.
		baoliaoButton.setOnClickListener(new SubmitReportListener(
				ActivityRoadInfoDetail.this, inputContent));
		// The popup shown is the full display width and 200 pixels shorter than the display
		// height, centred over picLayout.
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight() - 200;
		// 创建PopupWindow对象
		popup = new PopupWindow(popupView, width, height, true);
		popup.setFocusable(true);
		popup.showAtLocation((View) findViewById(R.id.picLayout), Gravity.CENTER, 0,
				0);
	}

	private StringBuffer messageBuffer;

	/** 弹出“播放路况”操作界面 */
	protected void showPlayTrafficPopup() {
		// Builds the popup in the same two steps as the report popup: the full-screen popup is
		// replaced by one of display width and display height minus 200 pixels before it is shown.
		// The play icon gets ToggleIconListener.
		popupView = (View) getLayoutInflater().inflate(R.layout.layout_play_traffic_lib, null,
				false);
		// 创建PopupWindow对象
		popup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		popup.setFocusable(true);
		Button closeButton = (Button) popupView.findViewById(R.id.btn_close);
		playImage = (ImageView) popupView.findViewById(R.id.iv_play);
		playImage.setOnClickListener(new ToggleIconListener(
				ActivityRoadInfoDetail.this));
		closeButton
				.setOnClickListener(new DismissDialogListener(ActivityRoadInfoDetail.this));
		Display display1 = getWindowManager().getDefaultDisplay();
		int width = display1.getWidth();
		int height = display1.getHeight() - 200;
		// 创建PopupWindow对象
		popup = new PopupWindow(popupView, width, height, true);
		popup.setFocusable(true);
		popup.showAtLocation((View) findViewById(R.id.picLayout), Gravity.CENTER, 0, 0);
	}

	/** 弹出定位确认框 */
	protected void showLocationPopup() {
		// The popup shown is sized to its content and centred. Confirm gets LocateClickListener
		// and cancel gets ReleaseLocationListener.
		popupView = (View) getLayoutInflater().inflate(R.layout.popmt_layout_lib, null,
				false);
		// 创建PopupWindow对象
		popup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		popup.setFocusable(true);
		Button preButton = (Button) popupView.findViewById(R.id.btn_confilm);
		Button nextButton = (Button) popupView.findViewById(R.id.btn_cancle);
		nextButton.setOnClickListener(new ReleaseLocationListener(this));
		preButton.setOnClickListener(new LocateClickListener(this));
		Display display1 = getWindowManager().getDefaultDisplay();
		int width = ViewGroup.LayoutParams.WRAP_CONTENT;
		int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// 创建PopupWindow对象
		popup = new PopupWindow(popupView, width, height, true);
		popup.setFocusable(true);
		popup.showAtLocation((View) findViewById(R.id.picLayout), Gravity.CENTER, 0, 0);
	}

	private List<String> splitRoadDirections(String startEnd2) {
		// Returns the direction text followed by its reverse, built from the first two parts split
		// on "--". Examples: "A--B" gives ["A--B", "B--A"]; "A--B--C" gives ["A--B--C", "B--A"];
		// text without "--" gives only itself; null gives null instead of a list.
		List<String> strings = new ArrayList<String>();
		if (startEnd2 != null) {
			strings.add(startEnd2);
			String[] directions = startEnd2.split("--");
			if (directions.length >= 2) {
				startEnd2 = directions[1] + "--" + directions[0];
				strings.add(startEnd2);
			}
		} else {
			strings = null;
		}
		return strings;
	}

	/**
	 * 后台执行路况信息提交任务，参数按顺序传入
	 */
	final void requestEventsByParams(String num, String startTime,
			String endTime, String direction, String originMessageId) {
		// Arguments reach the task in the order auth, num, startTime, endTime, direction,
		// originMessageId, with a fresh auth object each time.
		AddRoadInfoTask addRoadInfoTask = new AddRoadInfoTask(this);
		addRoadInfoTask
				.execute(com.talvirio.android.hightway.model.AuthRequest
						.create(), num, startTime, endTime,
						direction, originMessageId);
	}

	void locateAndFetchEvents(final String cityId) {
		// Clears the known car location, resets the location image to its on state and posts the
		// auth fields plus a coordinates value to the locate endpoint. The reply goes to
		// LocationResultListener. JSON and other failures are only printed, leaving the reset
		// image and cleared location as the only changes.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd   hh:mm:ss");
		// While carLocation is null, updateRoadStatusColors uses only the generic colours.
		carLocation = null;
		// 定义保存url地址的字符串
		String url = AppConfig.serverUrl
				+ "/CLWGDE/index.php?/event/locateAndFetchEventLists";
		JSONObject jsonParams;
		try {
			locationImage.setBackgroundResource(R.drawable.puton_location);
			jsonParams = HmacAuth.createAuth();
			jsonParams.put("coordinates", cityId);
			NetworkManager manager = NetworkManager.getInstance();
			manager.post(url, jsonParams, new LocationResultListener(this));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 显示连接线高速 */
	private void showConnectHighways() {
		// Draws each connecting road on the row of its start code, straight from the list loaded
		// in loadRoadData without a network request.
		int size = connectHighways.size();
		for (int i = 0; i < size; i++) {
			// 连接线路节点
			ModelConnectHightway connectHighway = connectHighways.get(i);
			int stationId = Integer.parseInt(connectHighway.getStartCode());
			// A non-numeric start code throws NumberFormatException; the check only skips negative
			// codes.
			if (stationId > -1) {
				showConnectHighwayRow(stationId, connectHighway);
			}
		}
	}

	/** 显示连接线高速图标信息 */
	void showConnectHighwayRow(final int stationId,
			ModelConnectHightway connectHighway) {
		View rowView = rowViews.get(stationId);
		if (rowView != null) {
			LinearLayout connectHighwayLayout;
			TextView connectNameText;
			// Direction 1 uses the right change-line layout and name label, any other direction
			// the left. The road record is kept as tag for RoadDetailClickListener.
			if (connectHighway.getDirection() == 1) {
				connectHighwayLayout = (LinearLayout) rowView
						.findViewById(R.id.ll_changeline_right);
				connectNameText = (TextView) rowView.findViewById(R.id.tv_connect_road_name_right);
				connectNameText.setText(connectHighway.getExchangeRoadName());
			} else {
				connectHighwayLayout = (LinearLayout) rowView
						.findViewById(R.id.ll_changeline);
				connectNameText = (TextView) rowView.findViewById(R.id.tv_connect_road_name);
				connectNameText.setText(connectHighway.getExchangeRoadName());
			}
			connectHighwayLayout.setTag(connectHighway);
			connectHighwayLayout
					.setOnClickListener(new RoadDetailClickListener(this));
			connectHighwayLayout.setVisibility(View.VISIBLE);
		}
	}

	/** 请求演变信息列表 */
	private void requestYanbianList() {
		GatewayInfoTask yanbianTask = new GatewayInfoTask(this);
		yanbianTask
				.execute(com.talvirio.android.hightway.model.AuthRequest
						.create(), roadCode);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/** 在工具条下面生成演变信息图标 */
	final void showYanbianRows() {
		// Shows yanbian icons on the row of each entry's station code. A non-numeric code throws
		// NumberFormatException and a negative one is skipped; yanbianList must be set before this
		// runs.
		int size = yanbianList.size();
		for (int i = 0; i < size; i++) {
			YanBianInfo yanBian = yanbianList.get(i);
			int stationId = Integer.parseInt(yanBian.getStationCode());
			if (stationId > -1) {
				showYanbianRow(stationId, yanBian);
			}
		}
	}

	/** 显示演变信息图标 */
	void showYanbianRow(final int stationId, YanBianInfo yanBian) {
		// Both icons share the entry as tag, and each gets its own SameRoadFilterClickListener.
		View rowView = rowViews.get(stationId);
		if (rowView != null) {
			ImageView rightYanbianImage, leftYanbianImage;
			leftYanbianImage = (ImageView) rowView.findViewById(R.id.left_iv_yanbian);
			rightYanbianImage = (ImageView) rowView
					.findViewById(R.id.right_iv_yanbian);
			leftYanbianImage.setTag(yanBian);
			rightYanbianImage.setTag(yanBian);
			leftYanbianImage
					.setOnClickListener(new SameRoadFilterClickListener(this));
			rightYanbianImage
					.setOnClickListener(new SameRoadFilterClickListener(this));
			leftYanbianImage.setVisibility(View.VISIBLE);
			rightYanbianImage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 显示演变信息弹出框
	 */
	protected void showYanbianPopup(List<YanBianInfo> yanbianList) {
		// Reuses the event popup layout, which provides the eventLV list; showEventPopup dismisses
		// any earlier popup first.
		showEventPopup(1);
		ListView eventListView = (ListView) popupView.findViewById(R.id.eventLV);
		// A cache colour hint of 0 is transparent, so the list does not paint a solid colour
		// behind its rows while scrolling.
		eventListView.setCacheColorHint(0);
		AdapterYanbian eventAdapter = new AdapterYanbian(yanbianList, context);
		eventListView.setAdapter(eventAdapter);
		// 显示在窗体的位置
		popup.showAtLocation((View) findViewById(R.id.layoutRoadInfoMain), Gravity.CENTER, 0, 0);
	}

	/** 当前车辆位置 */
	ModelCarLocation carLocation;

	/**
	 * 根据车辆位置显示绕路图标
	 * 
	 * @param carLocation
	 *            车辆所在位置
	 */
	void highlightCarLocation(ModelCarLocation carLocation) {
		// Works from the parameter, not the carLocation field. It shows the detour icon when the
		// two nodes ahead are both at status 1 and tags it with the nearest node whose status on
		// that side is not 1. Direction 1 starts from the car's end node, steps to lower sequence
		// numbers and reads right statuses; other directions start from the start node, step
		// higher and read left statuses.
		if (carLocation != null) {
			View rowView;
			String curnode;
			LinearLayout radioLayout;
			if (carLocation.getDirection() == 1) {
				curnode = carLocation.getEnd();
			} else {
				curnode = carLocation.getStart();
			}
			rowView = rowViews.get(Integer.parseInt(curnode));
			// The node code must be a nodeByCode key exactly as stored, and its row must exist in
			// rowViews under the parsed code.
			int seq = nodeByCode.get(curnode).getSeq();
			if (carLocation.getDirection() == 1) {
				radioLayout = (LinearLayout) rowView
						.findViewById(R.id.ll_raolu_right);
				seq--;
			} else {
				radioLayout = (LinearLayout) rowView
						.findViewById(R.id.ll_raolu_left);
				seq++;
			}
			// A step below sequence 1 means no node lies ahead, so nothing is shown.
			if (seq < 1)
				return;
			// 判断是否终点
			if (seq == rowViews.size()) {
				// A step that lands on rowViews.size() is pulled back by one. Example with 10
				// rows: going up from 9, seq becomes 10 and is set back to 9, so sequence 9 is
				// checked again.
				seq = rowViews.size() - 1;
			}
			String nextCode = seqToCode.get(seq);
			modelNodeForJson nextNode = nodeByCode.get(nextCode);
			// 正向1，车道方向上一节点，逆向0，车道方向下一节点
			int roadStatus = carLocation.getDirection() == 1 ? nextNode
					.getRightRoadStatus() : nextNode.getLeftRoadStatus();
			// Only a first neighbour at status 1 leads to a second step. Otherwise the method ends
			// without touching the layout.
			if (roadStatus == 1) {
				if (carLocation.getDirection() == 1) {
					seq--;
				} else {
					seq++;
				}
				if (seq < 1)
					return;
				// 判断是否终点
				int nextSeq;
				if (seq == rowViews.size()) {
					nextSeq = rowViews.size() - 1;
				} else {
					nextSeq = seq;
				}
				String secondCode = seqToCode.get(nextSeq);
				modelNodeForJson secondNode = nodeByCode.get(secondCode);
				// 正向1，车道方向上一节点，逆向0，车道方向下一节点
				roadStatus = carLocation.getDirection() == 1 ? secondNode
						.getRightRoadStatus() : secondNode.getLeftRoadStatus();
				// The detour layout becomes visible only if the second node is also at status 1,
				// but the tag and listener below are set either way.
				if (roadStatus == 1) {
					radioLayout.setVisibility(View.VISIBLE);
				}
				// 道路状态测试，从当前节点开始向前查询最近的一个非拥堵收费站
				modelNodeForJson newnode = null;
				// Example for direction 0 on ten nodes with the car at sequence 3: the first
				// neighbour is 4 and the second is 5. The search then runs r from 4 to 8 and keeps
				// the first node whose left status is not 1; newnode stays null when every checked
				// node is at status 1.
				if (carLocation.getDirection() == 1) {
					// 向前查询
					for (int r = nextNode.getSeq(); r > 0; r--) {
						modelNodeForJson next = nodeByCode.get(seqToCode.get(r));
						if (next.getRightRoadStatus() != 1) {
							newnode = next;
							break;
						}
					}
				} else {
					for (int r = nextNode.getSeq(); r < nodeList.size() - 1; r++) {
						modelNodeForJson next = nodeByCode.get(seqToCode.get(r));
						if (next.getLeftRoadStatus() != 1) {
							newnode = next;
							break;
						}
					}
				}
				// The chosen node, possibly null, reaches MapButtonClickListener through the tag.
				radioLayout.setTag(newnode);
				radioLayout
						.setOnClickListener(new MapButtonClickListener(this));
			}
		}
	}

	/** 请求收费站信息 */
	private void requestNodeList() {
		SpeedSnapshotListTask nodeListTask = new SpeedSnapshotListTask(this);
		nodeListTask
				.execute(com.talvirio.android.hightway.model.AuthRequest
						.create(), "", roadCode);
	}

	/**
	 * 在工具条下的收费站下面生成摄像头图标
	 * 
	 * @param cameras
	 *            摄像头地址信息详细数据
	 */
	final void showCameraMarkers(final List<modelHightWayCamera> cameras) {
		// Cameras with direction flag 0 are placed by start node on the left; any other flag uses
		// the end node on the right. Ids are parsed to int and back before the two-character
		// strip, so leading zeros go first: "0310025" becomes 310025, then "0025", then row 25.
		String cameraId = null;
		int camerasSize = cameras.size();
		modelHightWayCamera camera;
		String newStrIndex;
		for (int i = 0; i < camerasSize; i++) {
			camera = cameras.get(i);
			if (camera.getDiectionFlag() == 0) {
				cameraId = String.valueOf(Integer.parseInt(camera
						.getStartNodeId()));
			} else {
				cameraId = String
						.valueOf(Integer.parseInt(camera.getEndNodeId()));
			}
			if (cameraId.length() > 2) {
				newStrIndex = cameraId.substring(2);
				Log.i("newStrIndex", newStrIndex.toString());
				showCameraRow(Integer.parseInt(newStrIndex), camera);
			}
		}
	}

	/** 在道路上显示摄像头图标 */
	private void showCameraRow(final int rowId, modelHightWayCamera camera) {
		// A missing row is skipped. Otherwise the camera record becomes the tag that
		// CameraClickListener receives.
		View rowView = rowViews.get(rowId);
		if (rowView != null) {
			LinearLayout rightCameraImage, leftCameraImage;
			if (camera.getDiectionFlag() == 0) {
				leftCameraImage = (LinearLayout) rowView.findViewById(R.id.ll_camera_left);
				leftCameraImage.setVisibility(View.VISIBLE);
				leftCameraImage.setTag(camera);
				leftCameraImage.setOnClickListener(new CameraClickListener(this));
			} else {
				rightCameraImage = (LinearLayout) rowView
						.findViewById(R.id.ll_camera_right);
				rightCameraImage.setVisibility(View.VISIBLE);
				rightCameraImage.setTag(camera);
				rightCameraImage.setOnClickListener(new CameraClickListener(this));
			}
		}
	}

	/**
	 * 请求摄像头图片列表
	 * 
	 * @param cctvId
	 *            摄像头编号
	 */
	void requestCameraImages(String cctvId) {
		// Passes the camera id to the task constructor and starts the task with a fresh auth
		// object.
		CctvSnapshotTask cctvSnapshotTask = new CctvSnapshotTask(this, cctvId);
		cctvSnapshotTask.execute(
				com.talvirio.android.hightway.model.AuthRequest.create(), "");
	}

	protected void showCameraImagePopup(List<ModelCamereImage> images) {
		popupView = (View) getLayoutInflater().inflate(R.layout.camera_image_lib, null, false);
		int width = LayoutParams.MATCH_PARENT;
		int height = LayoutParams.MATCH_PARENT;
		// 创建PopupWindow对象
		popup = new PopupWindow(popupView, width, height, true);
		popup.setFocusable(true);
		pictureImage = (ImageView) popupView.findViewById(R.id.imgPic);
		// Opening at step 0 reads index 0, so images must hold at least one entry.
		showCameraImage(images, pictureImage, 0);
		ImageView beforeImage = (ImageView) popupView.findViewById(R.id.pre_image);
		beforeImage.setOnClickListener(new PrevPageListener(this, images));
		ImageView nextImage = (ImageView) popupView.findViewById(R.id.next_image);
		nextImage.setOnClickListener(new NextPageListener(this, images));
		// With fewer than two images there is nothing to page through, so both arrows are hidden.
		if (images.size() < 2) {
			nextImage.setVisibility(View.GONE);
			beforeImage.setVisibility(View.GONE);
		}
		Button btnClose = (Button) popupView.findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new CancelClickListener(this));
		popup.showAtLocation((View) findViewById(R.id.layoutRoadInfoMain), Gravity.CENTER, 0, 0);
	}

	/** 加载摄像头图片 */
	final void showCameraImage(List<ModelCamereImage> images,
			ImageView pictureImage, int i) {
		// Step i is 0 to open at the first image, -1 for the previous one and 1 for the next.
		// Moving past either end shows a toast and returns without loading or changing imageIndex.
		String imagePath = "";
		if (i == 0) {
			imageIndex = 0;
		}
		// Example with three images: at index 0, i = -1 gives -1, so the first-image toast
		// appears. At index 2, i = 1 gives 3, equal to the size, so the last-image toast appears.
		// At index 1, i = 1 loads index 2 and stores it.
		if (i == -1 && (imageIndex + i) >= 0
				&& (imageIndex + i) < images.size()) {
			imagePath = images.get(imageIndex + i).getPictureUrl();
			imageIndex = imageIndex + i;
		} else if (imageIndex + i < 0) {
			Toast.makeText(context, "当前已是第一张", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (i == 1 && (imageIndex + i) >= 0
				&& (imageIndex + i) < images.size()) {
			imagePath = images.get(imageIndex + i).getPictureUrl();
			imageIndex = imageIndex + i;
		} else if (imageIndex + i >= images.size()) {
			Toast.makeText(context, "当前已是最后一张", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (i == 0) {
			imagePath = images.get(0).getPictureUrl();
		}
		// A null or empty URL loads nothing and the previous image stays. Each load uses a new
		// loader, stored in imageLoader.
		if (imagePath != null && !"".equals(imagePath)) {
			imageLoader = new com.talvirio.android.hightway.util.ImageLoader2();
			imageLoader.loadDrawable(imagePath, new ImageViewDrawableCallback(
					this, pictureImage), 50);
		}
	}

	/**
	 * 请求前台展示的广告信息
	 */
	void requestEventsByParams2() {
		// Fixed request values: AdQueryTask gets auth, the module id, then num, numsA and type in
		// that order.
		int num = 2;
		int numsA = 14;
		int type = 26;
		AdQueryTask adQueryTask = new AdQueryTask(this);
		adQueryTask
				.execute(com.talvirio.android.hightway.model.AuthRequest
						.create(), AppConfig.moduleId, num, numsA, type);
	}

	/** 显示图片列表 */
	public void showPictureList(final List<RoadEvent> eventInfos) {
		// Shows the picture strip and loads one image per event through AdImageCallback; the strip
		// gets a single click listener. currentPicture ends up as the last event in the list.
		pictureStrip = (ImageView) findViewById(R.id.imageViewpager);
		pictureStrip.setVisibility(View.VISIBLE);
		try {
			com.talvirio.android.hightway.util.ImageLoader2 pictureLoader = new com.talvirio.android.hightway.util.ImageLoader2();
			for (int i = 0; i < eventInfos.size(); i++) {
				currentPicture = eventInfos.get(i);
				LinearLayout.LayoutParams linParms = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				// 设置该LinearLayout的边界距离
				linParms.setMargins(5, 2, 5, 2);
				// Each URL is the configured image server address, then /imgServer/upload, then
				// the event's location path.
				pictureLoader.loadDrawable(
						ServerSetting.address("http://imgserver.example") + "/imgServer/upload"
								+ currentPicture.getLocation(),
						new AdImageCallback(this), 50);
			}
			pictureStrip.setOnClickListener(new AdClickListener(this));
		} catch (Exception e) {
			// Any failure while starting the loads is printed, and the strip stays visible.
			e.printStackTrace();
		}
	}
}
