/*
 * Draws one freeway as a vertical column of toll-station rows and lets the user open service-area,
 * facility and camera popups, share text, and add or remove the road as a favorite. onCreate reads
 * the stored user, then initIntentData reads the intent extras, loads toll gates, service areas
 * and videos from local DAOs, converts the dp sizes to pixels and starts the background loaders,
 * and initViews then lays every icon out by pixel margins inside one RelativeLayout. Live status
 * from the SOAP call in fetchRoadStatus is applied by refreshRoadStatus, which recolours the
 * arrows and adds event icons to the row found for each segment. Dynamic icons reach their data
 * through the view-keyed maps that the click listeners read. The popups share dialogPopup and
 * popupContentView, so each newer popup replaces the older one.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.servicesaloon.share.AddShareCircleActivity;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.database.RoadNodeDao;
import com.talvirio.trafficpolice.database.RoadVideoDao;
import com.talvirio.trafficpolice.database.ServiceAreaDao;
import com.talvirio.trafficpolice.database.ServiceFacilityDao;
import com.talvirio.trafficpolice.model.CollectionInfo;
import com.talvirio.trafficpolice.model.PubAuth;
import com.talvirio.trafficpolice.model.RoadEventInfo;
import com.talvirio.trafficpolice.model.RoadInfoDetail;
import com.talvirio.trafficpolice.model.RoadNode;
import com.talvirio.trafficpolice.model.RoadVideo;
import com.talvirio.trafficpolice.model.ServiceArea;
import com.talvirio.trafficpolice.model.ServiceFacility;
import com.talvirio.trafficpolice.model.TollGate;
import com.talvirio.trafficpolice.model.emodle.ECollectionType;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.service.SoapClient;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.AssetBitmapLoader;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.DensityUtils;
import com.talvirio.trafficpolice.utils.DialogUtils;
import com.talvirio.trafficpolice.utils.ImageLoader4;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.utils.ShareHelper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

public class ShowRoadInfoPicActivity extends BaseActivity implements
		OnClickListener {
	/**
	 * Static, so every instance shares it; onCreate reloads it from stored user info, and the
	 * three favorites requests send it as phoneNum unless the login type is 3.
	 */
	public static String userPhoneNum = "";
	List<modelHightWayCamera> cameraList;
	ImageView cameraPictureView;
	private String userTel;
	Button favoriteButton;
	CollectionInfo myCollection;
	private String roadName = null;// 高速路的名称
	String roadCode = null;
	private String roadDesc = null;
	private String endCity = null;
	private String startCity = null;
	private String imgUrl = null;
	private LinearLayout shareWeiboLayout;
	private LinearLayout shareWeixinLayout;
	private LinearLayout shareCircleLayout;
	private LinearLayout shareQqLayout;
	private LinearLayout shareMailLayout;
	private TextView roadNameView;
	private ShareHelper shareIntentHelper;
	private SlidingDrawer detailSlidingDrawer;
	private View drawerContainerView;
	NodeEventTask imageCallback;
	PopupWindow sharePopup;
	private RelativeLayout backLayout;
	Context appContext;
	PopupWindow dialogPopup;// 显示查询结果和服务区简介的同一个弹窗
	int roadId = -1;// 高速路id
	int pictureIndex = 0;// 当前图片文件的角标下标从0
	/**
	 * These sizes start as dp and initIntentData overwrites each in place with its pixel value, so
	 * after onCreate they hold pixels; converting one again would scale it twice.
	 */
	private int gateIconSize = 50;// 收费站图标高宽
	private int rowSpacing = 40;// 表格行间距
	private int gateWidth = 50;// 收费站宽度，箭头宽度，区间距离数字宽度
	private int iconHeight = 30;// 小icon高度(服务区,摄像头)
	private int iconWidth = 30;// 小icon宽度(服务区,摄像头)
	private int labelHeight = 30;// 距离、服务区名称等文本的高度
	private int labelMargin = 10;// 距离、服务区名称等文本距收费站的边距
	private int rowSpacingLarge = 40;
	/**
	 * initViews resets this to 9999 and every dynamic view takes the next value, giving unique ids
	 * that the RIGHT_OF rules between sibling views can refer to.
	 */
	private int viewIdCounter = 0;// 动态添加的文本、图标id的计数器
	/**
	 * Left margin that centres a gate icon of width 2 * gateWidth; for example, a 1080 px screen
	 * with gateWidth 150 px gives (1080 - 300) / 2 = 390.
	 */
	private int centerOffsetX = 0;// 中心点左边的横向坐标
	private boolean inFavorites = false;// 标记是否添加到收藏夹
	View popupContentView = null;// 查询结果，服务区简介的同一个弹窗界面
	private List<TollGate> tollGates = null;// 收费站信息列表
	private List<ServiceArea> serviceAreas = null;// 服务区列表
	private List<RoadVideo> roadVideos = null;// 实时路况摄像头列表
	/**
	 * Entry i sits in the gap between gate rows i and i + 1; addArrows fills both lists together,
	 * so they have equal length, one less than the gate count.
	 */
	private List<ImageView> leftArrowViews = new ArrayList<ImageView>();// 左箭头列表
	private List<ImageView> rightArrowViews = new ArrayList<ImageView>();// 右箭头列表

	/**
	 * These maps are filled as icons are created, so a click listener can find the data behind
	 * whichever view was tapped.
	 */
	Map<View, RoadInfoDetail> detailByIconView = new HashMap<View, RoadInfoDetail>();
	Map<View, ServiceArea> serviceAreaByView = new HashMap<View, ServiceArea>();
	private Map<View, modelHightWayCamera> cameraByView = new HashMap<View, modelHightWayCamera>();
	/**
	 * fetchRoadStatus replaces this list with the parsed SOAP result, and refreshRoadStatus reads
	 * it.
	 */
	private List<RoadInfoDetail> roadStatusDetails = new ArrayList<RoadInfoDetail>();// 当前选定路段的路况情况
	/**
	 * Filled as a side effect of loadTollGates, in the order the DAO returns the nodes.
	 */
	private List<RoadNode> roadNodes = null;// 收费站或IC节点(用于获取节点id)
	List<ModelCamereImage> cameraImages = new ArrayList<ModelCamereImage>();
	public ProgressDialog searchProgressDialog = null;// 查询时显示时弹出这个对话框
	/**
	 * Of these codes, statusCodeM is also used in updateStatusIcon as the offset of 4 added to
	 * direction-1 statuses, and statusCodeP is the handler message code for a failed favorites
	 * query.
	 */
	private final int statusCodeM = 4;
	private final int statusCodeN = 5;
	private final int statusCodeO = 6;
	private final int statusCodeP = 7;
	private final int statusCodeQ = 8;
	private final int statusCodeR = 9;
	List<CollectionInfo> collectionInfos = null;
	/**
	 * onClick reads this to choose between the remove-favorite and the add-favorite confirmation
	 * dialog.
	 */
	Boolean isFavorite = false;
	List<RoadEventInfo> eventInfos = null;
	/**
	 * Set by showShareMenu; in share mode 8 it picks which eventInfos entry is shared.
	 */
	private int selectedIndex = 0;
	int shareMode = -1;// 9是分享路况，8是分享事件
	/**
	 * Rebuilt by fillFacilityPopup from the service area's name, detail, phone and address; share
	 * mode 9 sends this text.
	 */
	private StringBuilder shareTextBuilder = new StringBuilder();
	int popupMode = 1;// 1为查询结果和服务区简介的同一个弹窗，2为显示摄像头图片的弹窗
	ActionReporter actionLogger = ActionReporter.getInstance(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The user fields are set before initIntentData because the favorites query and
		// PubAuthTask started there read userPhoneNum and userTel. initIntentData must also run
		// before initViews, which needs tollGates and the pixel sizes.
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_roadinfo_pic);// 动态添加所有元素的界面布局
		appContext = this;
		userTel = UserInfoStore.getValue(appContext, "userTel");
		userPhoneNum = UserInfoStore.loadUserInfo(appContext).getPhoneNum();
		shareIntentHelper = new ShareHelper(this);

		initIntentData();
		initViews();

	}

	/**
	 * A missing RoadId extra leaves roadId at -1, and that value is then passed to every DAO
	 * lookup.
	 */
	private void initIntentData() {
		Intent intent = getIntent();
		roadCode = intent.getStringExtra("RoadCode");
		roadName = intent.getStringExtra("RoadName");
		roadId = intent.getIntExtra("RoadId", -1);
		roadDesc = intent.getStringExtra("roadDesc");
		endCity = intent.getStringExtra("EndCity");
		startCity = intent.getStringExtra("StartCity");
		imgUrl = intent.getStringExtra("img_url");
		// The favorites query is posted before IsInFavorite is read, so its answer comes back
		// later through CollectionQueryCallback.
		loadMyCollection();
		inFavorites = intent.getBooleanExtra("IsInFavorite", false);
		tollGates = loadTollGates(roadId);// 从静态sqlite库中读取收费站信息
		serviceAreas = new ServiceAreaDao(this).loadServiceAreas(roadId);
		roadVideos = new RoadVideoDao(this).loadRoadVideos(roadId);
		// 初始化宽度、高度等参数(使用当前分辨率的像素值——根据设备分辨率不同而动态改变)
		DisplayMetrics dm = new DisplayMetrics();
		// The screen width is read in pixels, so centerOffsetX below is computed after the gate
		// width has also been converted to pixels.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;// 获取屏幕宽度值
		rowSpacing = DensityUtils.dpToPx(this, rowSpacing);// 表格行距
		gateWidth = DensityUtils.dpToPx(this, gateWidth);// 收费站图标高宽
		gateIconSize = DensityUtils.dpToPx(this, gateIconSize);
		iconWidth = DensityUtils.dpToPx(this, iconWidth);// 小icon高宽(服务区,摄像头)
		iconHeight = DensityUtils.dpToPx(this, iconHeight);
		labelHeight = DensityUtils.dpToPx(this, labelHeight);// 距离、服务区名称等文本的高度
		labelMargin = DensityUtils.dpToPx(this, labelMargin);// 距离、服务区名称等文本距收费站的边距
		rowSpacingLarge = DensityUtils.dpToPx(this, rowSpacingLarge);
		centerOffsetX = (screenWidth - (2 * gateWidth)) / 2;
		// Both background loaders start here, before initViews has created any of the row views.
		loadPubAuth();
		startLoadingThread();
	}

	/**
	 * Builds the static road diagram. The row order is gates, then arrows and distance labels in
	 * the gaps, then service-area icons. Event and camera icons are added later by other methods.
	 */
	private void initViews() {
		drawerContainerView = findViewById(R.id.road_detail_drawer_container);
		detailSlidingDrawer = (SlidingDrawer) drawerContainerView
				.findViewById(R.id.sliding_road_detail_drawer);
		roadNameView = (TextView) findViewById(R.id.road_name);// 标题栏
		roadNameView.setText(roadName);// 标题栏
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backLayout.setOnClickListener(this);
		// Ids below start at 10000 because each use pre-increments the counter.
		viewIdCounter = 9999;// 动态添加的文本、图标id的计数器，从9999开始
		// 逐条动态增加收费站信息
		RelativeLayout tollGateLayout = (RelativeLayout) this
				.findViewById(R.id.tollgates_layout);// 收费站部分布局在之前在xml中定义的绝对布局
		int tollGateCount = tollGates.size();
		for (int i = 0; i < tollGateCount; i++) {
			addTollGateView(tollGateLayout, tollGates.get(i), i);
		}
		// The arrows are created here with default images, so refreshRoadStatus can only recolour
		// arrows after this has run.
		addArrows(tollGateLayout);// 添加上下行箭头
		addDistanceLabels(tollGateLayout);// 添加收费站区间距离标签
		// Service-area rows are found through findNodeIndex, so this needs tollGates to be
		// complete first.
		addServiceAreaIcons();// 添加服务区标签
		TollGate tollGate = tollGates.isEmpty() ? null : tollGates.get(0);
		TextView descView = (TextView) findViewById(R.id.road_desc);
		descView.setText(getResources().getString(R.string.road_desc_label)
				+ roadDesc);
		favoriteButton = (Button) this.findViewById(R.id.btn_favorites);
		favoriteButton.setOnClickListener(this);
	}

	/**
	 * 根据实时路况更新事件图标和路段状态箭头
	 * */
	final void refreshRoadStatus() {
		// Details whose nodes match no gate row give -1 and are skipped, so they leave no icon and
		// no colour change.
		int statusCount = roadStatusDetails.size();
		RoadInfoDetail detail = null;
		int detailIndex = -1;
		for (int i = 0; i < statusCount; i++) {
			detail = roadStatusDetails.get(i);
			detailIndex = findStatusIndex(detail);
			if (detailIndex > -1) {
				addEventIcon(detailIndex, detail);// 显示事件图标
				updateStatusIcon(detailIndex, detail);
			}
		}
	}

	/**
	 * The status icon is chosen from a combined code: a direction-1 detail adds 4, so statuses 0
	 * to 3 become 4 to 7 and select the right-hand drawables. For example, direction 1 with status
	 * 2 gives 6 and road_status_2_r. A code outside 0 to 7 leaves drawableId at 0.
	 */
	private void updateStatusIcon(int detailIndex, RoadInfoDetail detail) {
		int code =  detail.getRoStatus();
		if (detail.getRoadDirection() == 1) {// 方向为1时使用4~7的状态代号
			code +=statusCodeM;
		}
		int drawableId = 0;
		switch (code) {
		case 4:
		case 5:
			drawableId = R.drawable.road_status_1_r;
			break;
		case 6:
			drawableId = R.drawable.road_status_2_r;
			break;
			case 7:
				drawableId = R.drawable.road_status_3_r;
				break;
		case 0:
		case 1:
			drawableId = R.drawable.road_status_1_l;
			break;
		case 2:
			drawableId = R.drawable.road_status_2_l;
			break;
		case 3:
			drawableId = R.drawable.road_status_3_l;
			break;
		default:
			break;
		}
		ImageView statusIcon = null;
		// For direction 1, findStatusIndex returns the larger gate index of the segment, while
		// arrow k lies between gates k and k + 1. Subtracting 1 picks that gap: a segment between
		// gates 3 and 2 gives index 3, which becomes arrow 2.
		if (detail.getRoadDirection() == 1) {
			detailIndex = detailIndex - 1;
			if (detailIndex > -1&&detailIndex<rightArrowViews.size()) {
				statusIcon = rightArrowViews.get(detailIndex);
			}
		} else {
			if (detailIndex > -1&&detailIndex<rightArrowViews.size()) {
				statusIcon = leftArrowViews.get(detailIndex);
			}
		}
		// No arrow in range leaves statusIcon null and nothing changes.
		if (statusIcon != null) {
			statusIcon.setImageResource(drawableId);
		}
	}

	/**
	 * Adds an event icon only when hasEvent is 1. A single event type from 14 to 18 selects its
	 * label, any other single type gives resource 0 and so no image, and two or more
	 * comma-separated types keep the crowd label. A non-numeric single type makes Integer.valueOf
	 * throw NumberFormatException out of this method.
	 */
	private void addEventIcon(int detailIndex, RoadInfoDetail detail) {
		int iconRes = R.drawable.crowed_label;
		int leftStart = iconWidth;
		if (detail.getHasEvent() == 1) {// 0无事件1有事件
			String[] eventTypes = detail.getEventType().split(",");
			if (eventTypes == null || eventTypes.length <= 1) {
				if (eventTypes != null && eventTypes.length == 1) {
					int evenTypeId = Integer.valueOf(eventTypes[0]);
					switch (evenTypeId) {
					case 14:
						iconRes = R.drawable.construction_label;
						break;
					case 15:
						iconRes = R.drawable.tollgate_label;
						break;
					case 16:
						iconRes = R.drawable.accident_label;
						break;
					case 17:
						iconRes = R.drawable.weather_label;
						break;
					case 18:
						iconRes = R.drawable.crowed_label;
						break;
					default:
						iconRes = 0;
						break;
					}
				} else {
					iconRes = 0;
				}
			}
			ImageView eventLabel = new ImageView(this);
			eventLabel.setScaleType(ScaleType.FIT_XY);
			eventLabel.setImageResource(iconRes);
			RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
					iconWidth, iconHeight);
			// The anchor is the gate icon of that row; addTollGateView sets it only for gates with
			// both directions, so other rows get no event icon.
			View anchorView = tollGates.get(detailIndex).getLeftRoadObjectView();
			if (anchorView == null) {
				return;
			}
			iconParams.addRule(RelativeLayout.RIGHT_OF, anchorView.getId());// 放锚点anchor的右边
			iconParams.addRule(RelativeLayout.BELOW, anchorView.getId());// 放锚点anchor的下方
			int marginLeft = leftStart;
			int marginTop = 0;
			// Offsets are measured from the anchor's bottom-right corner set by the two rules
			// above: direction 0 moves the icon left past the gate and an icon width, and other
			// directions move it up by two row spacings.
			if (detail.getRoadDirection() == 0) {
				marginLeft = 0 - (2 * gateWidth) - (2 * iconWidth);
				marginTop = 0;
			} else {
				marginTop = 0 - (2 * rowSpacing);
				marginLeft = leftStart;
			}
			iconParams.setMargins(marginLeft, marginTop, 0, 0);
			RelativeLayout tollGateLayout = (RelativeLayout) this
					.findViewById(R.id.tollgates_layout);// 收费站部分布局在之前在xml中定义的绝对布局
			tollGateLayout.addView(eventLabel, iconParams);
			eventLabel.setOnClickListener(eventIconListener);
			// The map lets eventIconListener find which road detail the tapped icon stands for.
			detailByIconView.put(eventLabel, detail);
		}
	}

	/**
	 * Each gap between adjacent gates gets four labels, the distance and "km" on each side of the
	 * arrows. They start at y = rowSpacing and step by 2 * rowSpacing, the same as addArrows, so
	 * each label pair lines up with its arrow pair.
	 */
	private void addDistanceLabels(RelativeLayout rlayout) {
		float fontSize = 12.0F;
		float unitSize = 6.0F;
		int height = DensityUtils.dpToPx(this, 25.0F);
		int width = DensityUtils.dpToPx(this, 40.0F);
		int leftStart = centerOffsetX - width
				+ DensityUtils.dpToPx(this, 10.0F);
		int rightStart = (2 * gateWidth)
				- DensityUtils.dpToPx(this, 12.0F);
		int rowCount = tollGates.size();
		int startY = rowSpacing;
		for (int i = 1; i < rowCount; i++) {
			// 取两个收费站的桩号里程之差，单位为m，显示时按km取整
			int d1 = parseStakeNo(gateNode(tollGates.get(i))
					.getStakeNo());
			int d2 = parseStakeNo(gateNode(tollGates.get(i - 1))
					.getStakeNo());
			// Stake numbers are in metres and the integer division truncates to whole km; for
			// example K12+300 and K25+800 give 12300 and 25800, a difference of 13500, shown as
			// 13.
			int distance = (Math.abs(d1 - d2) / 1000); // 左侧距离：数值和单位
			TextView numView = new TextView(this);
			numView.setText(String.valueOf(distance));
			RelativeLayout.LayoutParams numParams = new RelativeLayout.LayoutParams(
					width, height);
			numParams.setMargins(leftStart - 20, startY, 25, 0);
			numView.setId(++viewIdCounter);
			numView.setTextColor(Color.GREEN);
			numView.setTextSize(fontSize);
			numView.setGravity(Gravity.RIGHT);
			rlayout.addView(numView, numParams);

			TextView unitView = new TextView(this);
			unitView.setText("km");
			RelativeLayout.LayoutParams unitParams = new RelativeLayout.LayoutParams(
					width, height);
			// The unit text sits one label height below its number at the same left margin.
			unitParams.setMargins(leftStart - 20, startY + height, 25, 0);
			unitView.setId(++viewIdCounter);
			unitView.setTextColor(Color.GREEN);
			unitView.setTextSize(unitSize);
			unitView.setGravity(Gravity.RIGHT);
			rlayout.addView(unitView, unitParams);

			TextView rightNumView = new TextView(this);
			rightNumView.setText(String.valueOf(distance));
			RelativeLayout.LayoutParams rightNumParams = new RelativeLayout.LayoutParams(width, height);
			// The right-hand labels are positioned relative to the left number, so their margins
			// are offsets beyond it, not from the layout edge.
			rightNumParams.addRule(RelativeLayout.RIGHT_OF, numView.getId());// 位于左侧同类关联数字的右侧
			rightNumParams.setMargins(rightStart + 10, startY, 5, 0);
			rightNumView.setId(++viewIdCounter);
			rightNumView.setTextColor(Color.GREEN);
			rightNumView.setTextSize(fontSize);
			rightNumView.setGravity(Gravity.LEFT);
			rlayout.addView(rightNumView, rightNumParams);

			TextView rightUnitView = new TextView(this);
			rightUnitView.setText("km");
			RelativeLayout.LayoutParams rightUnitParams = new RelativeLayout.LayoutParams(width, height);
			rightUnitParams.addRule(RelativeLayout.RIGHT_OF, numView.getId());// 位于左侧同类关联数字的右侧
			rightUnitParams.setMargins(rightStart + 10, startY + height, 5, 0);
			rightUnitView.setId(++viewIdCounter);
			rightUnitView.setTextColor(Color.GREEN);
			rightUnitView.setTextSize(unitSize);
			rightUnitView.setGravity(Gravity.LEFT);
			rlayout.addView(rightUnitView, rightUnitParams);
			startY += 2 * rowSpacing;
		}
	}

	/**
	 * loadTollGates gives every gate at least one node, so this returns a non-null node for any
	 * gate it built.
	 */
	private RoadNode gateNode(TollGate gate) {
		return gate.getLeftRoadNode() != null ? gate.getLeftRoadNode()
				: gate.getRightRoadNode();
	}

	/**
	 * Empty tollGates gives rowCount -1 and no arrows. Each pair is two gateWidth-wide halves side
	 * by side, spanning the 2 * gateWidth of the gate icons above and below.
	 */
	private void addArrows(RelativeLayout rlayout) {
		int rowCount = tollGates.size() - 1;
		int startY = rowSpacing;
		for (int i = 0; i < rowCount; i++) {
			// 逐个添加左侧路线箭头
			ImageView arrowIcon = new ImageView(this);
			arrowIcon.setScaleType(ScaleType.FIT_XY);
			// Both arrows start with the status-3 images until refreshRoadStatus sets real ones.
			arrowIcon.setImageResource(R.drawable.road_status_3_l);
			RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
					gateWidth, rowSpacing);
			iconParams.setMargins(centerOffsetX, startY, 5, 0);
			arrowIcon.setId(++viewIdCounter);
			rlayout.addView(arrowIcon, iconParams);
			leftArrowViews.add(arrowIcon);
			// 逐个添加右侧路线箭头
			ImageView rightArrowIcon = new ImageView(this);
			rightArrowIcon.setScaleType(ScaleType.FIT_XY);
			rightArrowIcon.setImageResource(R.drawable.road_status_3_r);
			RelativeLayout.LayoutParams rightIconParams = new RelativeLayout.LayoutParams(gateWidth, rowSpacing);
			rightIconParams.addRule(RelativeLayout.RIGHT_OF, arrowIcon.getId());
			rightIconParams.setMargins(0, startY, 5, 0);
			rightArrowIcon.setId(++viewIdCounter);
			rlayout.addView(rightArrowIcon, rightIconParams);
			rightArrowViews.add(rightArrowIcon);
			startY += 2 * rowSpacing;
		}
	}
	
	/**
	 * Merges consecutive nodes with the same name into one gate; direction flag 0 fills the left
	 * side and any other flag fills the right. For example, nodes A/0, A/1, B/0 give gate A with
	 * both sides and gate B with left only. A repeated name that is not adjacent starts a new
	 * gate, and a repeated name and direction in a row overwrites the earlier node.
	 */
	private List<TollGate> loadTollGates(int roadId) {
		roadNodes = new RoadNodeDao(this).loadRoadNodes(roadId);
		List<TollGate> tollGates = new ArrayList<TollGate>();
		int nodeCount = roadNodes.size();
		TollGate tollGate = null;
		RoadNode node = null;
		for (int i = 0; i < nodeCount; i++) {
			node = roadNodes.get(i);
			if (tollGate == null) {// 第一个
				tollGate = new TollGate();
				tollGate.setStationName(node.getNodeName());
				tollGate.setHasLeftTollGate(false);
				tollGate.setHasRightTollGate(false);
				if (node.getDirectionFlag() == 0) {// 左行路线
					tollGate.setHasLeftTollGate(true);
					tollGate.setLeftRoadNode(node);
				} else {
					tollGate.setHasRightTollGate(true);
					tollGate.setRightRoadNode(node);
				}
				tollGates.add(tollGate);
			} else {// 第二及以后的节点
				if (tollGate.getStationName().equals(node.getNodeName())) {// 同名节点
					if (node.getDirectionFlag() == 0) {// 左行路线
						tollGate.setHasLeftTollGate(true);
						tollGate.setLeftRoadNode(node);
					} else {
						tollGate.setHasRightTollGate(true);
						tollGate.setRightRoadNode(node);
					}
				} else {// 新节点
					tollGate = new TollGate();
					tollGate.setStationName(node.getNodeName());
					tollGate.setHasLeftTollGate(false);
					tollGate.setHasRightTollGate(false);
					if (node.getDirectionFlag() == 0) {// 左行路线
						tollGate.setHasLeftTollGate(true);
						tollGate.setLeftRoadNode(node);
					} else {
						tollGate.setHasRightTollGate(true);
						tollGate.setRightRoadNode(node);
					}
					tollGates.add(tollGate);
				}
			}
		}

		return tollGates;
	}

	/**
	 * Row index places the gate at y = index * 2 * rowSpacing; for example, with rowSpacing 80 px,
	 * gate 0 is at 0, its arrows at 80 and gate 1 at 160.
	 */
	private void addTollGateView(RelativeLayout rlayout, TollGate tollGate,
			int index) {
		int rowCount = tollGates.size();
		int startY = index * rowSpacing * 2;
		// Only gates with both directions get an icon and object views; other gates leave their
		// row empty.
		if (tollGate.isHasLeftTollGate() && tollGate.isHasRightTollGate()) {
			ImageView gateIcon = new ImageView(this);
			RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
					(gateWidth * 2), rowSpacing);
			iconParams.setMargins(centerOffsetX, startY, 5, 0);
			gateIcon.setId(++viewIdCounter);
			gateIcon.setImageResource(R.drawable.toll_gate_bgimg);

			gateIcon.setScaleType(ScaleType.FIT_XY);
			rlayout.addView(gateIcon, iconParams);

			TextView nameView = new TextView(this);
			nameView.setText(tollGate.getStationName());
			nameView.setId(++viewIdCounter);
			nameView.setGravity(Gravity.CENTER);
			nameView.setTextColor(Color.WHITE);
			// The name reuses the icon's layout params, so the text is centred on top of the gate
			// image.
			rlayout.addView(nameView, iconParams);
			nameView.setTextSize(18);
			tollGate.setLeftRoadObjectView(gateIcon);// 左行分布的图标
			tollGate.setRightRoadObjectView(gateIcon);// 右行分布的图标
		}

	}

	private void addServiceAreaIcons() {
		int areaCount = serviceAreas.size();
		for (int i = 0; i < areaCount; i++) {
			ServiceArea area = serviceAreas.get(i);
			// The start node id is a string parsed to int; a non-numeric value throws
			// NumberFormatException, and an id matching no row is skipped.
			int nodeId = Integer.valueOf(area.getStartNodeId());
			int index = this.findNodeIndex(nodeId);
			if (index > -1) {
				addServiceAreaView(index, area);
			}
		}
	}

	/**
	 * Places two icons for one area in the arrow band below its gate row (row y plus rowSpacing).
	 * The left icon is 3 * iconWidth left of the gate. The right one is laid out RIGHT_OF the left
	 * one, with a margin that clears the gate width and a few icon widths.
	 */
	private void addServiceAreaView(int index, ServiceArea area) {
		int startY = index * rowSpacing * 2;
		int y = startY + rowSpacing;
		int leftX = centerOffsetX - iconWidth - 2 * iconWidth;
		int rightX = gateWidth * 2 + 2 * iconWidth + 2
				* iconWidth;
		RelativeLayout rlayout = (RelativeLayout) this
				.findViewById(R.id.tollgates_layout);
		ImageView areaIcon = new ImageView(this);
		areaIcon.setScaleType(ScaleType.FIT_XY);
		areaIcon.setImageResource(R.drawable.svi);
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
				iconWidth, iconHeight);
		iconParams.setMargins(leftX, y, 0, 0);
		areaIcon.setId(++viewIdCounter);
		rlayout.addView(areaIcon, iconParams);
		areaIcon.setOnClickListener(serviceAreaListener);
		// Both icons map to the same area, so either one opens the same service area.
		serviceAreaByView.put(areaIcon, area);

		ImageView rightAreaIcon = new ImageView(this);
		rightAreaIcon.setScaleType(ScaleType.FIT_XY);
		rightAreaIcon.setImageResource(R.drawable.svi);
		RelativeLayout.LayoutParams rightIconParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
		rightIconParams.addRule(RelativeLayout.RIGHT_OF, areaIcon.getId());
		rightIconParams.setMargins(rightX + 10, y, 0, 0);
		rightAreaIcon.setId(++viewIdCounter);
		rlayout.addView(rightAreaIcon, rightIconParams);
		rightAreaIcon.setOnClickListener(serviceAreaListener);
		serviceAreaByView.put(rightAreaIcon, area);

		y += 2 * rowSpacing;
	}

	/**
	 * A camera sits level with its gate row: direction 0 just left of the gate icon, and any other
	 * direction just right of its 2 * gateWidth span. The camera is stored both as the view tag
	 * and in cameraByView.
	 */
	private void addCameraView(int index, modelHightWayCamera camera) {
		int startY = index * rowSpacing * 2;
		int y = startY;
		RelativeLayout rlayout = (RelativeLayout) this
				.findViewById(R.id.tollgates_layout);
		if (camera.getDiectionFlag() == 0) {
			ImageView cameraIcon = new ImageView(this);
			cameraIcon.setScaleType(ScaleType.FIT_XY);
			cameraIcon.setImageResource(R.drawable.hvi);
			RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
					iconWidth, iconHeight);
			int x = centerOffsetX - iconWidth;
			iconParams.setMargins(x, y, 0, 0);
			cameraIcon.setId(++viewIdCounter);
			rlayout.addView(cameraIcon, iconParams);
			cameraIcon.setTag(camera);
			cameraIcon.setOnClickListener(cameraClickListener);
			cameraByView.put(cameraIcon, camera);
		} else {
			ImageView cameraIcon = new ImageView(this);
			cameraIcon.setScaleType(ScaleType.FIT_XY);
			cameraIcon.setImageResource(R.drawable.hvi);
			RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
					iconWidth, iconHeight);
			int x = centerOffsetX + gateWidth * 2;
			iconParams.setMargins(x, y, 0, 0);
			cameraIcon.setId(++viewIdCounter);
			rlayout.addView(cameraIcon, iconParams);
			cameraIcon.setTag(camera);
			cameraIcon.setOnClickListener(cameraClickListener);
			cameraByView.put(cameraIcon, camera);
		}

		y += 2 * rowSpacing;
	}

	// 创建服务区简介弹窗
	protected void showServicePopup(int index) {
		popupContentView = this.getLayoutInflater().inflate(
				R.layout.dialog_area_layout, null, false);
		dialogPopup = new PopupWindow(popupContentView,
				DensityUtils.dpToPx(this, 300.0F), DensityUtils.dpToPx(this, 420.0F),
				true);
		dialogPopup.setFocusable(true);
		ImageView closeIcon = (ImageView) popupContentView
				.findViewById(R.id.btn_close);
		closeIcon.setOnClickListener(new PopupDismissClickListener(this));
	}

	private void loadPubAuth() {
		// The thread is given the activity so it can reach its fields and handler.
		FacilityLoadThread loadThread = new FacilityLoadThread(
				ShowRoadInfoPicActivity.this);
		loadThread.start();
	}

	/**
	 * 获取某路段的实时路况等信息
	 * 
	 * @return
	 * @throws Exception
	 */
	final boolean fetchRoadStatus() throws Exception {
		String roadAllInfoUrl = ServerSetting.address("http://service09.traffic-service.example") + "/tsp-api-jax-ws/SpeedWayServiceImplPort?wsdl";
		String method = "getRoadSeedStatus";
		SoapObject response = (SoapObject) SoapClient.callPubAuth(roadAllInfoUrl, "http://impl.services.biz.example/", method,
				roadCode);
		roadStatusDetails = SoapClient
				.parseRoadInfoList((SoapObject) response.getProperty(0));
		return true;
	}

	/**
	 * Finds the first row holding each end of the segment in either direction, and stops once both
	 * are known. Direction 0 returns the smaller index, and other directions return the larger. If
	 * only one end is found, direction 0 yields -1 because -1 is the smaller value, while other
	 * directions yield the found index. Neither found gives -1.
	 */
	private int findStatusIndex(RoadInfoDetail detail) {
		int nodeCount = tollGates.size();
		int startIndex = -1;
		int endIndex = -1;
		TollGate tollGate = null;
		RoadNode node = null;
		for (int i = 0; i < nodeCount; i++) {
			if (startIndex > -1 && endIndex > -1) {// 找到了
				break;
			}
			tollGate = tollGates.get(i);
			node = tollGate.getLeftRoadNode();
			if (node != null) {
				if (startIndex == -1
						&& node.getNodeId() == detail.getStartNodeId()) {
					startIndex = i;
				}
				if (endIndex == -1 && node.getNodeId() == detail.getEndNodeId()) {
					endIndex = i;
				}
			}
			node = tollGate.getRightRoadNode();
			if (node != null) {
				if (startIndex == -1
						&& node.getNodeId() == detail.getStartNodeId()) {
					startIndex = i;
				}
				if (endIndex == -1 && node.getNodeId() == detail.getEndNodeId()) {
					endIndex = i;
				}
			}
		}
		int resultIndex = -1;
		if (startIndex > -1 || endIndex > -1) {
			if (detail.getRoadDirection()==0) {
				resultIndex = (startIndex < endIndex) ? startIndex : endIndex;
			} else {
				resultIndex = (startIndex > endIndex) ? startIndex : endIndex;
			}
		}
		// -1表示没找到

		return resultIndex;
	}

	/**
	 * 根据节点ID，查询节点所在的位置（第INDEX个节点的位置）
	 * 
	 * */
	private int findNodeIndex(int nodeId) {
		// Returns the first row whose left or right node has this id, or -1 if none does.
		int nodeCount = tollGates.size();
		TollGate tollGate = null;
		RoadNode node = null;
		for (int i = 0; i < nodeCount; i++) {
			tollGate = tollGates.get(i);
			node = tollGate.getLeftRoadNode();
			if (node != null && node.getNodeId() == nodeId) {
				return i;
			}
			node = tollGate.getRightRoadNode();
			if (node != null && node.getNodeId() == nodeId) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Dismisses whichever popup is current before building the service-area popup in its place.
	 */
	private void dismissAndShowService(int i) {
		if (dialogPopup != null) {
			dialogPopup.dismiss();
		}
		showServicePopup(i);
	}

	private void clearPending(String nodeId) {
	}

	/**
	 * 事件解析
	 * */
	List<RoadEventInfo> parseEventInfos(SoapObject response) {
		List<RoadEventInfo> eventInfos = null;
		try {
			SoapObject result = (SoapObject) response.getProperty(0);
			eventInfos = SoapClient.parseRoadEventList(result);
			Log.i("ShowRoadInfoPicActivity", "eventInfos === " + eventInfos);

		} catch (Exception e) {
			eventInfos = null;
		}

		return eventInfos;
	}

	/**
	 * 显示错误消息: closes the search dialog and shows why the road status could not be loaded.
	 */
	final void showErrorMessage(String message) {
		// Dismisses the progress dialog first so the toast is not hidden behind it; a null message
		// falls back to the generic load-failed text.
		if (searchProgressDialog != null && searchProgressDialog.isShowing()) {
			searchProgressDialog.dismiss();
		}
		Toast.makeText(this, message == null ? getString(R.string.loadFailed) : message, Toast.LENGTH_SHORT).show();
	}

	final void showSearchProcess(String nodeId) {
		// The node id string becomes the dialog message. ProgressDialog.show already displays the
		// dialog, and the dialog can be cancelled with back.
		searchProgressDialog = ProgressDialog.show(this, "查询", nodeId, true);
		searchProgressDialog.setIcon(R.drawable.highspeed_icon);
		searchProgressDialog.setCancelable(true);
		searchProgressDialog.show();
	}

	/**
	 * 关闭当前弹窗，并创建服务区设施弹窗
	 * */
	final void closePopupAndShowFacility() {
		if (dialogPopup != null) {
			dialogPopup.dismiss();
		}
		showFacilityPopup();
	}

	/**
	 * Same size as the service popup but inflated from the detail layout, and its close button
	 * uses DismissClickListener; it is built here but not shown.
	 */
	protected void showFacilityPopup() {
		popupContentView = this.getLayoutInflater().inflate(
				R.layout.dialog_area_detail_layout, null, false);
		dialogPopup = new PopupWindow(popupContentView,
				DensityUtils.dpToPx(this, 300.0F), DensityUtils.dpToPx(this, 420.0F),
				true);
		dialogPopup.setFocusable(true);
		ImageView closeIcon = (ImageView) popupContentView
				.findViewById(R.id.btn_close);
		closeIcon.setOnClickListener(new DismissClickListener(this));
	}

	// 根据起始节点id读取服务区及其设施信息
	void loadFacility(String startNodeId) {
		facilityInfoLayout = (LinearLayout) popupContentView
				.findViewById(R.id.serviceinfo_layout);
		serviceInfoMap.clear();
		ServiceAreaDao serviceAreaDao = new ServiceAreaDao(this);
		currentServiceArea = serviceAreaDao.findServiceArea(startNodeId);
		ServiceFacilityDao facilityDao = new ServiceFacilityDao(this);
		List<ServiceFacility> facilities = facilityDao
				.loadServiceFacilities(currentServiceArea.getId());
		currentServiceFacility = null;
		if (facilities.size() > 0) {
			currentServiceFacility = facilities.get(0);
		}
		initServiceIconMap();
	}

	/**
	 * Fills the facility popup from the data loaded by loadFacility, so it must run after that
	 * method. The same text is appended to shareTextBuilder, which share mode 9 sends.
	 */
	final void fillFacilityPopup() {
		TextView t1 = (TextView) popupContentView.findViewById(R.id.area_name);
		t1.setText(currentServiceArea.getName());
		shareTextBuilder.delete(0, shareTextBuilder.length());
		shareTextBuilder.append(currentServiceArea.getName());
		t1 = (TextView) popupContentView.findViewById(R.id.service_desc);
		t1.setText(currentServiceArea.getDetail());
		shareTextBuilder.append(currentServiceArea.getDetail());
		t1 = (TextView) popupContentView.findViewById(R.id.small_telphone);
		// A null phone shows the placeholder text; double quotes are removed from the stored
		// number.
		String phones = currentServiceArea.getTelphone() == null ? "暂无"
				: currentServiceArea.getTelphone();
		t1.setText("电话：" + phones.replace("\"", ""));
		shareTextBuilder.append(t1.getText());
		t1 = (TextView) popupContentView.findViewById(R.id.address);
		t1.setText("地址：" + currentServiceArea.getAddress());
		shareTextBuilder.append(t1.getText());
		ImageView img=(ImageView) popupContentView.findViewById(R.id.share_imgview);
		img.setOnClickListener(new ReportClickListener(this));
		if (currentServiceFacility != null) {
			// 填充服务区照片
			if (!("".equals(currentServiceFacility.getServicePic()))
					&& currentServiceFacility.getServicePic() != null) {
				// The picture comes from the app's assets under image/service/; a load failure is
				// only printed and the view keeps its layout image.
				try {
					ImageView picView = (ImageView) popupContentView
							.findViewById(R.id.service_pic);
					Bitmap bmp = AssetBitmapLoader.loadAssetBitmap(this,
							"image/service/"
									+ currentServiceFacility.getServicePic());
					picView.setImageBitmap(bmp);
				} catch (Exception e) {
					System.out.println(e.getMessage());
				}
			}
			// 填充服务描述信息
			if ((currentServiceFacility.getServiceInfo() != null)
					& !"".equals(currentServiceFacility)) {
				parseServiceInfo(currentServiceFacility.getServiceInfo());
			}
			
			// One row is added per parsed service code; HashMap iteration order is unspecified, so
			// the row order can differ from the source text.
			for (String key : serviceInfoMap.keySet()) {
				// 填充详细图标和描述
				addServiceInfoRow(key, serviceInfoMap.get(key));
			}
			// 填充手机信息图标
			String mobileInfo = "";
			String[] miValues = null;
			if ((currentServiceFacility.getMobileInfo() != null)
					& !"".equals(currentServiceFacility.getMobileInfo())) {
				mobileInfo = currentServiceFacility.getMobileInfo();
				// Mobile info is a semicolon-separated list of codes, and each code adds one icon.
				miValues = mobileInfo.split(";");
			}
			if (miValues != null) {
				for (int i = 0; i < miValues.length; i++) {
					addMobileIcon(miValues[i]);
				}
			}
		}
	}

	/**
	 * A code missing from serviceIconResIds makes get return null, and unboxing it for
	 * setImageResource throws NullPointerException.
	 */
	private void addMobileIcon(String code) {
		++viewIdCounter;
		LinearLayout parentLayout = (LinearLayout) popupContentView
				.findViewById(R.id.small_icon_layout);
		ImageView serviceIcon = new ImageView(this);
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
				DensityUtils.dpToPx(this, 25.0F), DensityUtils.dpToPx(this, 25.0F));
		serviceIcon.setImageResource(serviceIconResIds.get(code));
		serviceIcon.setId(viewIdCounter);
		serviceIcon.setScaleType(ScaleType.FIT_XY);
		parentLayout.addView(serviceIcon, iconParams);
	}

	private LinearLayout facilityInfoLayout = null;

	/**
	 * Each row is a RelativeLayout with a 25 dp icon and the description laid out RIGHT_OF that
	 * icon's id, appended to the facility info layout.
	 */
	private void addServiceInfoRow(String serviceCode, String desp) {
		++viewIdCounter;
		RelativeLayout storeLayout = new RelativeLayout(this);
		int leftMargin = DensityUtils.dpToPx(this, 25.0F);
		ImageView imageView = new ImageView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				DensityUtils.dpToPx(this, 25.0F), DensityUtils.dpToPx(this, 25.0F));
		params.setMargins(leftMargin, 0, 0, 0);
		imageView.setImageResource(serviceIconResIds.get(serviceCode));
		imageView.setId(viewIdCounter);
		imageView.setScaleType(ScaleType.FIT_XY);
		storeLayout.addView(imageView, params);

		TextView storeView = new TextView(this);
		RelativeLayout.LayoutParams storeParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The rule refers to the icon's id, which was set from the counter value just above.
		storeParams.addRule(RelativeLayout.RIGHT_OF, viewIdCounter);
		storeParams.setMargins(DensityUtils.dpToPx(this, 4.0F), 0, 0, 0);
		storeView.setTextColor(Color.BLACK);
		storeView.setText(desp);
		storeLayout.addView(storeView, storeParams);

		viewIdCounter = viewIdCounter + 2;
		LinearLayout.LayoutParams selfParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		facilityInfoLayout.addView(storeLayout, selfParams);
	}

	private ServiceArea currentServiceArea = null;// 当前的服务区信息
	private ServiceFacility currentServiceFacility = null;// 当前服务区设施信息
	/**
	 * Maps a facility code string to its drawable; initServiceIconMap fills it each time
	 * loadFacility runs, and the repeated puts leave the same entries.
	 */
	private Map<String, Integer> serviceIconResIds = new HashMap<String, Integer>();
	/**
	 * Facility code to description, filled by parseServiceInfo and cleared at each loadFacility.
	 */
	private Map<String, String> serviceInfoMap = new HashMap<String, String>();
	private void initServiceIconMap() {
		serviceIconResIds.put("1000", R.drawable.facility_general_payment);

		serviceIconResIds.put("1001", R.drawable.facility_etc_payment);

		serviceIconResIds.put("1002", R.drawable.facility_roadside_assistance);

		serviceIconResIds.put("1003", R.drawable.facility_self_driving_tour);
		
		serviceIconResIds.put("1004", R.drawable.facility_parking);
		
		serviceIconResIds.put("2000", R.drawable.facility_shower);
		
		
		serviceIconResIds.put("2001", R.drawable.facility_reading);

		serviceIconResIds.put("2003", R.drawable.facility_showcase);
		
		serviceIconResIds.put("2004", R.drawable.facility_general_payment);

		serviceIconResIds.put("2005", R.drawable.facility_wc);
		
		serviceIconResIds.put("2006", R.drawable.facility_telphone);
	}

	/**
	 * Input is a list of code(description) items separated by semicolons; for example
	 * "1004(Parking);2005(Toilets)" gives 1004 to Parking and 2005 to Toilets. Malformed items are
	 * skipped, and a repeated code keeps the later description.
	 */
	private void parseServiceInfo(String serviceInfo) {
		if (serviceInfo != null && !"".equals(serviceInfo)) {
			String[] items = serviceInfo.split(";");
			String[] keyAndValue = null;
			for (int i = 0; i < items.length; i++) {
				keyAndValue = splitServiceInfo(items[i].trim());
				if (keyAndValue != null) {
					serviceInfoMap.put(keyAndValue[0], keyAndValue[1]);
				}
			}
		}
	}

	/**
	 * Uses the first '(' and the first ')': the text before '(' becomes the key and the text
	 * between them the value, and anything after ')' is dropped. It returns null when either
	 * bracket is missing or ')' comes first.
	 */
	private String[] splitServiceInfo(String item) {
		if (item != null && !"".equals(item)) {
			String[] keyValue = new String[2];
			int pos1 = item.indexOf('(');
			int pos2 = item.indexOf(')');
			if (pos1 > -1 && pos2 > -1 && pos1 < pos2) {
				keyValue[0] = item.substring(0, pos1);
				keyValue[1] = item.substring(pos1 + 1, pos2);
			} else {
				keyValue = null;
			}
			return keyValue;
		} else {
			return null;
		}
	}

	// 按返回键时，抽屉打开则关闭抽屉，否则关闭界面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open drawer first and closes the screen only when the drawer is already
		// shut; either way the key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (detailSlidingDrawer.isOpened()) {
				detailSlidingDrawer.animateClose();
			} else {
				closeActivity();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Converts a stake number such as K12+300 to metres: the first character is skipped, the
	 * number before '+' is km, and the rest is metres, giving 12 * 1000 + 300 = 12300. A null
	 * stake gives 0. A stake without '+' makes substring throw StringIndexOutOfBoundsException.
	 */
	private int parseStakeNo(String stakeNo) {
		int retValue = 0;
		if (stakeNo == null) {
			retValue = 0;
		} else {
			int km = 0;
			int m = 0;
			int pos = stakeNo.indexOf("+");
			km = Integer.valueOf(stakeNo.substring(1, pos)) * 1000;
			m = Integer.valueOf(stakeNo.substring(pos + 1, stakeNo.length()));
			retValue = km + m;
		}
		return retValue;
	}

	/**
	 * 显示分享菜单弹窗
	 * 
	 * @param parent
	 */
	public void showShareMenu(View parent, int position) {
		// The position is stored on every call, even though the popup is reused, so each share
		// sends the entry the user picked last.
		selectedIndex = position;
		// The menu is inflated once and reused; each share layout routes its clicks to onClick.
		if (sharePopup == null) {
			View layout;
			// 从 R 的 layout里面读取 menu的布局界面
			LayoutInflater inflater = LayoutInflater.from(this);
			layout = inflater.inflate(R.layout.menu_share_window, null);
			shareWeiboLayout = (LinearLayout) layout
					.findViewById(R.id.share_weibo_layout);
			shareWeiboLayout.setOnClickListener(this);
			shareWeixinLayout = (LinearLayout) layout
					.findViewById(R.id.share_weixin_layout);
			shareWeixinLayout.setOnClickListener(this);
			shareCircleLayout = (LinearLayout) layout
					.findViewById(R.id.share_circle_layout);
			shareCircleLayout.setOnClickListener(this);
			shareQqLayout = (LinearLayout) layout
					.findViewById(R.id.share_qq_layout);
			shareQqLayout.setOnClickListener(this);
			shareMailLayout = (LinearLayout) layout
					.findViewById(R.id.share_mail_layout);
			shareMailLayout.setOnClickListener(this);
			// 设置 PopupWindow的显示资源
			sharePopup = new PopupWindow(layout,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			sharePopup.setFocusable(true);
			sharePopup.setTouchable(true);
			sharePopup.setOutsideTouchable(true);
			// 设置PopupWindow使用的背景图片
			sharePopup.setBackgroundDrawable(new BitmapDrawable());
		}
		sharePopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	// 显示查询路段事件的进度对话框
	final void showSearchProcess() {
		// Same as the other overload but with a fixed road-event message.
		searchProgressDialog = ProgressDialog.show(this, "查询",
				"正在查询路段事件，请稍候...", true);
		searchProgressDialog.setIcon(R.drawable.highspeed_icon);
		searchProgressDialog.setCancelable(true);
		searchProgressDialog.show();
	}

	/**
	 * loading my collection info
	 */
	public void loadMyCollection() {
		try {
			String spotUrl = ApiUrls.findUserFavoritesUrl;
			JSONObject param = new JSONObject();
			// Login type 3 identifies the user by userId, and all other types by phone number.
			if (UserInfoStore.loadUserInfo(this).getLoginType() == 3) {
				param.put("userId", UserInfoStore.getValue(this, "userId"));
			} else {
				param.put("phoneNum", ShowRoadInfoPicActivity.userPhoneNum);
			}
			param.put("favoritesType", ECollectionType._code_1.getCode());
			ApiClient apiClient = ApiClient.getInstance();
			apiClient.postAsync(spotUrl, param, new CollectionQueryCallback(this,
					apiClient));
		} catch (JSONException e) {
			Log.e("ShowRoadInfoPicActivity", "load myCollection error");
			Log.i("ShowRoadInfoPicActivity", "Exception: " + e.getMessage());
			// uiHandler is a field initializer, so it already exists when onCreate reaches this
			// call.
			Message msg = uiHandler.obtainMessage();
			msg.what = statusCodeP;// 从服务端查询收费站收藏信息的异常
			uiHandler.sendMessage(msg);
		}
	}

	/**
	 * add collect
	 */
	public void addToFavorites() {
		// The action is reported before the request is built, so it is counted even if building
		// the request fails.
		actionLogger.postUserAction(EUserAction._98112025.getNumber());// 上报用户行为
		try {
			String spotUrl = ApiUrls.addUserFavoritesUrl;
			JSONObject param = new JSONObject();
			if (UserInfoStore.loadUserInfo(appContext).getLoginType() == 3) {
				param.put("userId", UserInfoStore.getValue(appContext, "userId"));
			} else {
				param.put("phoneNum", ShowRoadInfoPicActivity.userPhoneNum);
			}
			param.put("favoritesType", ECollectionType._code_1.getCode());
			// Content is a query-style string of URL-encoded road fields, so a later screen can
			// rebuild the road from it. A null extra makes URLEncoder.encode throw, which the
			// catch below turns into message 3.
			param.put(
					"content",
					"RoadName="
							+ URLEncoder.encode(roadName, "utf-8")
							+ "&RoadCode="
							+ URLEncoder.encode(roadCode, "utf-8")
							+ "&RoadDesc="
							+ URLEncoder.encode(roadDesc, "utf-8")
							+ "&StartCity="
							+ URLEncoder.encode(startCity, "utf-8")
							+ "&EndCity="
							+ URLEncoder.encode(endCity, "utf-8")
							+ "&RoadId="
							+ URLEncoder.encode(roadId + "", "utf-8"));
			param.put("title", URLEncoder.encode(roadName, "utf-8"));
			param.put("img_url", ServerSetting.address("http://web.traffic-service.example") + "/u/cms/www/speed/road/" + imgUrl);
			ApiClient.getInstance().postAsync(spotUrl, param,
					new FavoriteAddCallback(this));
		} catch (Exception e) {
			Log.i("ShowRoadInfoPicActivity", "Exception: " + e.getMessage());
			Message msg = uiHandler.obtainMessage();
			msg.what = 3;// 添加收费站收藏时的异常
			uiHandler.sendMessage(msg);
		}
	}

	/**
	 * remove collect
	 */
	public void removeFromFavorites() {
		// Does nothing until myCollection is known; only the favorite's id identifies the item,
		// with the phone number added for non-type-3 logins.
		if (myCollection != null) {
			String spotUrl = ApiUrls.deleteFavoritesAliasUrl;
			ApiClient apiClient = ApiClient.getInstance();
			try {
				JSONObject param = new JSONObject();
				if (UserInfoStore.loadUserInfo(appContext).getLoginType() != 3) {
					param.put("phoneNum", ShowRoadInfoPicActivity.userPhoneNum);
				}
				param.put("id", myCollection.getId());
				apiClient.postAsync(spotUrl, param, new FavoriteRemoveCallback(
						this, apiClient));
			} catch (Exception e) {
				NetworkUtils.showToast(this,
						getResources().getString(R.string.remove_collect_fail));
				e.printStackTrace();
			}
		}
	}

	/**
	 * Handles the back bar, the favorites button and the five share entries. The share entries
	 * share text only in mode 9 (facility text) or mode 8 (the selected event's message); any
	 * other mode shares nothing and leaves the menu open.
	 */
	public void onClick(View v) {
		Intent intent = null;
		ResolveInfo matchedActivity = null;
		switch (v.getId()) {
		case R.id.back_layout: {
			closeActivity();
			break;
		}
		case R.id.btn_favorites: {// 收藏
			// Both choices go through a confirmation dialog; the actual add or remove runs from
			// the dialog's OK listener.
			if (isFavorite) {
				DialogUtils.showOkCancelDialog("删除收藏", "您确认要删除收藏？", this,
						new ConfirmDialogClickListener(this),
						new EmptyDialogClickListener(this));
			} else {
				DialogUtils.showOkCancelDialog("添加收藏", "您确认要添加收藏？", this,
						new FavoriteAddDialogListener(this),
						new EmptyDialogClickListener(this));
			}
			break;
		}
		case R.id.share_weibo_layout: {
			final String className = getString(R.string.weibo_share_activity);
			matchedActivity = shareIntentHelper.findShareActivity(className);
			if (matchedActivity == null) {
				Toast.makeText(this,
						getResources().getString(R.string.share_weibo_error),
						Toast.LENGTH_SHORT).show();
			} else {
				if (shareMode == 9) {
					shareIntentHelper.shareImage(matchedActivity, null,
							shareTextBuilder);
					if (sharePopup != null && sharePopup.isShowing()) {
						sharePopup.dismiss();
					}
				} else if (shareMode == 8) {
					// get is called on selectedIndex directly, so the index must be inside
					// eventInfos for mode 8.
					if (eventInfos != null
							&& eventInfos.get(selectedIndex) != null) {// 分享特定路段时
						shareIntentHelper.shareImage(matchedActivity, null,
								eventInfos.get(selectedIndex).getMessageContent());
						if (sharePopup != null && sharePopup.isShowing()) {
							sharePopup.dismiss();
						}
					}
				}
			}
			break;
		}
		case R.id.share_weixin_layout: {
			// This case uses a fresh ShareHelper instead of the shared shareIntentHelper; the
			// lookup and share calls are the same.
			ShareHelper helper = new ShareHelper(this);
			final String weixinClassName = getString(R.string.weixin_share_activity);
			matchedActivity = helper.findShareActivity(weixinClassName);
			if (CommonUtils.isEmptyValue(matchedActivity)) {
				ActivityUtils.showToast(this,
						getString(R.string.uninstall_weixin_notice));
			} else {
				if (shareMode == 9) { 
					helper.shareImage(matchedActivity, null, shareTextBuilder);
					if (sharePopup != null && sharePopup.isShowing()) {
						sharePopup.dismiss();
					}
				} else if (shareMode == 8) {
					if (eventInfos != null
							&& eventInfos.get(selectedIndex) != null) {// 分享特定路段时
						helper.shareImage(matchedActivity, null,
								eventInfos.get(selectedIndex).getMessageContent());
						if (sharePopup != null && sharePopup.isShowing()) {
							sharePopup.dismiss();
						}
					}
				}
			}
			break;
		}
		case R.id.share_circle_layout: {
			// The circle entry opens its own screen and does not depend on shareMode.
			intent = new Intent(this, AddShareCircleActivity.class);
			startActivity(intent);
			if (sharePopup != null && sharePopup.isShowing()) {
				sharePopup.dismiss();
			}
			break;
		}
		case R.id.share_qq_layout: {
			final String qqClassName = getString(R.string.qq_share_activity);
			matchedActivity = shareIntentHelper.findShareActivity(qqClassName);
			if (CommonUtils.isEmptyValue(matchedActivity)) {
				ActivityUtils.showToast( this,
						getString(R.string.uninstall_qq_notice)); 
			} else {
				if (shareMode == 9) {
					shareIntentHelper.shareImage(matchedActivity, null,
							shareTextBuilder);
					if (sharePopup != null && sharePopup.isShowing()) {
						sharePopup.dismiss();
					}
				} else if (shareMode == 8) {// 分享特定路段时
					if (eventInfos != null
							&& eventInfos.get(selectedIndex) != null) {
						shareIntentHelper.shareImage(matchedActivity, null,
								eventInfos.get(selectedIndex).getMessageContent());
						if (sharePopup != null && sharePopup.isShowing()) {
							sharePopup.dismiss();
						}
					}
				}
			}
			break;
		}
		case R.id.share_mail_layout: {
			final String mailClassName = getString(R.string.mail_share_activity);
			matchedActivity = shareIntentHelper.findShareActivity(mailClassName);
			if (CommonUtils.isEmptyValue(matchedActivity)) {
				Toast.makeText(this,
						getResources().getString(R.string.share_email_error),
						Toast.LENGTH_SHORT).show();
			} else {// 邮箱客户端
				if (shareMode == 9) {
					shareIntentHelper.shareImage(matchedActivity, null,
							shareTextBuilder);
					if (sharePopup != null && sharePopup.isShowing()) {
						sharePopup.dismiss();
					}
				} else if (shareMode == 8) {// 分享特定路段时
					if (eventInfos != null
							&& eventInfos.get(selectedIndex) != null) {
						shareIntentHelper.shareImage(matchedActivity, null,
								eventInfos.get(selectedIndex).getMessageContent());
						if (sharePopup != null && sharePopup.isShowing()) {
							sharePopup.dismiss();
						}
					}
				}
			}
			break;
		}
		default:
			break;
		}
	}

	private void startLoadingThread() {
		PubAuthTask pubAuthTask = new PubAuthTask(this);
		// The task receives the auth model, the user's phone and the road code as its three
		// parameters.
		pubAuthTask.execute(new Object[] { PubAuth.getModel(), userTel, roadCode });
	}

	/*
	 * 根据起始节点id把摄像头图标放到对应收费站所在的行
	 */
	void placeCameras(List<modelHightWayCamera> cameraList) {
		int size = cameraList.size();
		modelHightWayCamera camera = null;
		for (int i = 0; i < size; i++) {
			camera = cameraList.get(i);
			int nodeId = Integer.valueOf(camera.getStartNodeId());
			int index = this.findNodeIndex(nodeId);
			if (index > -1) {
				this.addCameraView(index, camera);
			}
		}
	}

	/**
	 * Builds and shows a full-screen picture popup in mode 2, starting from the first image. Prev
	 * and next are hidden when there are fewer than two images, and the OK button uses
	 * PopupResetClickListener.
	 */
	protected void showCameraPopup(List<ModelCamereImage> cameraImages) {
		popupMode = 2;
		popupContentView = this.getLayoutInflater().inflate(
				R.layout.activity_show_pic, null, false);
		dialogPopup = new PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
				true);
		dialogPopup.setFocusable(true);
		cameraPictureView = (ImageView) popupContentView
				.findViewById(R.id.service_pic);

		showPictureAt(cameraImages, cameraPictureView, 0);

		ImageView prevImgIcon = (ImageView) popupContentView
				.findViewById(R.id.prev_icon);
		prevImgIcon.setOnClickListener(new PrevPageClickListener(this,
				cameraImages));
		ImageView nextImgIcon = (ImageView) popupContentView
				.findViewById(R.id.next_icon);
		nextImgIcon.setOnClickListener(new NextPageClickListener(this,
				cameraImages));
		if (cameraImages.size() < 2) {
			nextImgIcon.setVisibility(View.GONE);
			prevImgIcon.setVisibility(View.GONE);
		}

		Button btnOK = (Button) popupContentView
				.findViewById(R.id.btn_image_ok);
		btnOK.setOnClickListener(new PopupResetClickListener(this));

		dialogPopup.showAtLocation((View) this.findViewById(R.id.picture_layout),
				Gravity.CENTER, 0, 0);
	}

	/**
	 * Offset 0 loads the first image, and offsets -1 and 1 step pictureIndex while staying in
	 * range. Out-of-range steps show a toast and return, and pictureIndex is unchanged. For
	 * example, with 3 images at index 2, offset 1 gives 3 >= 3, so the "last one" toast shows.
	 * Offset 0 on an empty list throws IndexOutOfBoundsException.
	 */
	void showPictureAt(List<ModelCamereImage> cameraImages,
			ImageView pictureView, int offset) {
		String imgUrl = "";
		if (offset == -1 && pictureIndex + offset >= 0
				&& pictureIndex + offset < cameraImages.size()) {
			imgUrl = cameraImages.get(pictureIndex + offset).getPictureUrl();
			pictureIndex += offset;
		} else if (pictureIndex + offset < 0) {
			Toast.makeText(appContext, "当前已是第一张", Toast.LENGTH_SHORT).show();
			return;
		}
		if (offset == 1 && pictureIndex + offset >= 0
				&& pictureIndex + offset < cameraImages.size()) {
			imgUrl = cameraImages.get(pictureIndex + offset).getPictureUrl();
			pictureIndex += offset;
		} else if (pictureIndex + offset >= cameraImages.size()) {
			Toast.makeText(appContext, "当前已是最后一张", Toast.LENGTH_SHORT).show();
			return;
		}
		if (offset == 0) {
			imgUrl = cameraImages.get(0).getPictureUrl();
		}
		// Empty or null URLs load nothing; otherwise a new loader fetches the image and
		// ImageLoadCallback receives the target view.
		if (!(imgUrl == null || "".equals(imgUrl))) {
			imageDownloader = new ImageLoader4();
			imageDownloader.loadDrawable(imgUrl, new ImageLoadCallback(this,
					pictureView));
		}
	}

	private ImageLoader4 imageDownloader;
	private CameraClickListener cameraClickListener = new CameraClickListener(
			this);

	/**
	 * Starts the segment snapshot task for this node with the auth model and the user's phone.
	 */
	final void loadRoadEvents(String nodeId) {
		new SpeedRoadSnapshotTask(this, nodeId).execute(PubAuth.getModel(), userTel);// 路段快照
	}

	/**
	 * These listeners are built at construction with this activity, so the views created in
	 * initViews can share them.
	 */
	private ServiceAreaClickListener serviceAreaListener = new ServiceAreaClickListener(
			this);
	private RoadDetailClickListener eventIconListener = new RoadDetailClickListener(
			this);
	public Handler uiHandler = new RoadInfoPicHandler(this);

	/**
	 * Tells listeners through a broadcast, then returns the favorite flag and road code to the
	 * calling screen as RESULT_OK extras.
	 */
	private void closeActivity() {
		sendBroadcast(new Intent("com.talvirio.cancelTime.sw"));
		finish();

		Bundle bundle = new Bundle();// 传递收藏
		bundle.putBoolean("IsInFavorite", inFavorites);
		bundle.putString("RoadCode", roadCode);
		Intent mIntent = new Intent();
		mIntent.putExtras(bundle);
		setResult(RESULT_OK, mIntent);
		finish();
	}
}
