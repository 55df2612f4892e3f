/*
 * Abstract list view of highway roads with an A–Z letter index, a floating text overlay and
 * background loading. The constructor inflates the layout, builds the letter index, adds the
 * overlay to the activity's window and schedules a location poll after 3 seconds. loadData then
 * fills the list from the local database, sorts it by road name and starts a remote query. Letter
 * lookups take the first pinyin character of each road name and group digits under "#". The
 * context must be an Activity, because it is cast to one.
 */
package com.talvirio.android.hightway.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.adapter.AdapterChar;
import com.talvirio.android.hightway.adapter.AdapterGaoSuLuKuang;
import com.talvirio.android.hightway.config.AppConfig;
import com.talvirio.android.hightway.database.HightwayListDao;
import com.talvirio.android.hightway.model.AuthRequest;
import com.talvirio.android.hightway.model.HmacAuth;
import com.talvirio.android.hightway.model.ModelGaoSuLuKuang;
import com.talvirio.android.hightway.model.ModelTextFlag;
import com.talvirio.android.hightway.model.modelHightwayforJson;
import com.talvirio.android.hightway.util.HighwayRoadNameComparator;
import com.talvirio.android.hightway.util.NetworkManager;
import com.talvirio.android.hightway.util.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ViewGaoSuLuKuang extends LinearLayout {

	static final String						TAG						= "ViewGaoSuLuKuang";

	/**
	 * Earth radius in metres, used by distance. It is static but not final.
	 */
	static double							EARTH_RADIUS			=
		6378137.0;

	/**
	 * Index entries in display order: A to Z, then "#" for names that start with a digit, then a
	 * blank entry.
	 */
	private static final String[] LETTERS = new String[] {
		"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
		"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#", " "
	};
	protected static final String	DEFAULT_VALUE			= null;

	HideIndicatorThread						hideLetterRunnable		=
		null;

	/**
	 * Static, so all instances share one value, and every constructor call reassigns it from
	 * HightwayListDao.getInstance.
	 */
	private static HightwayListDao	dbHelper				=
		null;

	/**
	 * A TreeMap keyed by distance, so iteration runs from the smallest distance upward, and two
	 * entries at the same distance keep only the later string.
	 */
	Map<Double, String>						sortedDistances			=
		new TreeMap<Double, String>();

	Context context;

	TextView								overlayView;

	TextView								titleView;

	Handler									uiHandler;

	TextView								centerLetterView;

	/**
	 * Posted on messageHandler 3000 ms after construction.
	 */
	Runnable								pollTask = new LocationPollTask(this);

	ProgressDialog progressDialog;

	GaoSuLuKuangHandler messageHandler;

	String lastQuery;

	ListView								listView;

	ListView								charListView;

	AsyncTask<String, Object, Object>		pendingTask				= null;

	AsyncTask<String, Object, Object>		searchTask				= null;

	AsyncTask<String, Object, Object>		scrollDelayTask			= null;

	/** The last position that the location poll gave, in degrees. */
	String longitude;

	String latitude;

	/** 0 while the letter index is not touched. */
	int touchState = 0;

	String searchKeyword;

	/**
	 * Null until loadData runs, and findIndexByLetter and hasRoadStartingWith loop over it, so
	 * they require loadData to have run first.
	 */
	List<modelHightwayforJson>				roadList;

	/**
	 * Created on the first updateAdapter call and bound to the list passed at that time; later
	 * calls only notify it.
	 */
	AdapterGaoSuLuKuang						adapter					=
		null;

	int										pageIndex;

	private WindowManager					windowManager;

	private List<ModelTextFlag>				charList;

	private AdapterChar						charAdapter;

	boolean isScrolling = false;

	private List<ModelGaoSuLuKuang>			gaoSuList;

	/**
	 * Attached to charListView, the letter index.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new SuggestItemClickListener(
		this);

	/**
	 * Attached to listView, the road list.
	 */
	private AdapterView.OnItemClickListener	charClickListener = new RoadItemClickListener(
		this);

	String currentLetter;

	public ViewGaoSuLuKuang(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.searchKeyword = "";
		this.context = context;
		this.dbHelper = HightwayListDao.getInstance(this.context);
		View view =
			LayoutInflater.from(context).inflate(R.layout.view_gaosulukuang_lib,
				null);
		this.listView = (ListView) view.findViewById(R.id.lvGaoSuLuKuang);
		this.listView.setOnItemClickListener(charClickListener);
		this.listView.setOnScrollListener(new ListScrollListener(this));

		charListView =
			(ListView) view.findViewById(R.id.lvGaoSuLuKuangCharHint);
		titleView = (TextView) view.findViewById(R.id.list_title);

		charList = new ArrayList<ModelTextFlag>();
		for(String letter : LETTERS) {
			ModelTextFlag modelTextFlag = new ModelTextFlag();
			modelTextFlag.setText(letter);
			charList.add(modelTextFlag);
		}
		charAdapter = new AdapterChar(context, charList);
		charListView.setAdapter(charAdapter);
		charListView.setOnItemClickListener(itemClickListener);
		// The letter index starts hidden.
		charListView.setVisibility(View.GONE);

		gaoSuList = new ArrayList<ModelGaoSuLuKuang>();
		messageHandler = new GaoSuLuKuangHandler(this, this);
		progressDialog = new ProgressDialog(context);
		addView(view);
		centerLetterView =
			(TextView) LayoutInflater.from(context).inflate(R.layout.view_popup_char_lib,
				null);
		centerLetterView.setVisibility(View.INVISIBLE);
		hideLetterRunnable = new HideIndicatorThread(this);
		uiHandler = new Handler();
		windowManager =
			(WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		this.overlayView =
			(TextView) View.inflate(context, R.layout.overly_gaosulukuang_lib,
				null);
		// The overlay goes into the activity's window with the not-touchable and not-focusable
		// flags, so touches pass through it to the views underneath.
		WindowManager wm = ((Activity) context).getWindowManager();
		WindowManager.LayoutParams params =
			new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		wm.addView(overlayView, params);

		messageHandler.postDelayed(pollTask, 3000);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Adds the overlay again only after onDetachedFromWindow has removed it. Its layout params
		// are non-null because the constructor's addView set them.
		if(overlayView.getParent() == null
			&& overlayView.getLayoutParams() != null) {
			((Activity) context).getWindowManager().addView(overlayView,
				overlayView.getLayoutParams());
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removes the overlay together with this view, so the activity window does not keep it
		// after the view goes away.
		if(overlayView.getParent() != null) {
			((Activity) context).getWindowManager().removeViewImmediate(overlayView);
		}
		super.onDetachedFromWindow();
	}

	/**
	 * Returns the position in roadList of the first road whose first pinyin character, with digits
	 * mapped to '#', equals letter ignoring case, or -1 if there is none. For example, "#" matches
	 * a name whose pinyin starts with '3'. Every road name must produce non-empty pinyin, because
	 * charAt(0) is read.
	 */
	int findIndexByLetter(String letter) {
		int i = -1;
		for(modelHightwayforJson road : roadList) {
			i++;

			String country = road.getRoadName();

			String pinyin = PinyinUtil.toLowerPinyin(country);

			char firstLowerChar = pinyin.charAt(0);
			String firstUpperChar =
				String.valueOf(mapDigitToHash(firstLowerChar));

			if(letter.equalsIgnoreCase(firstUpperChar)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Turns any ASCII digit into '#' to match the "#" index entry, and returns every other
	 * character unchanged.
	 */
	char mapDigitToHash(char firstLowerChar) {
		switch(firstLowerChar) {
			case '0':
				firstLowerChar = '#';
				break;
			case '1':
				firstLowerChar = '#';
				break;
			case '2':
				firstLowerChar = '#';
				break;
			case '3':
				firstLowerChar = '#';
				break;
			case '4':
				firstLowerChar = '#';
				break;
			case '5':
				firstLowerChar = '#';
				break;
			case '6':
				firstLowerChar = '#';
				break;
			case '7':
				firstLowerChar = '#';
				break;
			case '8':
				firstLowerChar = '#';
				break;
			case '9':
				firstLowerChar = '#';
				break;
		}
		return firstLowerChar;
	}

	/**
	 * Sets a 40-pixel right margin on the list. The cast requires the list's parent to supply
	 * MarginLayoutParams.
	 */
	final void addRightMargin() {
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 40, 0);
		listView.setLayoutParams(params);
	}

	/**
	 * Clears all list margins, which undoes addRightMargin.
	 */
	final void resetMargin() {
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 0);
		listView.setLayoutParams(params);
	}

	/**
	 * Flags the index entries whose text equals letter, case-sensitively, and clears all the
	 * others before redrawing. A letter not in LETTERS leaves every entry unflagged.
	 */
	final void selectLetter(String letter) {
		for(int i = 0; i < charList.size(); i++) {
			if(letter.equals(charList.get(i).getText())) {
				charList.get(i).setFlag(true);
			} else {
				charList.get(i).setFlag(false);
			}
		}
		charAdapter.notifyDataSetChanged();
	}

	/**
	 * Uses the same first-character test as findIndexByLetter but only reports whether any road
	 * matches. Both sides are upper-cased, so "g" and "G" give the same answer.
	 */
	final boolean hasRoadStartingWith(String letter) {
		for(modelHightwayforJson road : roadList) {
			String firstLetterInPinyin =
				String.valueOf(mapDigitToHash(PinyinUtil.toLowerPinyin(road.getRoadName()).charAt(0)));
			if(letter.toUpperCase().equals(firstLetterInPinyin.toUpperCase())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Cancels any running ScrollFlagTask before starting a new one, so only the latest search
	 * delivers its result to onPostExecute.
	 */
	final void searchRoads() {
		if(searchTask != null) {
			searchTask.cancel(true);
			searchTask = null;
		}
		searchTask = new ScrollFlagTask(this).execute();
	}

	/**
	 * Once the adapter exists, the list argument is ignored, so later updates must change the same
	 * list object the adapter was built with.
	 */
	void updateAdapter(List<modelHightwayforJson> list) {
		if(adapter == null) {
			adapter =
				new AdapterGaoSuLuKuang(true, list, context);
			this.listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	public void loadData() {
		roadList = dbHelper.queryByRegionId(1);
		if(roadList.size() > 0) {
			updateAdapter(roadList);
			// Sorts in place the same list object the adapter was bound to.
			Collections.sort(roadList, new HighwayRoadNameComparator());
		}
		// The remote query starts even when the local list is empty.
		loadRemoteList();
	}

	private void loadRemoteList() {
		new EventQueryTask(this).execute(AuthRequest.create(), 1000, 1);
	}

	// Great-circle distance, truncated to whole kilometres
	public static double distance(
		double lng1,
		double lat1,
		double lng2,
		double lat2)
	{
		double radLat1 = toRadians(lat1);
		double radLat2 = toRadians(lat2);
		double a = radLat1 - radLat2;
		double b = toRadians(lng1) - toRadians(lng2);
		// Haversine formula: s is the central angle, in radians, between the two points.
		double s =
			2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1)
				* Math.cos(radLat2)
				* Math.pow(Math.sin(b / 2), 2)));
		s = s * EARTH_RADIUS;
		// Math.round returns a long, so this is integer division. For example, 12,345.6 m becomes
		// 123,456,000 and then 12, which is whole kilometres rounded down.
		s = Math.round(s * 10000) / 10000000;
		return s;
	}

	private static double toRadians(double d) {
		return d * Math.PI / 180.0;
	}

	final void locateHighway(
		String longitude,
		String latitude)
	{
		// Posts the position to the locateHighway endpoint, and the reply goes to StatusCallback.
		String url = AppConfig.serverUrl + "/CLWGDE/index.php?/event/locateHighway";
		try {
			// lng and lat are added as strings to the JSON object that HmacAuth.createAuth
			// returns.
			JSONObject param = HmacAuth.createAuth();
			param.put("lng", longitude);
			param.put("lat", latitude);
			NetworkManager mgr = NetworkManager.getInstance();
			mgr.post(url, param, new StatusCallback(this));

		} catch(JSONException e) {
			// A failure before mgr.post is only printed, and no callback runs.
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	final void queryRoads(String code) {
		// The road code is passed both to the task's constructor and as one of its execute
		// arguments.
		new RoadStatusTask(this, code).execute(AuthRequest.create(), code);
	}
}
