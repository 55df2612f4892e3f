/*
 * Shows a business-guide article screen that combines a map, a search view, a sliding drawer and a
 * result list, and asks a server for articles and nearby service points. onCreate reads the
 * category, agency type, article id and level from the intent, centres the map and registers a
 * first-fix location callback. Server responses arrive in callbacks and are converted with
 * GsonHelper. They are then posted as Messages to an ArticleHandler, where the what code marks the
 * kind of payload, so the parsing methods only build payloads and leave the display to the
 * handler.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapActivity;
import com.amap.mapapi.map.MapView;
import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.database.ArticleDatabase;
import com.talvirio.trafficpolice.model.BusDetailModel;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;
import com.talvirio.trafficpolice.model.ModelBusinessGeopoint;
import com.talvirio.trafficpolice.model.busListModel;
import com.talvirio.trafficpolice.overlay.ItemClickListener;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.GsonHelper;
import com.talvirio.trafficpolice.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityArticle extends MapActivity {

	private static final String TAG = "ActivityArticle";

	private TextView actionBarTitle;
	private ImageView locateImage;

	private TextView titleText;
	ImageView leftImage;
	ImageView rightImage;
	private ImageButton backButton;
	SearchView searchView;

	private ListView busListView;
	private MyBusAdapter busAdapter;
	private SlidingDrawer drawer;
	PopupWindow popupWindow;

	MapView mapView;
	com.amap.mapapi.map.MapController mapController;
	com.amap.mapapi.map.RouteOverlay locationHelper;
	GeoPoint userPoint;// 当前用户位置
	com.amap.mapapi.map.MyLocationOverlay myLocationOverlay;
	private GeoPoint centerPoint;// 初始地图中心位置
	int zoomLevel = 12;
	Drawable markerDrawable;

	ArrayList<BusDetailModel> busDetails;
	ArticleHandler handler;
	Context context;

	// 机构类型，查询附近网点时使用
	private int agencyType;

	/**
	 * These lists are created with the activity and are cleared and set to null in onDestroy.
	 */
	ArrayList<BusinessGuideArticleInfo> articles = new ArrayList<BusinessGuideArticleInfo>();
	List<ModelBusinessGeopoint> geopoints = new ArrayList<ModelBusinessGeopoint>();
	/**
	 * showBusPopup hands this same list object to MyBusAdapter rather than a copy, so the popup
	 * shows its current contents.
	 */
	List<busListModel> busLists = new ArrayList<busListModel>();

	boolean isSearching = false;
	ListView resultList;

	long articleId;
	int level;
	BusinessGuideArticleInfo article;
	List<com.amap.mapapi.route.Route> overlayItems = null;
	private boolean isFromTestSystem = false;
	/**
	 * Both listeners are built at construction and hold this activity.
	 */
	ItemClickListener mapListener = new ArticleOverlayClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new ArticleItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler is created first so that callbacks started later in onCreate can post to it.
		handler = new ArticleHandler(this);
		// The "flag" extra defaults to 1 and is sent as agencyType in the nearby query.
		agencyType = getIntent().getIntExtra("flag", 1);
		setContentView(R.layout.activity_article);
		context = this;
		busDetails = new ArrayList<BusDetailModel>();
		titleText = (TextView) findViewById(R.id.article_title);
		int parentId = this.getIntent().getIntExtra("parent_id", 0);
		// A parent_id of 1, 2 or 3 puts a category word in front of the layout's title text. Any
		// other value, including the default 0, leaves the title unchanged.
		if (parentId == 1) {
			titleText
					.setText("交管" + titleText.getText().toString());
		} else if (parentId == 2) {
			titleText.setText("出入境"
					+ titleText.getText().toString());
		} else if (parentId == 3) {
			titleText.setText("户政"
					+ titleText.getText().toString());
		}
		leftImage = (ImageView) findViewById(R.id.article_left_button);
		rightImage = (ImageView) findViewById(R.id.article_right_button);
		actionBarTitle = (TextView) findViewById(R.id.title_text);
		actionBarTitle.setText(getString(R.string.business_guide_button_text));
		actionBarTitle.setTextColor(getResources().getColor(android.R.color.white));
		searchView = (SearchView) findViewById(R.id.article_search);
		backButton = (ImageButton) findViewById(R.id.back_image_button);
		backButton.setOnClickListener(new FinishClickListener(this));
		searchView.setOnVClickListener(new SearchButtonListener(this));
		locateImage = (ImageView) findViewById(R.id.map_locate_image);
		locateImage.setOnClickListener(new RouteClickListener(this));
		drawer = (SlidingDrawer) findViewById(R.id.article_drawer);
		drawer.setOnDrawerOpenListener(new DrawerOpenListener(this));
        drawer.setOnDrawerCloseListener(new DrawerCloseListener(this));
        mapView = (MapView) findViewById(R.id.article_map_view);
        mapView.setBuiltInZoomControls(true);  
        mapController = mapView.getController();
        myLocationOverlay = new com.amap.mapapi.map.MyLocationOverlay(this, mapView);
        mapView.getOverlays().add(myLocationOverlay);// 启用定位显示图层
        // GeoPoint takes microdegrees, so this point is latitude 23.125521 and longitude
        // 113.264151.
        centerPoint = new GeoPoint(23125521, 113264151);// 地图中心点
        mapController.setCenter(centerPoint);// 设置地图中心点
        mapController.setZoom(15);// 设置地图默认级别
        // 注册定位回调
        myLocationOverlay.runOnFirstFix(new LoadLocationRunnable(this));
      	resultList = (ListView) findViewById(R.id.article_result_list_view);
      	resultList.setOnItemClickListener(itemClickListener);
        // Both extras default to -1, and the article search starts only when both are present. For
        // example, id 42 with level 2 runs the task with "42" and "3".
        articleId = getIntent().getLongExtra("id", -1L);
        level = getIntent().getIntExtra("level", -1);
        if (articleId != -1 && level != -1) {
			ArticleSearchTask articleTask = new ArticleSearchTask(ActivityArticle.this);
			articleTask.execute(articleId + "", (level + 1) + "");
		}
	}

	/**
	 * Needs a known user position; without one it shows a toast and sends nothing. Otherwise it
	 * clears geopoints, shows a loading dialog and posts the position to the nearby-search URL,
	 * passing the dialog on to the callback.
	 */
	final void queryNearbyStops() {
		if(userPoint == null) {
			Toast.makeText(this, getString(R.string.locating_fail), Toast.LENGTH_SHORT).show();
		}
        if (userPoint != null) {
        	geopoints.clear();
			final ProgressDialog dialog = new ProgressDialog(ActivityArticle.this);
        	dialog.setMessage("正在加载");
        	dialog.show();
        	JSONObject json;
			try {
				if(userPoint != null) {
					// Dividing by 1E6 turns microdegrees into degrees, so 23125521 becomes
					// 23.125521. org.json accepts the unquoted keys, and the radius is fixed at
					// 50.
					json = new JSONObject("{lat:" + (userPoint.getLatitudeE6() / 1E6) + ", lng:"
	    					+ (userPoint.getLongitudeE6() / 1E6) + ",type:-1,agencyType:"+ agencyType+", radius:" + 50 +"}");
				} else {
					json = new JSONObject("{lat:" + (centerPoint.getLatitudeE6() / 1E6) + ", lng:"
	    					+ (centerPoint.getLongitudeE6() / 1E6) + ",type:-1,agencyType:"+ agencyType+", radius:" + 50 +"}");
				}
				ApiClient.getInstance().sendRequest(ApiUrls.nearSearchUrl, json, new ArticleLoadCallback(this, dialog));
			} catch (JSONException e) {
				e.printStackTrace();
				dialog.dismiss();
				return;
			}
        }
    }
    
	/**
	 * A JSON array becomes a list of ModelBusinessGeopoint, posted with what 21. A single object
	 * becomes one geopoint, posted with what 22. Null conversion results post nothing, and
	 * conversion errors are only logged. response must be non-null, because toString runs before
	 * the try.
	 */
	final void parseResult(Object response) {
		Log.i(TAG, "convertJsonToList: " + response.toString());
		try {
			if (response instanceof JSONArray) {
				List<ModelBusinessGeopoint> list = GsonHelper
						.getInstance().fromJsonList(response.toString(),
								new GeopointListToken(ActivityArticle.this).getType());
				if (list != null) {
					Message message = handler.obtainMessage();
					message.what = 21;
					message.obj = list;
					message.sendToTarget();
				}
			} else if (response instanceof JSONObject) {
				ModelBusinessGeopoint geopoint = (ModelBusinessGeopoint) GsonHelper
						.getInstance().fromJson(response.toString(),
								ModelBusinessGeopoint.class);
				if (geopoint != null) {
					Message message = handler.obtainMessage();
					message.what = 22;
					message.obj = geopoint;
					message.sendToTarget();
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "convertJsonToGeopointList");
		}
	}

	/**
	 * Inflates a fresh popup layout on each call and reuses the PopupWindow if one exists. The
	 * popup is sized to the full display and centred over the map. Its list gets a new
	 * MyBusAdapter over busLists each time.
	 */
	public void showBusPopup() {
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
		// 加载PopupWindow
		LayoutInflater inflater = LayoutInflater.from(this);
		View popupView = inflater.inflate(R.layout.popup_bus, null);
		if (popupWindow == null) {
			popupWindow = new PopupWindow(popupView, width, height);
		} else {
			popupWindow.setContentView(popupView);
		}
		// 设置关闭popup窗口
		View closeView = popupView
				.findViewById(R.id.bus_exit_button);
		closeView.setOnClickListener(new DismissDialogClickListener(this));
		busListView = (ListView) popupView.findViewById(R.id.bus_listview);
		busListView.setOnItemClickListener(new BusStopItemClickListener(this));
		
		busAdapter = new MyBusAdapter(ActivityArticle.this, busLists);// 使用自定义的适配器来处理ListView
		busListView.setAdapter(busAdapter);
		popupWindow.setFocusable(true);
		// A background drawable is set together with focusable so that an outside touch or the
		// back key can dismiss the popup on older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation(mapView, Gravity.CENTER, 0, 0);
		popupWindow.update();
	}

	/**
	 * Posts the raw, unparsed response string to the handler with what 18.
	 */
	protected void sendMessage(String response) {
		Message message = handler.obtainMessage();
		message.what = 18;
		message.obj = response;
		message.sendToTarget();
	}
	/**
	 * A null json is ignored. The reply goes to ArticleResponseCallback.
	 */
	protected void requestBusInfo(JSONObject json) {
		if(json != null) {
			ApiClient.getInstance().sendRequest(ApiUrls.findGuideUrl,
					json, new ArticleResponseCallback(this));
		}
	}
	/**
	 * A JSON array becomes a list of BusinessGuideArticleInfo, posted with what 16. A single
	 * object becomes one article, posted with what 17. Null conversion results post nothing. The
	 * local list declared here shadows the articles field, which this method leaves unchanged.
	 */
	protected void handleResponse(Object response) {
		new ArticleDatabase(context);
		if (response instanceof JSONArray) {
			@SuppressWarnings("unchecked")
			ArrayList<BusinessGuideArticleInfo> articles = (ArrayList<BusinessGuideArticleInfo>) GsonHelper
					.getInstance().fromJsonList(response.toString(),
							new ArticleListToken(ActivityArticle.this).getType());
			if (articles != null) {
				Message message = handler.obtainMessage();
				message.what = 16;
				message.obj = articles;
				message.sendToTarget();
			}
		} else if (response instanceof JSONObject) {
			BusinessGuideArticleInfo article = (BusinessGuideArticleInfo) GsonHelper.getInstance()
					.fromJson(response.toString(), BusinessGuideArticleInfo.class);
			if (article != null) {
				Message message = handler.obtainMessage();
				message.what = 17;
				message.obj = article;
				message.sendToTarget();
			}
		}
	}
	
    @Override  
    protected void onResume() {  
        super.onResume();
        // Location updates run only while the activity is in the foreground: they are enabled here
        // and disabled in onPause. The MobileAgent session calls are paired the same way.
        myLocationOverlay.enableMyLocation();  
        MobileAgent.onResume( this );
    }
    @Override  
    protected void onPause() {  
        super.onPause();  
        myLocationOverlay.disableMyLocation();  
        MobileAgent.onPause( this );
    }  
    @Override  
    protected void onDestroy() {  
        super.onDestroy();
        // After these lines the three lists are null, so callbacks or handler messages that arrive
        // later must not use them.
        articles.clear();
        articles = null;
        geopoints.clear();
        geopoints = null;
        busLists.clear();
        busLists = null;
        // Frees the map library's data cache for this context.
        com.amap.mapapi.cache.MapDataCache.getInstance(this).free();
    }

    /**
     * A back press while the drawer is open only closes the drawer and consumes the event. With
     * the drawer closed, the activity finishes and the event is still passed to super. All other
     * keys pass straight through.
     */
    @Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// 监听退出事件
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (drawer.isOpened()) {
				drawer.animateClose();
				return true;
			} else {
				this.finish();
			}
		}
		return super.dispatchKeyEvent(event);
	}
}
