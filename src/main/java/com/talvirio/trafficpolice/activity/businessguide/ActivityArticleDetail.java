/*
 * Shows one business guide article over a map and, from a sliding drawer, a nearby search around
 * the user. onCreate wires views, listeners and a location overlay, then loadArticle reads the
 * intent extras and starts ArticleDetailLoadTask with the article id and the next menu level.
 * requestArticleDetail posts article requests. handleResponse and handleJsonResult parse JSON
 * results and post typed messages to ArticleDetailHandler instead of touching views. Opening the
 * drawer calls loadNearbyBuses while dataLoaded is false, and showBusPopup lists busLists in a
 * full-screen popup.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.talvirio.trafficpolice.overlay.ItemClickListener;
import com.talvirio.trafficpolice.model.BusDetailModel;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;
import com.talvirio.trafficpolice.model.ModelBusinessGeopoint;
import com.talvirio.trafficpolice.model.busListModel;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityArticleDetail extends MapActivity {
	/**
	 * From the "id" extra, -1 when absent; it is sent to ArticleDetailLoadTask as a string.
	 */
	long articleId;
	private String articleTitle;
	/**
	 * Set first from the "flag" extra in onCreate, then replaced by the "type" extra in
	 * loadArticle, so the "type" value is the one loadNearbyBuses sends.
	 */
	private int agencyType;
	/**
	 * From the "meunLevel" extra, default -1; the load task receives menuLevel + 1.
	 */
	private int menuLevel;

	private TextView headerTitle;

	private ImageButton backButton;
	/**
	 * Drawer-state icons; the two drawer listeners keep exactly one of them visible.
	 */
	ImageView drawerOpenIcon;
	ImageView drawerCloseIcon;

	private TextView titleTextView;
	ListView itemListView;

	private TextView pageTitle;
	ProgressDialog loadingDialog;
	MapView mapView;

	private SlidingDrawer drawer;

	PopupWindow busPopup;

	private ListView busListView;
    private MyBusAdapter busAdapter;
    /**
     * Target of every Message this class builds (codes 16, 17, 18, 21 and 22).
     */
    ArticleDetailHandler handler;
    private ImageView locateButton;
    private GeoPoint centerPoint;
    /**
     * While null, loadNearbyBuses and the locate button only show the locate_failed toast.
     */
    GeoPoint userPoint;
    Drawable placeholderDrawable;

    Context context;
	com.amap.mapapi.map.MyLocationOverlay locationOverlay;
    com.amap.mapapi.map.RouteOverlay locationHelper;

	com.amap.mapapi.map.MapController mapController;

	int zoomLevel = 12;
	/**
	 * While false, every drawer open calls loadNearbyBuses again; nothing in this class sets it to
	 * true.
	 */
	boolean dataLoaded = false;

	/**
	 * Result lists, cleared and set to null in onDestroy; busLists is the list that showBusPopup
	 * hands to its adapter.
	 */
	List<BusinessGuideArticleInfo> articleInfos = new ArrayList<BusinessGuideArticleInfo>();
	List<ModelBusinessGeopoint> geopoints = new ArrayList<ModelBusinessGeopoint>();
	List<busListModel> busLists = new ArrayList<busListModel>();
	ArrayList<BusDetailModel> busDetails;
	List<com.amap.mapapi.route.Route> overlayItems = null;

	private boolean pending = false;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Created first so that any callback or showMessage call has a handler to post to.
		handler = new ArticleDetailHandler(this);
		agencyType = getIntent().getIntExtra("flag", 1);
		setContentView(R.layout.activity_article_detail);
        context = this;
        busDetails = new ArrayList<BusDetailModel>();
        
        headerTitle = (TextView) findViewById(R.id.header_title);
        // A parent_id of 1, 2 or 3 prefixes the layout's header text with the matching department
        // label; any other value, including the default 0, leaves the text unchanged.
        int parent = getIntent().getIntExtra("parent_id", 0);
        if (parent == 1) {
        	headerTitle.setText("交管" + headerTitle.getText().toString());
        } else if(parent == 2) {
        	headerTitle.setText("出入境" + headerTitle.getText().toString());
        } else if (parent == 3) {
        	headerTitle.setText("户政" + headerTitle.getText().toString());
        }
        
		drawerOpenIcon = (ImageView) findViewById(R.id.menu_icon_open);
		drawerCloseIcon = (ImageView) findViewById(R.id.menu_icon_close);
		
		titleTextView = (TextView) findViewById(R.id.text_title);
		itemListView = (ListView) findViewById(R.id.list_item);
		pageTitle = (TextView) findViewById(R.id.page_title);
		
		// itemClickListener is a field initializer, which runs before onCreate, so it already
		// exists here.
		itemListView.setOnItemClickListener(itemClickListener);

		pageTitle.setText("业务指南");
		pageTitle.setTextColor(getResources().getColor(R.color.textColorOnYellow));
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(new DetailFinishClickListener(this));

		locateButton = (ImageView) findViewById(R.id.locate);
		locateButton.setOnClickListener(new ArticleLocateListener(this));

		drawer = (SlidingDrawer) findViewById(R.id.sliding_drawer);
		drawer.setOnDrawerOpenListener(new ArticleDrawerOpenListener(this));
		drawer.setOnDrawerCloseListener(new ArticleDrawerCloseListener(this));
		
		mapView = (MapView) findViewById(R.id.map);
        mapView.setBuiltInZoomControls(true);
    	mapController = mapView.getController();
    	// Added to the map's overlays so the user's position is drawn; onResume and onPause turn
    	// its updates on and off.
    	locationOverlay = new com.amap.mapapi.map.MyLocationOverlay(this, mapView);
        mapView.getOverlays().add(locationOverlay);
        
        //  默认位置
    	centerPoint = new GeoPoint(23125521, 113264151);
    	// GeoPoint holds integer microdegrees (E6); the search code divides by 1E6, so 23125521 is
    	// sent as 23.125521.
    	mapController.setCenter(centerPoint);
		mapController.setZoom(15);
		// ArticleDetailLoadRunnable runs when the overlay gets its first location fix.
		locationOverlay.runOnFirstFix(new ArticleDetailLoadRunnable(this));
		
		// Called last because it needs titleTextView and context, which are set above.
		loadArticle();
	}
	
	 /**
	  * Posts a nearby search to nearSearchUrl around userPoint, with type -1, the current
	  * agencyType and radius 50, and shows a progress dialog that it passes to
	  * ArticleDetailResponseCallback. With no location it shows a toast and sends nothing.
	  * geopoints is cleared before the request. Example: a latitude of 23125521 in E6 units is
	  * sent as lat:23.125521.
	  */
	 final void loadNearbyBuses() {
	    	if (userPoint == null) {
	    		Toast.makeText(this, getString(R.string.locate_failed), Toast.LENGTH_SHORT).show();
	    	}
	    	if (userPoint != null) {
	    		geopoints.clear();
	    		ProgressDialog dialog = new ProgressDialog(ActivityArticleDetail.this);
	    		dialog.setMessage("正在加载");
	    		dialog.show();
	    		try {
	    			JSONObject json = null;
	    			if (userPoint != null) {
	    				// The body is a string with unquoted keys, which the org.json JSONObject
	    				// parser accepts; a JSONException dismisses the dialog below.
	    				json = new JSONObject("{lat:" 
								+ userPoint.getLatitudeE6() / 1E6 + ", " 
								+ "lng:" + userPoint.getLongitudeE6() / 1E6 + "," 
								+ "type:" + -1 + "," 
								+ "agencyType:" + agencyType + ", "
								+ "radius:50}");
	    			} else {
	    				json = new JSONObject("{lat:" 
								+ centerPoint.getLatitudeE6() / 1E6 + ", " 
								+ "lng:" + centerPoint.getLongitudeE6() / 1E6 + "," 
								+ "type:" + -1 + "," 
								+ "agencyType:" + agencyType + ", "
								+ "radius:50}");
	    			}
	    			// The dialog goes to the callback; this method dismisses it only when building
	    			// the JSON fails.
	    			ApiClient.getInstance().post(ApiUrls.nearSearchUrl, json, new ArticleDetailResponseCallback(ActivityArticleDetail.this, dialog));
	    		} catch (JSONException e) {
	    			e.printStackTrace();
	    			dialog.dismiss();
	    		}
	    	}
	    }
	    
	    /**
	     * A JSONArray result becomes a ModelBusinessGeopoint list posted as code 21, and a single
	     * JSONObject becomes one geopoint posted as code 22. Other result types and null parse
	     * results post nothing. Exceptions inside the try are logged and dropped, so no message is
	     * sent for them.
	     */
	    final void handleJsonResult(Object result) {
	    	Log.i("ActivityArticleDetail", "convertJsonToList: " + result.toString());
	    	try {
	    		if (result instanceof JSONArray) {
					// ArticleDetailGeopointListType supplies the Type of the generic list, which a
					// plain class literal cannot express.
					List<ModelBusinessGeopoint> points = GsonHelper.getInstance().fromJsonList(result.toString(), new ArticleDetailGeopointListType(ActivityArticleDetail.this).getType());
					if (points != null) {
						Message message = handler.obtainMessage();
						message.what = 21;
						message.obj = points;
						message.sendToTarget();
					}
				} else if (result instanceof JSONObject) {
					ModelBusinessGeopoint point = (ModelBusinessGeopoint) GsonHelper.getInstance().fromJson(result.toString(), ModelBusinessGeopoint.class);
					if (point != null) {
						Message message = handler.obtainMessage();
						message.what = 22;
						message.obj = point;
						message.sendToTarget();
					}
				}
	    	} catch (Exception e) {
	    		Log.e("ActivityArticleDetail", "convertJsonToGeopointList");
	    	}
	    }

	/**
	 * Reads the article extras, shows the title and starts ArticleDetailLoadTask with the id and
	 * menuLevel + 1 as strings. With no extras the task gets "-1" and "0".
	 */
	private void loadArticle() {
		articleId = getIntent().getLongExtra("id", -1);
		articleTitle = getIntent().getStringExtra("title");
		agencyType = getIntent().getIntExtra("type", 1);
		menuLevel = getIntent().getIntExtra("meunLevel", -1);
		
		titleTextView.setText(articleTitle);
		// The dialog is built once and then reused. ProgressDialog.show already displays it, and
		// the show call below covers later reuse. Because it is cancelable, back can dismiss it,
		// and dispatchKeyEvent also handles that case.
		if (loadingDialog == null) {
			loadingDialog = ProgressDialog.show(context, null, "加载中...", true);
			loadingDialog.setCancelable(true);
		}

		loadingDialog.show();
		new ArticleDetailLoadTask(this).execute(String.valueOf(articleId), String.valueOf(menuLevel + 1));
	}

	/**
	 * Posts to findGuideUrl with DetailResponseCallback; a null json sends nothing.
	 */
	void requestArticleDetail(JSONObject json) {
		if (json != null) {
			ApiClient.getInstance().post(ApiUrls.findGuideUrl, json, new DetailResponseCallback(this));
		}
	}

	/**
	 * Routes text to the handler as code 18, so callers on any thread can use it.
	 */
	protected void showMessage(String string) {
		Message message = handler.obtainMessage();
		message.what = 18;
		message.obj = string;
		message.sendToTarget();
	}

	private AdapterView.OnItemClickListener itemClickListener = new ExpandItemClickListener(this);

	ItemClickListener clickListener = new OverlayClickListener(this);
	
	@Override
	protected void onResume() {
		super.onResume();
		// Location updates run only while the activity is in the foreground; MobileAgent gets the
		// matching resume and pause calls.
		locationOverlay.enableMyLocation();
		MobileAgent.onResume(this); 
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		locationOverlay.disableMyLocation();
		MobileAgent.onPause(this);
	}
	
	/**
	 * Parses article results like handleJsonResult: a JSONArray becomes a BusinessGuideArticleInfo
	 * list posted as code 16, and a JSONObject becomes one info posted as code 17. Parse
	 * exceptions are not caught here and pass to the caller.
	 */
	protected void handleResponse(Object result) {
		Log.i("ActivityArticleDetail", result.toString());
		new ArticleDatabase(context);
		if (result instanceof JSONArray) {
			List<BusinessGuideArticleInfo> infos = GsonHelper.getInstance().fromJsonList(result.toString(), new DetailListToken(this).getType());
			if (infos != null) {
				Message message = handler.obtainMessage();
				message.what = 16;
				message.obj = infos;
				message.sendToTarget();
			}
		} else if (result instanceof JSONObject) {
			BusinessGuideArticleInfo info = (BusinessGuideArticleInfo)GsonHelper.getInstance().fromJson(result.toString(), BusinessGuideArticleInfo.class);
			if (info != null) {
				Message message = handler.obtainMessage();
				message.what = 17;
				message.obj = info;
				message.sendToTarget();
			}
		}
	}
	
    /**
     * Inflates the popup layout again on every call and swaps it into the single reused
     * PopupWindow. The close listener, the item listener and a new MyBusAdapter over busLists are
     * then attached to the new views.
     */
    public void showBusPopup() {
		WindowManager manager = getWindowManager();
		Display defaultDisplay = manager.getDefaultDisplay();
		int width = defaultDisplay.getWidth();
		int height = defaultDisplay.getHeight();
		
		View contentView = LayoutInflater.from(this).inflate(R.layout.popup_bus_map, null);
		if (busPopup == null) {
			// Full display width and height, so the popup covers the screen.
			busPopup = new PopupWindow(contentView, width, height);
		} else {
			busPopup.setContentView(contentView);
		}
		View closeButton = contentView.findViewById(R.id.button_close);
		closeButton.setOnClickListener(new DetailDismissClickListener(this));

		busListView = (ListView) contentView.findViewById(R.id.bus_list);
		busListView.setOnItemClickListener(new BusStopDetailItemClickListener(this));

		busAdapter = new MyBusAdapter(busLists);
		busListView.setAdapter(busAdapter);

		// A focusable popup with a background drawable is the usual setup that lets the back key
		// and outside touches dismiss it.
		busPopup.setFocusable(true);
		busPopup.setBackgroundDrawable(new BitmapDrawable());
		// mapView serves only as the anchor for the window; CENTER with zero offsets centers the
		// popup.
		busPopup.showAtLocation(mapView, Gravity.CENTER, 0, 0);
		busPopup.update();
	}
	
    /**
     * Clears and nulls the result lists and frees the map data cache, so later code must not call
     * methods on those lists.
     */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	articleInfos.clear();
    	articleInfos = null;
    	
    	geopoints.clear();
    	geopoints = null;
    	
    	busLists.clear();
    	busLists = null;
    	
    	com.amap.mapapi.cache.MapDataCache.getInstance(this).free();
    }
 
    	@Override
    	public boolean dispatchKeyEvent(KeyEvent event) {
    		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
    				if (loadingDialog != null && loadingDialog.isShowing()) {
    					loadingDialog.dismiss();
    			    	return true;
    				} else if (drawer.isOpened()) {
    					drawer.animateClose();
    			        return true;
    				} else {
    					finish();
    				}			
    		}
    		return super.dispatchKeyEvent(event);
    	}

	/**
	 * Row adapter for the bus popup; it keeps the list reference it is given rather than a copy.
	 */
	public class MyBusAdapter extends BaseAdapter {
		private List<busListModel> datas;

		public MyBusAdapter(List<busListModel> lines) {
			this.datas = lines;
		}

		@Override
		public int getCount() {
			// A null list counts as empty. getItem has no such check and relies on ListView asking
			// only for positions below getCount.
			return datas == null? 0 : datas.size();
		}

		@Override
		public Object getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// View holder pattern: a row is inflated only when no recycled view is passed in, and
			// its three TextViews are cached in the tag so reuse skips findViewById.
			ArticleDetailViewHolder holder = null;
			if (convertView == null) {
				holder = new ArticleDetailViewHolder(ActivityArticleDetail.this);
				convertView = LayoutInflater.from(ActivityArticleDetail.this).inflate(R.layout.item_bus_detail, null);
				convertView.setTag(holder);

				holder.dateText = (TextView) convertView.findViewById(R.id.date);
				holder.titleText = (TextView) convertView.findViewById(R.id.title);
				holder.sourceText = (TextView) convertView.findViewById(R.id.source);
			} else {
				holder = (ArticleDetailViewHolder) convertView.getTag();
			}

			// Each row shows routeBusPlan in the date view, program in the title view and
			// routeBusPlan2 in the source view.
			holder.dateText.setText(datas.get(position).getRouteBusPlan());
			holder.titleText.setText(datas.get(position).getProgram());
			holder.sourceText.setText(datas.get(position).getRouteBusPlan2());
			return convertView;
		}

	}
}
