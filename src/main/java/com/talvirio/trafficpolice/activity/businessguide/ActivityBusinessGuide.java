/*
 * Shows the business guide: three category pages in a tabbed pager above a map, with a sliding
 * drawer and a location overlay. loadCategory resets the map overlays and posts a nearby search
 * for one category around the user's fix, or around the default center when there is no fix, and
 * passes a progress dialog to BusinessGuideResponseCallback. handleResponse turns a JSON result
 * into ModelBusinessGeopoint data and posts it to BusinessGuideHandler. That handler also receives
 * code 23 at the start of each load and code 18 text. showBusPopup shows busLists in a reused
 * full-screen popup.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapActivity;
import com.amap.mapapi.map.MapView;
import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.overlay.ItemClickListener;
import com.talvirio.trafficpolice.model.BusDetailModel;
import com.talvirio.trafficpolice.model.ModelBusinessGeopoint;
import com.talvirio.trafficpolice.model.busListModel;
import com.talvirio.trafficpolice.model.emodle.ENoticeType;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.GsonHelper;
import com.talvirio.trafficpolice.widget.ViewBusinessChurujing;
import com.talvirio.trafficpolice.widget.ViewBusinessHuzheng;
import com.talvirio.trafficpolice.widget.ViewBusinessTraffic;
import com.talvirio.trafficpolice.widget.ViewPagerWithIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityBusinessGuide extends MapActivity {
	private ImageView topLeftIcon;
	private ImageView topRightIcon;
	/**
	 * Tab Pager滚动控件
	 */
	ViewPagerWithIndicator categoryPager;
	TextView titleView;
	private View headerView;
	private TextView actionBarTitle;
	
	MapView mapView;
	com.amap.mapapi.map.MapController mapController;
	private GeoPoint centerPoint;
    GeoPoint userPoint;
    Drawable placeholderDrawable;

	com.amap.mapapi.map.MyLocationOverlay locationOverlay;
    com.amap.mapapi.map.RouteOverlay locationHelper;
		
	private SlidingDrawer drawer;
	/**
	 * Target of every Message this class builds (codes 18, 21, 22 and 23).
	 */
	BusinessGuideHandler handler;
	
	private ImageView locateButton;

	PopupWindow busPopup;
	private ListView busListView;
    private MyBusAdapter busAdapter;
	
	int zoomLevel = 12;
	
    // 已加载的数据
    List<ModelBusinessGeopoint> geopoints = new ArrayList<ModelBusinessGeopoint>();
    List<busListModel> busLists = new ArrayList<busListModel>();
    ArrayList<BusDetailModel> busDetails;
    List<com.amap.mapapi.route.Route> overlayItems = null;
	
	/**
	 * Guards loadCategory against overlapping loads. It is set true when a load starts, and
	 * loadCategory clears it only when there is no user location.
	 */
	private boolean loading = false;
	
	/**
	 * 当前选Tab的position
	 */
	private int selectedPosition = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_guide);
	
        busDetails = new ArrayList<BusDetailModel>();

		handler = new BusinessGuideHandler(this);
		// Tab to open first, taken from the "position" extra; it falls back to the field's initial
		// 0.
		selectedPosition = getIntent().getIntExtra("position", selectedPosition);
		titleView = (TextView) findViewById(R.id.header_title);
		topLeftIcon = (ImageView) findViewById(R.id.menu_icon_open);
		topRightIcon = (ImageView) findViewById(R.id.menu_icon_close);
		categoryPager = (ViewPagerWithIndicator) findViewById(R.id.category_pager);
		categoryPager.setPageListener(new BusinessGuideTabTitleListener(this));
		
		//  ActionBar
		actionBarTitle = (TextView) findViewById(R.id.page_title);
		actionBarTitle.setText(getString(R.string.menu_business_guide));
		actionBarTitle.setTextColor(getResources().getColor(android.R.color.white));
		actionBarTitle.setTextSize(22.0f);
		
		headerView = findViewById(R.id.header_layout);
		View rightView = headerView.findViewById(R.id.back_button);
		rightView.setOnClickListener(new BusinessGuideCloseListener(this));

		locateButton = (ImageView) findViewById(R.id.guide_locate);
		locateButton.setOnClickListener(new BusinessGuideLocateListener(this));
		
		drawer = (SlidingDrawer) findViewById(R.id.guide_sliding_drawer);
		drawer.setOnDrawerOpenListener(drawerOpenListener);
		drawer.setOnDrawerCloseListener(drawerCloseListener);
		
		// Pages are added in the order ViewBusinessTraffic, ViewBusinessChurujing,
		// ViewBusinessHuzheng, built with 1, 2 and 3. Their tab titles come from ENoticeType _5,
		// _2 and _3.
		ViewBusinessTraffic disposal = new ViewBusinessTraffic(this, 1);
        categoryPager.addPage(ENoticeType._5.getDescription(), disposal);
        
        ViewBusinessChurujing chuRu = new ViewBusinessChurujing(this, 2);
        categoryPager.addPage(ENoticeType._2.getDescription(), chuRu);
        
        ViewBusinessHuzheng hu = new ViewBusinessHuzheng(this, 3);
        categoryPager.addPage(ENoticeType._3.getDescription(), hu);
        // Must follow the addPage calls, because selectedPosition indexes the pages in the order
        // they were added.
        categoryPager.setupTabs(selectedPosition);
        
		mapView = (MapView) findViewById(R.id.guide_map);
        mapView.setBuiltInZoomControls(true);
    	mapController = mapView.getController();
    	
    	//  默认位置
    	centerPoint = new GeoPoint(23125521, 113264151);
    	// Integer microdegrees; the request divides by 1E6, so 23125521 is sent as 23.125521.
    	mapController.setCenter(centerPoint);
		mapController.setZoom(15);
		
        // Added after the map is centered; loadCategory adds it back each time it clears the
        // overlays.
        locationOverlay = new com.amap.mapapi.map.MyLocationOverlay(this, mapView);
        mapView.getOverlays().add(locationOverlay);
		
		// BusinessGuideLoadRunnable runs when the overlay gets its first location fix.
		locationOverlay.runOnFirstFix(new BusinessGuideLoadRunnable(this));
	}
	
	/**
	 * Routes text to the handler as code 18.
	 */
	protected void showMessage(String string) {
		Message message = handler.obtainMessage();
		message.what = 18;
		message.obj = string;
		message.sendToTarget();
	}

	/**
	 * A JSONArray result becomes a ModelBusinessGeopoint list posted as code 21, and a single
	 * JSONObject becomes one geopoint posted as code 22. Other types and null parse results post
	 * nothing, and parse exceptions pass to the caller.
	 */
	void handleResponse(Object result) {
    	if (result instanceof JSONArray) {
			List<ModelBusinessGeopoint> points = GsonHelper.getInstance().fromJsonList(result.toString(), new BusinessGuideGeopointListType(this).getType());
			if (points != null) {
				Message message = handler.obtainMessage();
				message.what = 21;
				message.obj = points;
				message.sendToTarget();
			} 
		} else if (result instanceof JSONObject) {
			ModelBusinessGeopoint geopoint = (ModelBusinessGeopoint) GsonHelper.getInstance().fromJson(result.toString(), ModelBusinessGeopoint.class);
			if (geopoint != null) {
				Message message = handler.obtainMessage();
				message.what = 22;
				message.obj = geopoint;
				message.sendToTarget();
			}
		}
    }
	
    @Override
	protected void onResume() {
		super.onResume();
		// Location updates run only while in the foreground, paired with the MobileAgent resume
		// and pause calls.
		locationOverlay.enableMyLocation();
		MobileAgent.onResume(this); 
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		locationOverlay.disableMyLocation();
		MobileAgent.onPause(this);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (drawer.isOpened()) {
				drawer.animateClose();
		        return true;
			} else {
				finish();
			}			
		}
		return super.dispatchKeyEvent(event);
	}
	
    @Override
    protected void onDestroy() {
    	// Clears and nulls the data lists and frees the map data cache.
    	super.onDestroy();
    	
    	geopoints.clear();
    	geopoints = null;
    	
    	busLists.clear();
    	busLists = null;
    	
    	com.amap.mapapi.cache.MapDataCache.getInstance(this).free();
    }
 
    /**
     * Field initializers run at construction, before onCreate, so the drawer listeners below
     * already exist when onCreate registers them.
     */
    ItemClickListener clickListener = new BusinessGuideMarkerClickListener(this);
    
    private SlidingDrawer.OnDrawerOpenListener drawerOpenListener = new BusinessGuideDrawerOpenListener(this);
    
    private SlidingDrawer.OnDrawerCloseListener drawerCloseListener = new BusinessGuideDrawerCloseListener(this);
    
    /**
     * Starts a nearby search for one category unless a load is in progress. The request type is
     * category + 1, so category 0 is sent as type:1, with agencyType fixed at -1 and radius 50.
     * Example: a user latitude of 23125521 in E6 units is sent as lat:23.125521.
     */
    void loadCategory(int category) {
    	if (!loading) {
    		loading = true;
    		Message message = handler.obtainMessage();
    		// Code 23 is posted before the overlays are cleared and the request is sent, so the
    		// handler receives it at the start of every load.
    		message.what = 23;
        	handler.sendMessage(message);
        	
        	// Without a location fix the guard is released at once, so each repeated call sends
        	// another request around centerPoint.
        	if (userPoint == null) {
        		loading = false;
        	}
        	
			geopoints.clear();
	    	// Clearing all overlays also removes the location overlay, so it is added back to keep
	    	// the user's position drawn.
	    	mapView.getOverlays().clear();
	    	mapView.getOverlays().add(locationOverlay);
			
			ProgressDialog dialog = new ProgressDialog(this);
			dialog.setMessage("正在加载");
			// Cancelable, so back can dismiss it. The dialog goes to the callback and is dismissed
			// here only when building or sending the request throws.
			dialog.setCancelable(true);
			dialog.show();
			try {
				JSONObject json = null;
				if (userPoint != null) {
					json = new JSONObject("{lat:" 
							+ userPoint.getLatitudeE6() / 1E6 + ", " 
							+ "lng:" + userPoint.getLongitudeE6() / 1E6 + ","
							+ "agencyType:-1" + ","
							+ "type:" + (category + 1) + ", "
							+ "radius:50}");
				} else {
					json = new JSONObject("{lat:" 
							+ centerPoint.getLatitudeE6() / 1E6 + ", " 
							+ "lng:" + centerPoint.getLongitudeE6() / 1E6 + "," 
							+ "agencyType:-1" + ","
							+ "type:" + (category + 1) + ", "
							+ "radius:50}");
				}
				ApiClient.getInstance().post(ApiUrls.nearSearchUrl, json, new BusinessGuideResponseCallback(this, dialog));
			} catch (Exception e) {
				e.printStackTrace();
				dialog.dismiss();
			}
			
    	}
	}
    
    
/**
 * The content view is inflated once, together with the popup, and then reused. Each call rebinds
 * the close button, the item listener and a new MyBusAdapter over busLists, then shows the popup
 * centered over mapView.
 */
public void showBusPopup() {
		WindowManager manager = getWindowManager();
		Display defaultDisplay = manager.getDefaultDisplay();
		// Full display size, so the popup covers the screen.
		int width = defaultDisplay.getWidth();
		int height = defaultDisplay.getHeight();
		
		if (busPopup == null) {
			busPopup = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.popup_bus_map, null), width, height);
		}
		View contentView = busPopup.getContentView();
		View closeButton = contentView.findViewById(R.id.button_close);
		closeButton.setOnClickListener(new BusinessGuidePopupDismissListener(this));

		busListView = (ListView) contentView.findViewById(R.id.bus_list);
		busListView.setOnItemClickListener(new BusinessGuideItemClickListener(this));

		busAdapter = new MyBusAdapter(busLists);
		busListView.setAdapter(busAdapter);

		// A focusable popup with a background drawable is the usual setup that lets the back key
		// and outside touches dismiss it.
		busPopup.setFocusable(true);
		busPopup.setBackgroundDrawable(new BitmapDrawable());
		busPopup.showAtLocation(mapView, Gravity.CENTER, 0, 0);
		busPopup.update();
	}

	/**
	 * Row adapter for the bus popup; it keeps the given list reference rather than a copy.
	 */
	public class MyBusAdapter extends BaseAdapter {
		private List<busListModel> datas;

		public MyBusAdapter(List<busListModel> lines) {
			this.datas = lines;
		}

		@Override
		public int getCount() {
			// A null list counts as empty; getItem relies on ListView asking only for positions
			// below getCount.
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
			BusinessGuideViewHolder holder = null;
			// View holder pattern: a row is inflated only when no recycled view is passed in, and
			// its TextViews are cached in the tag.
			if (convertView == null) {
				holder = new BusinessGuideViewHolder(ActivityBusinessGuide.this);
				convertView = LayoutInflater.from(ActivityBusinessGuide.this).inflate(R.layout.item_bus_detail, null);
				convertView.setTag(holder);

				holder.dateText = (TextView) convertView.findViewById(R.id.date);
				holder.titleText = (TextView) convertView.findViewById(R.id.title);
				holder.sourceText = (TextView) convertView.findViewById(R.id.source);
			} else {
				holder = (BusinessGuideViewHolder) convertView.getTag();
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
