/*
 * Lets the user build a route from traffic cameras: it fetches the full camera list, groups it by
 * region and road into header views inside a slide-out drawer, and pages the chosen road's camera
 * images in a horizontal pager. Tapping an empty slot in the bottom grid copies the current page's
 * image into that slot and records the camera. Tapping a filled slot offers to remove it. The
 * drawer's left margin is moved by gestures on a handle image and by ScrollRouteTask steps of 30
 * or -30. Toast messages go through uiHandler so they can be posted from any thread.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.CameraInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.ImageLoader4;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.DialogFactory;
import com.talvirio.trafficpolice.widget.ScrollLayout;
import com.talvirio.trafficpolice.widget.ValueItem;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ActivityChooseMyRoute extends BaseActivity implements GestureDetector.OnGestureListener, View.OnClickListener, View.OnTouchListener {

	// 标记线路点是否发生过增删
	boolean dirty = false;
	// 左右可移动的最大间距
	int maxScroll = 0;
	/**
	 * Handle view whose touch events drive the drawer; initViews makes this activity its touch
	 * listener.
	 */
	private ImageView touchImage;
	/**
	 * Set by onScroll and cleared by onDown and at either clamp edge; onTouch reads it on release
	 * to decide whether to snap the drawer.
	 */
	private boolean isDragging = false;
	/**
	 * Created in initViews with this activity as listener; it receives every touch event from
	 * touchImage.
	 */
	private GestureDetector gestureDetector;
	// 区域容器
	private LinearLayout regionContainer;
	// 滑块
	LinearLayout slideLayout;
	// 抽屉
	LinearLayout drawerLayout;
	/**
	 * onTouch compares the drawer margin with minus half of this width to pick the snap direction.
	 */
	int slideWidth;
	// 摄像头的左右滑动容器
	ScrollLayout cameraPager;
	// 顶部文字显示
	TextView roadNameView, poiNameView;
	/**
	 * Holds the first road title rendered; while it is null, the next road rendered becomes the
	 * selected one and its cameras are loaded.
	 */
	View firstRegionHeader;
	private GridView roadGrid;
	// 按钮
	private Button confirmButton;

	// "查看路况"页面传过来的已选摄像头
	ArrayList<CameraInfo> selectedCameras;
	/**
	 * showMessage sends its messages here, with what set to 6 and obj holding the text.
	 */
	Handler uiHandler = new RouteHandler(this);
	String logTag = ActivityChooseMyRoute.class.getSimpleName();

	/**
	 * Shared client used by submitRoute; loadCameraList takes its own local reference to the same
	 * instance.
	 */
	ApiClient httpClient = ApiClient.getInstance();

	/**
	 * loadPages uses it to fetch each page image together with its progress bar.
	 */
	public ImageLoader4 imageLoader = new ImageLoader4();

	/**
	 * Kept from onCreate; submitRoute reads the "lineId" and "name" extras from it.
	 */
	private Intent startIntent;

	/**
	 * Rebuilt each time a popup is shown, so items from an earlier popup never carry over.
	 */
	private List<ValueItem> menuItems = new ArrayList<ValueItem>();
	/**
	 * Ids of cameras placed in the grid by toggleRouteItem; it is checked to reject adding the
	 * same camera twice.
	 */
	ArrayList<String> favoritePoiIds = new ArrayList<String>();

	/**
	 * Created only while null, so both requests in this class share one dialog.
	 */
	ProgressDialog loadingDialog;

	/**
	 * startIndex is inclusive and endIndex exclusive, so initViews builds the grid labels 1
	 * through 8, eight slots in all.
	 */
	private final int startIndex = 1;
	private final int endIndex = 9;
	private final int pageCount = 6;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 消除标题栏
		setContentView(R.layout.activity_browser_route);

		// Any exception during setup is logged and swallowed, leaving the screen partly
		// initialized.
		try {
			startIntent = getIntent();
			((TextView) findViewById(R.id.title)).setText(startIntent.getStringExtra("name"));
			// Views must be found before the camera list is requested, since showGroupedCameras
			// and loadPages write into them.
			initViews();
			loadCameraList();
		} catch (Exception e) {
			Log.e("===", "Exception: " + e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the save button is handled; any other view falls through.
		switch (v.getId()) {
		case R.id.btnSave:
			// 弹出选择窗口让其保存
			showOptionsMenu();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds three items: save, leave without saving, and a plain cancel item with no action of
	 * its own here.
	 */
	private void showOptionsMenu() {
		menuItems = new ArrayList<ValueItem>();
		menuItems.add(new SaveRouteClick(this, "保存", R.layout.btn_middle));
		menuItems.add(new FinishClick(this, "不保存", R.layout.btn_middle));
		menuItems.add(new ValueItem(getString(R.string.btn_cancel), R.layout.btn_bottom));
		DialogFactory.createPopupDialog(this, menuItems, R.style.CustomDialog);
	}

	/**
	 * 
	 * @param view
	 *            : 被点击的线路点
	 * @param position
	 *            : 被点击线路点的索引位置
	 */
	final void toggleRouteItem(View view, int position) {
		// 当前滑动容器中显示的摄像头
		View gridView = cameraPager.getChildAt(cameraPager.getCurScreen());
		// The page's tag is the CameraInfo set in loadPages; it is null when the pager has no
		// page.
		CameraInfo gridViewPoiInfo = gridView == null ? null : (CameraInfo) gridView.getTag();
		// A tag on the grid button means the slot is already filled, so removal is offered with
		// the button, its position and its camera.
		if (view.getTag() != null) {
			CameraInfo roadPoiInfo = (CameraInfo) view.getTag();
			menuItems = new ArrayList<ValueItem>();
			menuItems.add(new RemoveCameraClick(this, "删除：" + roadPoiInfo.getPoiname(), R.layout.btn_middle, view, position, roadPoiInfo));
			menuItems.add(new ValueItem(getString(R.string.btn_cancel), R.layout.btn_bottom));
			DialogFactory.createPopupDialog(this, menuItems, R.style.CustomDialog);
		} else {
			// An empty slot tapped while no page is shown does nothing.
			if (gridViewPoiInfo == null) {
				return;
			}
			if (favoritePoiIds.contains(gridViewPoiInfo.getPoiid())) {
				Toast.makeText(getApplicationContext(), "已收藏！", Toast.LENGTH_SHORT).show();
			} else {
				// 只有图片已设置时才取其缓存
				ImageView ivCameraImg = (ImageView) gridView.findViewById(R.id.ivCameraImg);
				if (ivCameraImg.getBackground() != null) {
					// The drawing cache gives a bitmap snapshot of the page image, which
					// scaleDrawable shrinks to fit the slot.
					ivCameraImg.setDrawingCacheEnabled(true);
					Bitmap bitmap = ivCameraImg.getDrawingCache();
					Button gridBtn = (Button) view;
					Drawable bd = new BitmapDrawable(bitmap);
					gridBtn.setBackgroundDrawable(scaleDrawable((BitmapDrawable) bd));
					// Tagging the button with the camera is what turns the next tap on this slot
					// into the removal branch.
					gridBtn.setTag(gridViewPoiInfo);
					// Clearing the text hides the slot's number label behind the image.
					gridBtn.setText(null);

					// Both lists are updated together: favoritePoiIds for the duplicate check,
					// selectedCameras because it is the same list instance handed to the grid
					// adapter.
					this.favoritePoiIds.add(gridViewPoiInfo.getPoiid());
					System.out.println("poiidList－－点击添加－－" + favoritePoiIds.toString());
					this.selectedCameras.add(gridViewPoiInfo);
				}
			}
		}

	}

	/**
	 * Returns null for null input; otherwise it builds a filtered bitmap scaled by 0.6 on each
	 * side, so a 200x150 image becomes 120x90.
	 */
	public Drawable scaleDrawable(BitmapDrawable tmpBmp) {
		Drawable drawable = null;

		if (tmpBmp == null) {
			drawable = null;
		} else {
			Bitmap bmp = tmpBmp.getBitmap();

			int width = bmp.getWidth();
			int height = bmp.getHeight();
			// 缩放到原来的0.6倍
			Matrix matrix = new Matrix();
			matrix.postScale(0.6f, 0.6f);
			// 得到新的图片
			Bitmap newbm = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
			drawable = new BitmapDrawable(newbm);
		}
		return drawable;
	}

	void initViews() {
		roadNameView = (TextView) findViewById(R.id.roadNameView);
		poiNameView = (TextView) findViewById(R.id.poiNameView);
		confirmButton = (Button) findViewById(R.id.btnSave);
		confirmButton.setOnClickListener(this);

		roadGrid = (GridView) findViewById(R.id.roadGrid);
		// Produces the labels "1" to "8" that the adapter receives.
		List<String> tmpiCount = new ArrayList<String>();
		for (int i = startIndex; i < endIndex; i++) {
			tmpiCount.add(i + "");
		}

		// 看路况界面选中的（或者上一次保存的）摄像头,为空则新建集合
		selectedCameras = getIntent().getParcelableArrayListExtra("list");
		// A missing "list" extra becomes an empty list, so later adds in toggleRouteItem have a
		// list to write to.
		if (selectedCameras == null) {
			selectedCameras = new ArrayList<CameraInfo>();
		}
		// The adapter gets the same list instance this activity adds to and removes from.
		RouteCameraAdapter routeCameraAdapter = new RouteCameraAdapter(this, this, tmpiCount, selectedCameras);
		roadGrid.setAdapter(routeCameraAdapter);

		cameraPager = (ScrollLayout) findViewById(R.id.regionDetailView);
		regionContainer = (LinearLayout) findViewById(R.id.regionContainer);

		slideLayout = (LinearLayout) findViewById(R.id.slideLayout);
		drawerLayout = (LinearLayout) findViewById(R.id.drawerLayout);

		touchImage = (ImageView) findViewById(R.id.touchImage);
		touchImage.setOnTouchListener(this);

		gestureDetector = new GestureDetector(this);
		// With long press disabled, a finger held still cannot stop the scroll events that follow.
		gestureDetector.setIsLongpressEnabled(false);

		// Must run after slideLayout is found, since the listener is attached to its view tree.
		registerLayoutListener();
	}

	/**
	 * Widths are only known after layout, so measuring is deferred to a pre-draw listener on
	 * slideLayout's tree.
	 */
	void registerLayoutListener() {
		ViewTreeObserver vto2 = slideLayout.getViewTreeObserver();
		vto2.addOnPreDrawListener(new LayoutWidthListener(this));
	}

	/**
	 * 拦截点击返回键弹出路线点位修改后的保存提示窗口
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Requiring a repeat count of zero keeps a held key from reopening the menu on each
		// auto-repeat.
		if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {

			// A negative margin means the slider is moved left. Back slides it to 30 and returns
			// without calling super, so this press goes no further. Otherwise the save menu is
			// shown and the key is consumed.
			if (((RelativeLayout.LayoutParams) slideLayout.getLayoutParams()).leftMargin < 0) {
				new ScrollRouteTask(this).execute(30);
				return false;
			} else {
				showOptionsMenu();
				return true;
			}
		}
		// Other keys keep their default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Action 1 is ACTION_UP; for example, with slideWidth 400 a release at margin -250 is
		// below -200 and continues left, while -150 springs back right.
		if (1 == event.getAction() && isDragging) {// 只有是拖动动作
			if (((RelativeLayout.LayoutParams) slideLayout.getLayoutParams()).leftMargin < -slideWidth / 2) {
				new ScrollRouteTask(this).execute(-30);
			} else {
				new ScrollRouteTask(this).execute(30);
			}
		}
		// The detector also sees this event and calls onDown, onScroll or onSingleTapUp; its
		// result is returned to the view.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Each gesture starts with its drag flag cleared. Returning true lets the detector deliver
		// the scroll events that follow.
		isDragging = false;
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// A tap toggles the drawer: from 0 or more it slides left, otherwise back right.
		if (((RelativeLayout.LayoutParams) slideLayout.getLayoutParams()).leftMargin >= 0) {
			new ScrollRouteTask(this).execute(-30);
		} else {
			new ScrollRouteTask(this).execute(30);
		}
		return true;
	}

	/**
	 * e1:点击的位置, e2:当前的位置, distanceX :e1-e2的值，即为需要移动的距离，所以实现画面跟从手指移动并不是加distanceX而是减
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// The margin moves by the distance since the last call and is clamped to [-maxScroll, 0].
		// Reaching either edge clears isDragging, so the release in onTouch does not start a snap.
		isDragging = true;
		RelativeLayout.LayoutParams slideParams = (RelativeLayout.LayoutParams) slideLayout.getLayoutParams();
		// 只是左边距需要变化就可以
		slideParams.leftMargin = (int) (slideParams.leftMargin - distanceX);

		// For example, with maxScroll 300 and the margin at -280, a distance of 40 gives -320,
		// which is clamped to -300.
		if (slideParams.leftMargin >= 0) {
			isDragging = false;
			slideParams.leftMargin = 0;
		} else if (slideParams.leftMargin <= -maxScroll) {
			isDragging = false;
			slideParams.leftMargin = -maxScroll;
		}

		// Reassigning the params makes the new margin take effect on the next layout pass.
		slideLayout.setLayoutParams(slideParams);
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Flings are not handled; the release in onTouch decides the snap instead.
		return false;
	}

	// **************** 加载摄像头列表 ********************

	/**
	 * 请求摄像头列表
	 */
	public void loadCameraList() {
		// 判断网络是否正常
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			// When the check returns true, a message is queued and no request is sent.
			showMessage("网络出现异常，请检查您的网络");
			return;
		}
		if (loadingDialog == null) {
			// The dialog is indeterminate and can be cancelled by the user.
			loadingDialog = ProgressDialog.show(this, null, "正在加载,请稍后...", true, true);
		}
		ApiClient httpClient = ApiClient.getInstance();

		final String url = ApiUrls.findCameraInfoUrl;

		JSONObject params = new JSONObject();
		try {
			params.put("region", "");
			// The response is handled by FetchAllCameraCallback, which holds this activity;
			// exceptions while building the request are only printed.
			httpClient.postAsync(url, params, new FetchAllCameraCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 提交路线详细提交
	 */
	void submitRoute(String saveLineId) {
		// 判断网络是否正常
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			showMessage("网络出现异常，请检查您的网络");
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = ProgressDialog.show(this, null, "正在请求,请稍后...", true, true);
		}
		try {
			JSONObject params = new JSONObject();
			// A missing or empty "lineId" extra is sent as "0"; for example, an extra of "" gives
			// "0".
			params.put("lineId", startIntent.getStringExtra("lineId") != null && !"".equals(startIntent.getStringExtra("lineId")) ? startIntent.getStringExtra("lineId") : "0");
			// The route name is URL-encoded as UTF-8 before it goes into the JSON body.
			params.put("name", URLEncoder.encode(startIntent.getStringExtra("name"), "utf-8"));
			params.put("poiid", saveLineId);

			// Login type 3 sends the stored "userId"; every other type sends the stored phone
			// number instead.
			if (UserInfoStore.loadUserInfo(this).getLoginType() == 3) {
				params.put("userid", UserInfoStore.getValue(this, "userId"));
			} else {
				params.put("phone", UserInfoStore.loadUserInfo(getApplicationContext()).getPhoneNum());
			}

			// The reply goes to AddCameraRequestCallback, which holds this activity.
			httpClient.postAsync(ApiUrls.saveLineUrl, params, new AddCameraRequestCallback(this));
		} catch (Exception e) {
			// Any exception while building or sending the request only shows a failure toast.
			showMessage("操作失败");
		}
	}

	/**
	 * 通过消息处理器在主线程弹出toast
	 * 
	 * @param msg
	 */
	public void showMessage(Object msg) {
		// Taking the message from uiHandler makes the toast run on the handler's thread, whichever
		// thread calls this.
		Message message = uiHandler.obtainMessage();
		message.what = 6;
		message.obj = msg;
		uiHandler.sendMessage(message);
	}

	/**
	 * 将摄像头列表按区域和路线分组后显示
	 * 
	 * @param cameraInfoList
	 */
	public void showGroupedCameras(List<CameraInfo> cameraInfoList) {
		// 获得以区域为key 值为以路线名称为key,路线下面点位集合为value的map
		Map<String, Map<String, List<CameraInfo>>> regionRoadCameras = groupByRegion(cameraInfoList);

		// Clearing first keeps repeated responses from stacking duplicate headers.
		regionContainer.removeAllViews();
		renderRegions(regionRoadCameras);
	}

	/**
	 * 渲染区域以及下方的路线 点击区域展开或收起,路线绑定点击事件
	 * 
	 * @param regionRoadCameras
	 */
	public void renderRegions(Map<String, Map<String, List<CameraInfo>>> regionRoadCameras) {
		try {
			// Keys come from a HashMap, so the order of regions, and which road counts as first,
			// follows hash order rather than server order.
			for (String regionName : regionRoadCameras.keySet()) {
				// 该区下所有路线的动态容器
				LinearLayout regionRoadLinearLayout = new LinearLayout(getApplicationContext());
				// 自定义的区域标题布局
				View regionTitleView = getLayoutInflater().inflate(R.layout.expand_region_road_item, null);
				regionTitleView.setBackgroundColor(Color.parseColor("#0b4e95"));

				TextView regionNameTextView = (TextView) regionTitleView.findViewById(R.id.tvRegionName);
				// Region headers hide the road marker; only road titles use it.
				View regionImgView = regionTitleView.findViewById(R.id.ivRoadImg);
				regionImgView.setVisibility(View.GONE);
				// The click listener receives this region's road container, so each header acts on
				// its own roads.
				regionTitleView.setOnClickListener(new ToggleVisibilityClick(this, regionRoadLinearLayout));
				// Every region gets the 区 suffix except the one named 内环路; for example "X" is
				// shown as "X区".
				String regionDisplayName = regionName.equals("内环路") ? regionName : regionName + "区";
				regionNameTextView.setText(regionDisplayName);
				regionNameTextView.setTextColor(Color.parseColor("#ffffff"));
				regionNameTextView.setTextSize(23);
				regionContainer.addView(regionTitleView);

				regionRoadLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				regionRoadLinearLayout.setOrientation(LinearLayout.VERTICAL);

				// 遍历循环区域下所有的路线
				Map<String, List<CameraInfo>> roadCameras = regionRoadCameras.get(regionName);
				for (String roaName : roadCameras.keySet()) {
					List<CameraInfo> camerasInfoList = roadCameras.get(roaName);
					View roadTitleView = getLayoutInflater().inflate(R.layout.expand_region_road_item, null);
					// 默认第一个区域的第一个路线选择为选中状态
					if (firstRegionHeader == null) {
						roadTitleView.findViewById(R.id.ivRoadImg).setVisibility(View.VISIBLE);
						firstRegionHeader = roadTitleView;
						roadNameView.setText(roaName);
						loadPages(camerasInfoList);
					} else {
						roadTitleView.findViewById(R.id.ivRoadImg).setVisibility(View.GONE);
					}
					roadTitleView.findViewById(R.id.ivRegionImg).setVisibility(View.GONE);
					TextView roadNameTextView = (TextView) roadTitleView.findViewById(R.id.tvRegionName);
					// The label shows the camera count, for example "Road [5]" for five cameras.
					roadNameTextView.setText(roaName + " [" + camerasInfoList.size() + "]");
					roadNameTextView.setTextSize(17);

					// RouteTitleClick receives the road's name and its camera list.
					roadTitleView.setOnClickListener(new RouteTitleClick(this, roaName, camerasInfoList));
					regionRoadLinearLayout.addView(roadTitleView);
				}
				// The road container is added after its header, so the roads appear beneath it.
				regionContainer.addView(regionRoadLinearLayout);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载底层图片,设置当前所在滑动容器的摄像头信息
	 * 
	 * @param cameras
	 */
	final void loadPages(List<CameraInfo> cameras) {
		try {
			// Pages of the previously shown road are removed before the new ones are added.
			cameraPager.removeAllViews();
			for (CameraInfo cameraInfo : cameras) {
				View viewPage = getLayoutInflater().inflate(R.layout.browser_camera_item, null);
				ImageView cameraDetailImg = (ImageView) viewPage.findViewById(R.id.ivCameraImg);
				ProgressBar cameraImgLoadBar = (ProgressBar) viewPage.findViewById(R.id.cameraImgLoadBar);
				// Each image loads asynchronously; ProgressImageCallback receives the image view
				// and its progress bar.
				imageLoader.showDrawable(cameraDetailImg, cameraImgLoadBar, cameraInfo.getImagepathfull(), new ProgressImageCallback(this, cameraDetailImg, cameraImgLoadBar));
				
				 //图片数量等同于POI信息
				 viewPage.setTag(cameraInfo);
				 cameraPager.addView(viewPage);
			}
			// 顶部显示第一个摄像头的名称
			CameraInfo poiInfo = (CameraInfo) cameraPager.getChildAt(0).getTag();

			poiNameView.setText(poiInfo.getPoiname());

			// ChildSelectedHandler is notified when the visible page changes.
			cameraPager.setPageListener(new ChildSelectedHandler(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 以区域为key,值为以路线名称为key,路线下面点位集合为value的map
	 * 
	 * @param list
	 * @return
	 */
	public static Map<String, Map<String, List<CameraInfo>>> groupByRegion(List<CameraInfo> list) {
		// Cameras keep their input order within each road; for example A/r1, A/r2, B/r1 gives
		// {A:{r1:[..], r2:[..]}, B:{r1:[..]}}, and an empty list gives an empty map.
		Map<String, Map<String, List<CameraInfo>>> regionRoadCameras = new HashMap<String, Map<String, List<CameraInfo>>>();

		for (int i = 0; i < list.size(); i++) {
			CameraInfo poi = list.get(i);
			// The first-item branch builds the same structure as the new-region branch below,
			// since the map is still empty at that point.
			if (i == 0) {
				Map<String, List<CameraInfo>> tmpRoadCamera = new HashMap<String, List<CameraInfo>>();
				List<CameraInfo> tmpPoi = new ArrayList<CameraInfo>();
				tmpPoi.add(poi);
				tmpRoadCamera.put(poi.getRoadname(), tmpPoi);
				regionRoadCameras.put(poi.getRegion(), tmpRoadCamera);
			} else {
				if (regionRoadCameras.keySet().contains(poi.getRegion())) {
					Map<String, List<CameraInfo>> roadCamera = regionRoadCameras.get(poi.getRegion());
					if (roadCamera.keySet().contains(poi.getRoadname())) {
						roadCamera.get(poi.getRoadname()).add(poi);
					} else {
						List<CameraInfo> tmpPoi = new ArrayList<CameraInfo>();
						tmpPoi.add(poi);
						roadCamera.put(poi.getRoadname(), tmpPoi);
					}
				} else {
					Map<String, List<CameraInfo>> tmpRoadCamera = new HashMap<String, List<CameraInfo>>();
					List<CameraInfo> tmpPoi = new ArrayList<CameraInfo>();
					tmpPoi.add(poi);
					tmpRoadCamera.put(poi.getRoadname(), tmpPoi);
					regionRoadCameras.put(poi.getRegion(), tmpRoadCamera);
				}
			}
		}
		return regionRoadCameras;
	}
}
