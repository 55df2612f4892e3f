/*
 * Lists freeway roads from the local database, lets the user search them, and flags roads the user
 * saved as favorites and roads that carry live traffic data. onCreate loads road summaries and
 * mappings, builds a code-to-road map, wires the list, search suggestions and adapter, then starts
 * DataLoadThread. The SOAP fetch methods fill trafficInfos and notices and attach traffic data to
 * roads through roadByCode, so that map must be rebuilt whenever roadSummaries is replaced, as
 * searchRoads does. Favorite codes live in favoriteCodes and are copied onto RoadSummary flags;
 * onActivityResult keeps codes and flags in step after the detail screen returns.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.RoadInfoListAdapter;
import com.talvirio.trafficpolice.database.DatabaseOpener;
import com.talvirio.trafficpolice.database.RoadMappingDao;
import com.talvirio.trafficpolice.database.RoadSummaryDao;
import com.talvirio.trafficpolice.model.CollectionInfo;
import com.talvirio.trafficpolice.model.Favorites;
import com.talvirio.trafficpolice.model.MessageNotice;
import com.talvirio.trafficpolice.model.RoadSummary;
import com.talvirio.trafficpolice.model.TrafficInfo;
import com.talvirio.trafficpolice.model.emodle.ECollectionType;
import com.talvirio.trafficpolice.service.SoapClient;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * 高速地图活动画面
 *
 */
public class GDGSMapActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Each call of onRoadItemClick or showSearchProcess replaces this reference with a newly shown
	 * dialog.
	 */
	public ProgressDialog progressDialog = null;
	RoadSummary selectedRoad;
	private AutoCompleteTextView searchInput = null;
	ListView roadListView = null;
	RoadInfoListAdapter roadAdapter = null;
	private Button closeButton;

	/**
	 * Replaced wholesale by loadData and searchRoads; refreshRoadList points the adapter at
	 * whichever list is current.
	 */
	private List<RoadSummary> roadSummaries = new ArrayList<RoadSummary>();
	List<CollectionInfo> myCollection=null;
	/**
	 * Replaced by fetchRoadsByRegion and attached again after every search, so a filtered list
	 * still carries traffic data.
	 */
	private List<TrafficInfo> trafficInfos = new ArrayList<TrafficInfo>();
	/**
	 * Only ever appended to, by fetchMessageNotices, so repeated fetches accumulate entries.
	 */
	private List<MessageNotice> notices = new ArrayList<MessageNotice>();
	Map<String, Integer> roadTypeCounts=null;
	/**
	 * Filled by buildRoadMap; attachTrafficInfo and onActivityResult look roads up here, so it has
	 * to be rebuilt after roadSummaries changes.
	 */
	private Map<String, RoadSummary> roadByCode = null;
	/**收藏的高速代码*/
	List<String> favoriteCodes = new ArrayList<String>();
	//收藏信息
	Favorites favorites=null;
	
	/** 搜索内容 */
	private String searchKeyword = "";
	String lastCode = null;
	boolean inFavorite = false;
	// 收藏内容
	String favoriteContent;
	/**
	 * 是否仅查询收藏道路
	 */
	private int favoriteOnly = 0;
	
	/**
	 * Holds this activity; it is the route by which other classes deliver work to the UI thread.
	 */
	public final Handler handler = new GDGSMessageHandler(this);
	/**
	 * Static, so every instance shares it; onCreate closes the activity when it is null or empty,
	 * and loadMyCollection sends it as phoneNum.
	 */
	public static String phoneNumber = "13000000000";
	
	/**
	 * Static reference to the live instance, set in onCreate and cleared in onDestroy.
	 */
	private static Context activityContext;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.gdgs);
		activityContext = this;
		// Runs before loadData, so the DAOs created there are opened only after this call.
		new DatabaseOpener(this).deleteDatabaseFile();

		// Without a phone number nothing is loaded and the activity closes; loadData must precede
		// setupViews because setupViews reads roadSummaries and roadByCode.
		if (phoneNumber != null && !"".equals(phoneNumber))
		{
			loadData();
			setupViews();
			loadEvents();
		}
		else {
			this.finish();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Clears the static only if it still points at this instance, so a newer instance's
		// reference is not wiped by an older one being destroyed.
		if (activityContext == this) {
			activityContext = null;
		}
		super.onDestroy();
	}

	/**
	 * 画面初始加载数据
	 */
	private void loadData() {
		searchInput = (AutoCompleteTextView) findViewById(R.id.serach_input);
		// Passes null where searchRoads passes a where clause; roadByCode is then built from this
		// same list.
		roadSummaries = new RoadSummaryDao(this).loadRoadSummaries(null);
		roadTypeCounts= new RoadMappingDao(this).loadRoadMappings();
		buildRoadMap();
	}
	
	
	private void loadMyCollection() {
		try {
			JSONObject params = new JSONObject();
			// The request is posted asynchronously and CollectionLoadCallback handles the reply,
			// so myCollection is not filled when this method returns; a JSONException from put is
			// only logged.
			params.put("phoneNum", GDGSMapActivity.phoneNumber);
			//获取高速收藏信息
			params.put("favoritesType", ECollectionType._code_1.getCode());
			ApiClient.getInstance().postAsync(ApiUrls.findUserFavoritesUrl, params, new CollectionLoadCallback(this));
		} catch (JSONException e) {
			Log.e("GDGSMapActivity", "load myCollection error");
		}

	}

	/**
	 * 建立编号对应的道路信息
	 */
	private void buildRoadMap() {
		// Rebuilds the lookup from scratch; if two roads share a code, the later one in the list
		// wins.
		roadByCode= new HashMap<String, RoadSummary>();
		int size = roadSummaries.size();
		for (int i = 0; i < size; i++) {
			RoadSummary rm=roadSummaries.get(i);
			roadByCode.put(rm.getRoadCode(), rm);
		}

	}

	/**
	 * 基础初始设定
	 */
	private void setupViews() {
		closeButton=(Button)findViewById(R.id.title_close);
		closeButton.setOnClickListener(this);
		
		roadListView = (ListView) findViewById(R.id.road_listview);
		roadListView.setOnItemClickListener(new GDGSItemClickListener(this));
		
		// 道路名称和编号作为搜索提示
		List<String> codes=new ArrayList<String>();
		
		// Suggestions combine each non-empty road name with each non-empty piece of the
		// comma-separated road number, so RoadNumber "G4,S15" adds "G4" and "S15".
		int lens = roadSummaries.size();
		for (int i=0;i<lens;i++) {
			RoadSummary rs=roadSummaries.get(i);
			String code=rs.getRoadName();
			if(code!=null && !"".equals(code))
			{
				codes.add(code);
			}
			String roadNo = rs.getRoadNumber();
			String[] rns= roadNo.split(",");
			for(int j=0;j<rns.length;j++)
			{
				String no=rns[j];
				if(no!=null && !"".equals(no))
				{
					codes.add(rns[j]);
				}
			}
		}
		int len =codes.size();
		
		String[] values = new String[codes.size()];
		for(int i=0;i<len;i++)
		{
			values[i]=codes.get(i);
		}
		AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) this.findViewById(R.id.serach_input);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.list_item_simple, values);		
		autoCompleteTextView.setAdapter(adapter);

		// 绑定适配器
		roadAdapter = new RoadInfoListAdapter(this);
		roadAdapter.setRoadInfoList( this.roadSummaries);
		// When no collection is held yet, it is requested from the server instead of handing null
		// to the adapter.
		if(myCollection!=null)
		{
			roadAdapter.setMyCollection(myCollection);
		}
		else
		{
			loadMyCollection();
		}
		roadListView.setAdapter(roadAdapter);
		afterSetup();
	}

	private void afterSetup() {
	}

	/**
	 * 道路列表选择项单击处理
	 * @param parent	主列表
	 * @param view	入力View
	 * @param position	选择位置
	 * @param id	选择Id
	 */
	void onRoadItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// ProgressDialog.show already displays the dialog; making it cancelable lets Back dismiss
		// a slow load.
		progressDialog = ProgressDialog.show(GDGSMapActivity.this, null, "加载中....",
				true);
		progressDialog.setCancelable(true);
		progressDialog.show();
		Intent intent = new Intent(this, ShowRoadInfoPicActivity.class);
		// Reset before the detail screen opens; onActivityResult sets it again from the returned
		// IsInFavorite extra.
		inFavorite = false;
		// The worker thread receives the clicked position and the intent prepared for
		// ShowRoadInfoPicActivity.
		RoadSummaryIntentThread thead = new RoadSummaryIntentThread(this,
 				position, intent);
		thead.start();
	}

	/**
	 * 取得设备id
	 * @return 设备id
	 */
	final String getDeviceId2() {
		// TelephonyManager.getDeviceId needs the phone-state permission and returns null where no
		// device id is available.
		return ((TelephonyManager) this
				.getSystemService(TELEPHONY_SERVICE)).getDeviceId();
	}

	/**
	 * 加载行车画面数据
	 */
	private void loadEvents() {
		// Background loading starts on a separate thread, and onCreate returns without waiting for
		// it.
		DataLoadThread dlt = new DataLoadThread(this);
		dlt.start();
	}

	final void parseFavorites(String codeAll) {
		// Appends without clearing or removing duplicates: "G4,G15" adds two codes, while null or
		// empty adds none.
		if (codeAll != null && !codeAll.equals("")) {
			String[] codes = codeAll.split(",");
			for (int i = 0; i < codes.length; i++) {
				favoriteCodes.add(codes[i]);
			}
		}
	}
	/**
	 * 道路信息标记为收藏处理
	 */
	final void markFavorites() {
		// Compares every favorite code with every road, so the cost is favorites times roads;
		// flags are only set here, never cleared, and the adapter is refreshed only when at least
		// one road matched.
		int len = this.favoriteCodes.size();
		boolean needRefresh=false;
		for (int i = 0; i < len; i++) {
			String code=this.favoriteCodes.get(i);
			for(int j=0;j<this.roadSummaries.size();j++)
			{
				RoadSummary rs = this.roadSummaries.get(j);
				String rsCode=rs.getRoadCode();
				if (rsCode != null && rsCode.equals(code)) {
					rs.setFavorite(true);
					if (!needRefresh) {
						needRefresh=true;
					}
				}
			}
		}
		if(needRefresh)
		{
			roadAdapter.setRoadInfoList( this.roadSummaries);
			this.roadAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 取得消息内容
	 * @return 成功实行的场合，为true
	 */
	final boolean fetchMessageNotices() throws Exception {
		// Asks for page 1 with a page size of 100 and roadCode sent as null.
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("pageSize", String.valueOf(100));
		values.put("pageIndex", String.valueOf(1));
		values.put("roadCode", null);
		SoapObject rootObject = SoapClient
				.callSoap(
						ServerSetting.address("http://roadinfo.example:7010") + "/MID/GetRoadInfo/GetRoadInfoService.asmx",
						"http://www.vendor.example/",
						"GetEventByRoadCode", values);
		// Events sit under the DataSource child of the first property, and each event's
		// MessageContent becomes one notice; the method returns true or throws, and any missing
		// property reaches the caller as an exception.
		SoapObject dataSoap = (SoapObject) ((SoapObject) rootObject
				.getProperty(0)).getProperty("DataSource");
		int count = dataSoap.getPropertyCount();
		MessageNotice notice;
		SoapObject noticeObject;
		for (int i = 0; i < count; i++) {
			notice = new MessageNotice();
			noticeObject = (SoapObject) dataSoap.getProperty(i);
			notice.setNoticeContent(((SoapPrimitive) noticeObject
					.getProperty("MessageContent")).toString());
			this.notices.add(notice);
		}
		return true;
	}

	/**
	 * 取得道路信息类数据
	 */
	final void fetchRoadsByRegion() throws Exception {
		// Replaces the list, then makes four blocking SOAP calls with region ids 1 through 4 and
		// collects every road returned.
		this.trafficInfos = new ArrayList<TrafficInfo>();
		for(int i=0;i<4;i++)
		{
			Map<String, Object> values = new HashMap<String, Object>();
			values.put("id", String.valueOf(i + 1));
			SoapObject rootObject = SoapClient.callSoap(ServerSetting.address("http://roadinfo.example:7010") + "/MID/GetRoadInfo/GetRoadInfoService.asmx",
							"http://www.vendor.example/","GetRoadByRegion", values);
			SoapObject dataSource = (SoapObject) rootObject.getProperty(0);
			int count = dataSource.getPropertyCount();
			SoapObject rs;
			TrafficInfo info;
			for (int j = 0; j < count; j++) {
				info = new TrafficInfo();
				rs = (SoapObject) dataSource.getProperty(j);
				// Id and RoStatus are parsed as integers, so a non-numeric value throws
				// NumberFormatException out of this method.
				info.setId(Integer.valueOf(((SoapPrimitive) rs.getProperty("Id"))
						.toString()));
				info.setRoStatus(Integer.valueOf(((SoapPrimitive) rs
						.getProperty("RoStatus")).toString()));
				info.setRoadCode(((SoapPrimitive) rs.getProperty("RoadCode"))
						.toString());
				info.setRoadName(((SoapPrimitive) rs.getProperty("RoadName"))
						.toString());
				// EventType is optional: any failure reading it leaves the field unset, and the
				// road is still added.
				try {
					info.setEventType(((SoapPrimitive) rs
							.getProperty("EventType")).toString());
				} catch (Exception e) {
				}
				this.trafficInfos.add(info);
			}
		}
		
		attachTrafficInfo(this.trafficInfos);
	}

	private void attachTrafficInfo(List<TrafficInfo> trafficInfoList) {
		TrafficInfo info;
		RoadSummary rs;
		int count= trafficInfoList.size();
		for(int i=0;i<count;i++)
		{
			info=trafficInfoList.get(i);
			// Infos whose code has no road in the current list are only printed to standard
			// output; a later info with the same code overwrites an earlier one on the road.
			rs = roadByCode.get(info.getRoadCode());
			if (rs != null) {
				rs.setTrafficInfo(info);
			} else {
				System.out.println("No Info:" + info.getRoadCode() + " "
						+ info.getRoadName());
			}
		}
	}

	/*
	 * 处理通知消息
	 */
	final void buildNoticeText() {
		// Joins each notice's content, each followed by a newline.
		StringBuilder noticeTextBuilder = new StringBuilder(128);
		for (int i = 0; i < this.notices.size(); i++) {
			noticeTextBuilder.append(this.notices.get(i).getNoticeContent());
			noticeTextBuilder.append("\n");
		}
	}

	final void refreshRoadList() {
		// Rebinds the adapter to the current list, which searchRoads may have replaced, before
		// telling it to redraw.
		this.roadAdapter.setRoadInfoList( this.roadSummaries);
		this.roadAdapter.notifyDataSetChanged();
	}

	/**
	 * 搜索道路名称
	 */
	final void searchRoads() {
		RoadSummaryDao dao = new RoadSummaryDao(this);
		int len = searchKeyword.length();
		String criteria=null;
		// 单引号转义，避免破坏查询条件
		String searchWord = searchKeyword.trim().toUpperCase().replace("'", "''");
		// len is the untrimmed length, so criteria is built for every keyword; an empty keyword
		// gives like '%%' for both columns, and " g'4 " becomes G''4 after trimming, upper-casing
		// and quote doubling.
		if (len > -1) {
			criteria = "RoadName like '%" + searchWord + "%'"
					+ " or RoadNumber like '%" + searchWord + "%'";
		}
		// The list is replaced, so the map is rebuilt before traffic data is attached by code, and
		// favorite flags are set before the favorite-only filter reads them.
		this.roadSummaries= dao.loadRoadSummaries(criteria);
		this.buildRoadMap();
		this.attachTrafficInfo(this.trafficInfos);
		this.markFavoriteRoads();
		if (favoriteOnly == 1) {
			// Walks backwards so that removing an item does not shift the ones still to be
			// checked.
			for (int i = this.roadSummaries.size() - 1; i > -1; i--) {
				if (!this.roadSummaries.get(i).isFavorite()) {
					this.roadSummaries.remove(i);
				}
			}
		}
		this.refreshRoadList();

	}

	private void markFavoriteRoads() {
		// Same matching as markFavorites but without refreshing the adapter, because searchRoads
		// refreshes once at the end.
		int len = this.favoriteCodes.size();
		int lens=this.roadSummaries.size();
		for (int i = 0; i < len; i++) {
			String code = this.favoriteCodes.get(i);
			for (int j=0;j<lens;j++) {
				RoadSummary road = roadSummaries.get(j);
				if (road.getRoadCode() != null
						&& road.getRoadCode().equals(code)) {
					road.setFavorite(true);
				}
			}
		}
	}

	/**
	 * 错误消息显示
	 * @param message
	 */
	final void showMessage(String message) {
		DialogUtils.showOkDialog(
				new String("获取信息"),
				message,
				this, null);
	}
	
	/**
	 * 搜索选择按钮被按下的行为
	 * @param v
	 */
	public void showSearchProcess(View v) {
		// The keyword is captured before the dialog opens, and DelayedDismissThread is started
		// with this activity while the dialog shows.
		searchKeyword = searchInput.getText().toString();
		progressDialog = ProgressDialog.show(GDGSMapActivity.this, "搜索",
				"正在搜索....", true);
		progressDialog.setCancelable(true);
		progressDialog.show();
		new DelayedDismissThread(this).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0 is handled; the code list and the road's flag change together, and
		// the list is redrawn only when the set of favorite codes actually changed.
		if (requestCode == 0) {
			inFavorite = data.getBooleanExtra("IsInFavorite", false);
			String roadCode = data.getStringExtra("RoadCode");
			if(inFavorite)
			{
				if (!this.favoriteCodes.contains(roadCode)) {
					this.favoriteCodes.add(roadCode);
					this.roadByCode.get(roadCode).setFavorite(inFavorite);
					
					this.refreshRoadList();
				}
			}
			else
			{
				if (this.favoriteCodes.contains(roadCode)) {
					// Removes every copy of the code, walking backwards so the remaining indices
					// stay valid.
					for (int i = this.favoriteCodes.size() - 1; i > -1; i--) {
						if(this.favoriteCodes.get(i).equals(roadCode))
						{
							this.favoriteCodes.remove(i);
						}
					}
					this.roadByCode.get(roadCode).setFavorite(inFavorite);
					
					this.refreshRoadList();
				}
				
			}
		}
	

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the one matched in onOptionsItemSelected.
		menu.add(Menu.NONE,1,Menu.NONE,"清除账户信息");
			return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 1:
				// Clears every key in the GDGSConfitFile preferences; commit writes them
				// synchronously.
				SharedPreferences sharedPrefs = getSharedPreferences("GDGSConfitFile", MODE_PRIVATE);
				SharedPreferences.Editor edit = sharedPrefs.edit();
	            edit.clear();
	            edit.commit();
			break;
		default:
			break;
		}
		// Returning false lets the framework continue its normal menu handling.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			// Only the title close button is handled; other views fall through.
			case R.id.title_close:
				GDGSMapActivity.this.finish();
			break;
		
		}
	}

}
