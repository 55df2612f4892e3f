/*
 * Lists inspection stations grouped by district so the user can pick one for a booking. onCreate
 * reads examinedInfo, status and the "mianjian" flag from the intent, then shows the loading
 * dialog, and requestStations posts the car number and plate type to a date endpoint chosen by
 * status. A date picked from dateOptions through CarListDialog triggers requestDates, which posts
 * the vehicle attributes to a station endpoint chosen the same way. The replies go to
 * ReservationDateCallback and StationInfoCallback. renderStations rebuilds the container from
 * stationsByDistrict, one collapsible group per non-empty district, with each row's click
 * behaviour set by its availability label.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.examined.dialog.CarListDialog;
import com.talvirio.trafficpolice.examined.dialog.CarSelectListener;
import com.talvirio.trafficpolice.examined.entity.CarInfo;
import com.talvirio.trafficpolice.examined.entity.ExaminedInfo;
import com.talvirio.trafficpolice.examined.entity.StationInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 选择检测站点
 *
 */
@SuppressLint("HandlerLeak")
public class InspectionstationActivity extends Activity implements View.OnClickListener,CarSelectListener{

	//检测站列表容器
	LinearLayout stationContainer;
	//状态，决定请求的接口
	String status;
	//日期
	TextView dateView;
	//日期布局
	private RelativeLayout dateLayout;
	//返回
	private RelativeLayout backLayout;
	//车辆检测信息
	ExaminedInfo examinedInfo;
	List<StationInfo> stations;
	//加载对话框
	ProgressDialog loadingDialog;
	
	//错误
	private final int errorWhat = 3;
	//可选日期
	List<CarInfo> dateOptions = new ArrayList<CarInfo>();
	//各区检测站列表
	List<StationInfo> firstStationList = new ArrayList<StationInfo>();
	/**
	 * Per-district lists; clearStationLists empties all thirteen together.
	 */
	List<StationInfo> secondStationList = new ArrayList<StationInfo>();
	List<StationInfo> thirdStationList = new ArrayList<StationInfo>();
	List<StationInfo> fourthStationList = new ArrayList<StationInfo>();
	List<StationInfo> fifthStationList = new ArrayList<StationInfo>();
	List<StationInfo> sixthStationList = new ArrayList<StationInfo>();
	List<StationInfo> seventhStationList = new ArrayList<StationInfo>();
	List<StationInfo> eighthStationList = new ArrayList<StationInfo>();
	List<StationInfo> ninthStationList = new ArrayList<StationInfo>();
	List<StationInfo> tenthStationList = new ArrayList<StationInfo>();
	List<StationInfo> eleventhStationList = new ArrayList<StationInfo>();
	List<StationInfo> twelfthStationList = new ArrayList<StationInfo>();
	List<StationInfo> thirteenthStationList = new ArrayList<StationInfo>();
	//按区分组的检测站
	Map<String, List<StationInfo>> stationsByDistrict = new HashMap<String, List<StationInfo>>();
	//选择对话框
	CarListDialog carSelector;
	/**
	 * Receives the same text as titleText, chosen by exemptMode.
	 */
	private TextView titleView;
	//title
	private TextView titleText;
	/**
	 * Taken from the "mianjian" intent extra, with a default of false; it switches both titles to
	 * the branch-office wording.
	 */
	private boolean exemptMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.layout_inspection_state);
		examinedInfo = (ExaminedInfo) getIntent().getSerializableExtra("examinedInfo");
		status = getIntent().getStringExtra("status");
		exemptMode = getIntent().getBooleanExtra("mianjian",false);
		dateView = (TextView) findViewById(R.id.tx_timetxt);
		titleView = (TextView) findViewById(R.id.tx_titletxt);
		// Must come after examinedInfo is read, because initLoading calls requestStations right
		// away and that method reads examinedInfo. It also runs before initViews, so only dateView
		// and titleView are bound when the request starts.
		initLoading();
		initViews();
		// Registers this activity with the application object.
		TrafficPoliceApplication.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
	}
	//弹出对话框
	private void initLoading(){

		// The dialog stays open until something dismisses it; requestStations dismisses it itself
		// only on the offline path.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
		}
		loadingDialog.setCancelable(false);
		loadingDialog.setMessage("正在加载数据，请稍候...");
		loadingDialog.show();
		requestStations();
	}

	@SuppressLint("SimpleDateFormat") private void initViews() {

		((Button) findViewById(R.id.next)).setOnClickListener(this);
		stationContainer = (LinearLayout) findViewById(R.id.station_container);
		dateLayout = (RelativeLayout) findViewById(R.id.layout_time);
		dateLayout.setOnClickListener(this);
		backLayout = (RelativeLayout) findViewById(R.id.relative_back);
		backLayout.setOnClickListener(this);
		//标题
		titleText = (TextView) findViewById(R.id.tx_title);
		if(exemptMode) {
			titleText.setText("选择预约分所");
			titleView.setText("选择预约分所");
		}else {
			titleText.setText("选择检测站");
			titleView.setText("选择检测站");
		}
	}

	/**
	 * 检测日期及检测站点查询请求响应
	 */
	public void renderStations(){
		
		// Clearing first keeps repeated renders from stacking duplicate groups.
		stationContainer.removeAllViews();
		if(stationsByDistrict == null || stationsByDistrict.size() <= 0)
			return;
		// seq counts every map entry, including skipped ones. HashMap order is unspecified, so the
		// hidden label lands on whichever entry is iterated first. If that entry is null or empty,
		// it is skipped while seq is 1, and no rendered group hides its label.
		int seq = 0;
		for(Map.Entry<String, List<StationInfo>> entry: stationsByDistrict.entrySet()){
			seq++;
			List<StationInfo> stations = entry.getValue();
			if(stations == null)
				continue;
			if(stations.size() <= 0)
				continue;
			// Each district gets its own inflated group view; station rows are added to its
			// ExpandableGroups child.
			View parent = LayoutInflater.from(this).inflate(R.layout.layout_station_manager, null);
			LinearLayout children = (LinearLayout) parent.findViewById(R.id.ExpandableGroups);
			ImageView upDown = (ImageView) parent.findViewById(R.id.iv_downbutton);
			TextView districtNameView = (TextView) parent.findViewById(R.id.district_label);
			if(seq == 1){
				// INVISIBLE, so the hidden label still takes up its space.
				districtNameView.setVisibility(View.INVISIBLE);
			}
			
			
			// Clicking the group header toggles its station rows and the arrow image.
			parent.setOnClickListener(new ToggleLayoutClickListener(this, children, upDown));

			int stationCount = 0;
			for(StationInfo station: stations){
				View stationView = LayoutInflater.from(this).inflate(R.layout.layout_station_item, null);
				TextView stationNameView = (TextView) stationView.findViewById(R.id.station_name);
				TextView stationAddressView = (TextView) stationView.findViewById(R.id.text1);
				TextView tex=(TextView) stationView.findViewById(R.id.tx_dianhuatxt);
				stationNameView.setText(station.getZdmc());
				stationAddressView.setText("地址："+station.getZddz());
				tex.setText("联系电话："+station.getZdlxdh());
				String content;
				// The availability label is compared after trimming. "充足", "紧张" and "约满" each get
				// their own font colour.
				if("充足".equals(station.getSykyzsmc().trim())){
					content="<html><body><font face=\"verdana\" color=\"#000000\">可预约：</font><font face=\"verdana\" color=\"#3FC042\">" + station.getSykyzsmc() + "</font>"+"</body></html>";
					((TextView) stationView.findViewById(R.id.smstext)).setText(Html.fromHtml(content));
				}else if("紧张".equals(station.getSykyzsmc().trim())){
					content="<html><body><font face=\"verdana\" color=\"#000000\">可预约：</font><font face=\"verdana\" color=\"#E9BE16\">" + station.getSykyzsmc() + "</font>"+"</body></html>";
					((TextView) stationView.findViewById(R.id.smstext)).setText(Html.fromHtml(content));
				}else if("约满".equals(station.getSykyzsmc().trim())){
					content="<html><body><font face=\"verdana\" color=\"#000000\">可预约：</font><font face=\"verdana\" color=\"#F50A0A\">" + station.getSykyzsmc() + "</font>"+"</body></html>";
					((TextView) stationView.findViewById(R.id.smstext)).setText(Html.fromHtml(content));
				}else{
					// Any other label uses the same red as "约满" and is shown trimmed.
					content="<html><body><font face=\"verdana\" color=\"#000000\">可预约：</font><font face=\"verdana\" color=\"#F50A0A\">" + station.getSykyzsmc().trim() + "</font>"+"</body></html>";
					((TextView) stationView.findViewById(R.id.smstext)).setText(Html.fromHtml(content));
				}
				// sykys must be a numeric string; otherwise Integer.valueOf throws
				// NumberFormatException, and renderStations does not catch it.
				int count = Integer.valueOf(station.getSykys());
				stationCount += count;
				
				// Only the "充足" and "紧张" labels make a row selectable through
				// StationClickListener; every other label gets UnavailableClickListener.
				if (!"充足".equals(station.getSykyzsmc().trim()) && !"紧张".equals(station.getSykyzsmc().trim())){
					stationView.setOnClickListener(new UnavailableClickListener(this));
				} else{
					stationView.setOnClickListener(new StationClickListener(this, station));
				}
				children.addView(stationView);
			}
			String serialNumber = "(" + stationCount + ")";
			((TextView) parent.findViewById(R.id.title_station)).setText(districtName(entry.getKey().toString()) );
			// The group title set just above comes from districtName, so a key missing from its
			// table gives an empty title.
			stationContainer.addView(parent);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * 申请预约时查询检测日期及检测站点
	 */
	@SuppressLint("SimpleDateFormat")  public void requestStations() {
		// Offline, the dialog that initLoading opened is dismissed before the toast.
		if (NetworkUtils.isNetworkUnavailable(this)) {
			loadingDialog.dismiss();
			Toast.makeText(this,"网络出现异常，请检查您的网络!", Toast.LENGTH_LONG).show();
		} else{
			try {
				JSONObject requerstbody = new JSONObject();
				requerstbody.put("carNum",examinedInfo.getCarNum());
				requerstbody.put("plateType", examinedInfo.getPlateType());
				
				// Defaults to the personal endpoint; status "20" switches to the unit endpoint,
				// and any other status keeps the default.
				String function_url = ApiUrls.findReservationDateUrl;
				if("1".equals(status)){
					function_url = ApiUrls.findReservationDateUrl;
				}else if("20".equals(status)){
					function_url = ApiUrls.findUnitReservationDateUrl;
				}
				
				ApiClient.getInstance().sendRequest(function_url, requerstbody, new ReservationDateCallback(this));
			} catch (Exception e) {
				Log.e("===", "--- " + e.getMessage());
				showMessage(getResources().getString(R.string.server_error));
			}
		}
	}
	
	//按所选日期查询检测站点
	public void requestDates() {
		// No dialog is shown yet on the offline path, so there is nothing to dismiss.
		if (NetworkUtils.isNetworkUnavailable(this)) {
			Toast.makeText(this,"网络出现异常，请检查您的网络!", Toast.LENGTH_LONG).show();
		} else {
			try {
				JSONObject requerstbody = new JSONObject();
				requerstbody.put("date", dateView.getText().toString().trim());
				// Null vehicle attributes are sent as empty strings rather than left out of the
				// body.
				requerstbody.put("plateType",  examinedInfo.getPlateType() == null? "" : examinedInfo.getPlateType());
				requerstbody.put("carType",  examinedInfo.getCarType() == null? "" :examinedInfo.getCarType());
				requerstbody.put("carNature",  examinedInfo.getCarNature() == null? "" :examinedInfo.getCarNature());
				requerstbody.put("fuelType",  examinedInfo.getFuelType() == null? "" :examinedInfo.getFuelType());
				requerstbody.put("drive",  examinedInfo.getDrive() == null? "" :examinedInfo.getDrive());
				requerstbody.put("name", "");
				requerstbody.put("area", "");
				requerstbody.put("code", "");
				
				// Only plate type "23" adds yylx "2"; for other plate types the key is left out.
				if(examinedInfo.getPlateType() != null){
					if("23".equals(examinedInfo.getPlateType())){
						requerstbody.put("yylx", "2");
					}
				}
				
				// The dialog created in initLoading is reused here.
				loadingDialog.setCancelable(false);
				loadingDialog.setMessage("正在加载数据，请稍候...");
				loadingDialog.show();
				// Chosen by status in the same way as in requestStations.
				String function_url = ApiUrls.findStationInfoUrl;
				if("1".equals(status)){
					function_url = ApiUrls.findStationInfoUrl;
				}else if("20".equals(status)){
					function_url = ApiUrls.findUnitInfoUrl;
				}
				ApiClient.getInstance().sendRequest(function_url, requerstbody, new StationInfoCallback(this));
			} catch (Exception e) {
				Log.e("===", "--- " + e.getMessage());
				showMessage(getResources().getString(R.string.server_error));
			}
		}
	}

	/**
	 * Receives error messages tagged with errorWhat from showMessage.
	 */
	Handler messageHandler =  new InspectionStationHandler(this); 
	
	/**
	 * 通过Handler发送错误消息
	 * @param message
	 */
	public void showMessage(Object message){
		Message msg = messageHandler.obtainMessage();
		msg.what = errorWhat;
		msg.obj = message;
		messageHandler.sendMessage(msg);
	}
	
	@Override
	public void onCityPicked(String cityName) {
	}

	/**
	 * Maps a district code to its display name, for example "th" to "天河区"; an unknown or null code
	 * returns "".
	 */
	final public String districtName(String code) {
		String name = "";
		if("lw".equals(code)){
			name="荔湾区";
		}else if("yx".equals(code)){
			name="越秀区";
		}else if("hz".equals(code)){
			name="海珠区";
		}else if("th".equals(code)){
			name="天河区";
		}else if("by".equals(code)){
			name="白云区";
		}else if("hp".equals(code)){
			name="黄埔区";
		}else if("py".equals(code)){
			name="番禺区";
		}else if("hd".equals(code)){
			name="花都区";
		}else if("lg".equals(code)){
			name="萝岗区";
		}else if("zc".equals(code)){
            name="增城市";
		}else if("ns".equals(code)){
            name="南沙区";
		}else if("ch".equals(code)){
            name="从化市";
		}else if("ds".equals(code)){
			name="东山区";
		}
		return name;
	}

	/**
	 * Empties every per-district list; the order of the calls does not matter.
	 */
	final void clearStationLists() {
		firstStationList.clear();
		secondStationList.clear();
		thirdStationList.clear();
		fourthStationList.clear();
		fifthStationList.clear();
		seventhStationList.clear();
		sixthStationList.clear();
		ninthStationList.clear();
		tenthStationList.clear();
		eleventhStationList.clear();
		twelfthStationList.clear();
		thirteenthStationList.clear();
		eighthStationList.clear();
	}
	
	/**
	 * show option picker dialog
	 * @param view
	 * @param items
	 * @param message
	 * @param type
	 */
	public void showOptionPicker(View view,List<CarInfo> items,String message,String type){
		// The item list is bound only when the dialog is first created, and that first call does
		// not call open. Later calls reopen the same instance, so items passed in later are not
		// applied.
		if(carSelector == null){
			carSelector = new CarListDialog(this);
			carSelector.setListener(this);
			carSelector.setCarList(items);
		}else{
			carSelector.open();
		}
		carSelector.setMessage(message);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id){
		case R.id.next:
			// Starts AppointmentActivity with no extras.
			startActivity(new Intent(this,AppointmentActivity.class));
			break;
		case R.id.relative_back:
			this.finish();
			break;
		case R.id.layout_time:
			showOptionPicker(null, dateOptions, "选择时间", "date");
			break;
		default:
			break;
		}
	}

	@Override
	public void onCarSelected(View view,CarInfo info) {
		// The date text set below is what requestDates reads into the "date" field of its request.
		carSelector.close();
		if(info != null){
			dateView.setText(info.getName());
			//预约检测站
			requestDates();
		}
	}

}
