/*
 * Lets the user pick a reservation date, then a substation, for a new-car application. While
 * selectedDate is null, each resume sends a request built from the "submitcarinfo" extra and
 * parses the reply into dates shown in AddressPickerDialog. Calling onDateSelected with a date
 * sends a second request, whose reply showSubstations loads into ExaminedApplyOfficerAdapter. Both
 * requests start with a retry counter of 3 and share one ProgressDialog. fillSubmitCarInfo writes
 * the result into the SubmitCarInfo read in onCreate.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.adapter.ExaminedApplyOfficerAdapter;
import com.talvirio.trafficpolice.examined.dialog.AddressPickerDialog;
import com.talvirio.trafficpolice.examined.entity.SubmitCarInfo;
import com.talvirio.trafficpolice.examined.entity.SubstationInfo;
import com.talvirio.trafficpolice.model.PubAuth;
import com.talvirio.trafficpolice.utils.DateUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择预约日期界面
 */
public class ReservationAddressActivity extends BaseActivity {
	
	private Button backButton;
    private Button confirmButton;
    /**
     * 服务器端返回的所有可预约的日期
     */
    String selectedDate;
    
    private ListView substationListView;
    
    AddressPickerDialog datePickerDialog;
    
    /**
     * Read once in onCreate; buildSubmitRequest takes clcd from it.
     */
    private SubmitCarInfo carInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.examined_new_car_choose_address);
        carInfo = (SubmitCarInfo)getIntent().getParcelableExtra("submitcarinfo");
        initViews();
        initListeners();
        // The dialog exists before onResume can start the first request. Back and outside touches
        // cannot close it, and in this class only onDateSelected with a null date dismisses it.
        progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // selectedDate is parsed as a whole JSON reply by loadReservationDates, not as one date.
        if(selectedDate == null){
        	loadReservationDates();
        }
    }
    
    private void initViews() {
    	backButton = (Button)findViewById(R.id.file_back_btn);
        confirmButton = (Button)findViewById(R.id.reservation_confirm);
        dateText = (TextView)findViewById(R.id.reservation_address);
        dateLayout = (LinearLayout)findViewById(R.id.reservation_address_lay);
        substationListView = (ListView)findViewById(R.id.reservation_substation);
	}

	private void initListeners() {
		backButton.setOnClickListener(new ReservationAddressCloseListener(this));
		
		confirmButton.setOnClickListener(new ReservationAddressBackListener(this));
		// 预约时间
        dateText.setOnClickListener(new ReservationAddressRetryListener(this));

        dateLayout.setOnClickListener(new ReservationAddressReloadListener(this));
        
        substationAdapter = new ExaminedApplyOfficerAdapter(this);
        substationListView.setAdapter(substationAdapter);
        substationListView.setOnItemClickListener(new ReservationSubstationClickListener(this));
	}
	
	/**
     * 请求加载所有可预约日期
     * @param requestStr 请求所有可预约日期的 请求报文
     * @param times 网络链接重试次数
     */
    void requestSubstations(JSONObject requestStr, AtomicInteger times) {
    	if(NetworkUtils.isNetworkAvailable(this)){
    		showMessage("网络出现异常，请检查您的网络");
    		return;
    	}else{
    		// show is called only when the dialog is hidden, so repeated requests keep a single
    		// dialog up.
    		if(!progressDialog.isShowing()){
    			progressDialog.show();
    		}
    		new ReservationTimeTask(this, requestStr, times).execute();
    	}
    }
    
    ExaminedApplyOfficerAdapter substationAdapter;
    private LinearLayout dateLayout;
    /* 
     * 预约 相关的属性
     */
    /**
     * 显示选中的预约日期
     */
    TextView dateText;
    /**
     * 等待网络预约日期的响应
     */
    ProgressDialog progressDialog;
    /**
     * 所有日期的请求
     */
    private JSONObject listRequest;
	
	/**
	 * A stored reply in selectedDate is reparsed and the picker shown with no network call;
	 * otherwise listRequest is sent with a retry counter starting at 3.
	 */
	final void loadReservationDates(){
		
		if(selectedDate != null){
			parseDates(selectedDate, true);
		}else{
			initListRequest();
			requestSubstations(listRequest, new AtomicInteger(3));
		}
	}
	
	/**
	 * listRequest is built once and then reused. tsyy comes from the intent's SubmitCarInfo extra.
	 * Without that extra the request holds only auth and a toast reports the failure, and a
	 * JSONException leaves it partly filled.
	 */
	private void initListRequest(){
		if (listRequest == null) {
			listRequest = new JSONObject();
			try {
				listRequest.put("auth", PubAuth.getPubAuthJsonStr().toString());
				Intent intent = getIntent();
				if (intent != null && intent.getExtras().containsKey("submitcarinfo")) {
					SubmitCarInfo carInfo = (SubmitCarInfo) intent.getParcelableExtra("submitcarinfo");
					
					listRequest.put( "tsyy", carInfo.getTsyy());
				}else{
					Toast.makeText(ReservationAddressActivity.this, "获取数据失败", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	} 
	
	
	/**
	 * 解析所有日期成字符串集合
	 * @param res 服务器返回的报文
	 * @param show 是否弹出日期对话框
	 */
	void parseDates(String res, boolean show) {
		try {
			JSONObject re = new JSONObject(res);
			
			List<String> list = new ArrayList<String>();
			
			// A missing body shows a message and throws, but the catch below only prints it, so
			// callers never see the failure.
			if (!re.has("body")) { // 转换body失败
				showMessage("获取时间失败");
				throw new RuntimeException("===获取时间：转换body失败");
			}

			Object body = re.get("body");
			

			if (body != null) {
				// An array body is filtered by filterDates, and an object body is one entry whose
				// yyrq is shown unfiltered. Any other body type shows nothing.
				if (body instanceof JSONArray) {
					JSONObject respJson = new JSONObject(res);
					JSONArray allDates = respJson.getJSONArray("body");
					if (allDates == null) { // 转换body失败
						showMessage("获取时间失败");
						throw new RuntimeException("===获取时间：转换body失败");
					}
					
					List<String> _list = filterDates(allDates);
					
	    			showDates(_list, show);
	    			
				} else if (body instanceof JSONObject) {
					JSONObject addressInfo = re.getJSONObject("body");
					list.add(addressInfo.getString("yyrq"));

					showDates(list, show);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * 从 allDates 中获取可以预约的时间信息
	 * @param allDates
	 * @return
	 */
	private List<String> filterDates(JSONArray allDates) {
		List<String> datesList = new ArrayList<String>();

		// The fourth "-"-separated field of the timestamp is compared with 12. A value of "09"
		// makes every entry a candidate, while "15" skips entry 0.
		String currentTime = DateUtils.currentTimestamp();
		
		String zbgqrq = null;
		try {
			Intent intent = getIntent();
			SubmitCarInfo info = (SubmitCarInfo) intent.getParcelableExtra("submitcarinfo");
			// If reading zbgqrq throws, it stays null and the loop still runs.
			zbgqrq = info.getZbgqrq().substring(0, 10);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		for (int i = 0; i < allDates.length(); i++) {
			try {
				// Only JSONException is caught per entry. A missing or non-numeric fourth field
				// throws out to the catch in parseDates, and nothing is shown.
				if(Integer.parseInt(currentTime.split("-")[3]) < 12){
					JSONObject msg = allDates.getJSONObject(i);
	            	// An entry is kept only when isDateInOrder(zbgqrq, yyrq) returns false.
	            	if(DateUtils.isDateInOrder(zbgqrq, msg.getString("yyrq"))){
	            		
	            	}else{
	            		datesList.add(msg.getString("yyrq"));
	            	}
				}else{
					if(i != 0){ // 从第2天开始运作
						JSONObject msg = allDates.getJSONObject(i);
		            	if(DateUtils.isDateInOrder(zbgqrq, msg.getString("yyrq"))){
		            		
		            	}else{
		            		datesList.add(msg.getString("yyrq"));
		            	}
	            	}					
				}
				
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// 没有可预约的日期时返回 null
				if (datesList.size() == 0) {

				} else {
					return datesList;
					}
		return null;
	}
	
	/**
	 * 弹出预约日期
	 * @param dateList
	 * @param show
	 */
	private void showDates(List<String> dateList, final boolean show){
		// The picker is built once and reused. Each call replaces its list, and show decides
		// whether it appears.
		if(datePickerDialog == null){
			datePickerDialog = new AddressPickerDialog(this, dateItemClickListener);
		}
		
		datePickerDialog.setAddresses(dateList);
		
		if(show){
			datePickerDialog.show();
		}
	}

	/**
	 * A null date only hides the progress dialog. A real date builds submitRequest and requests
	 * that day's substations.
	 */
	final void onDateSelected(String date) {
		if(date == null){
			if(progressDialog.isShowing()){
    			progressDialog.dismiss();
    		}
		}else{
			//初始化根据日期查找车管所的 报文
			buildSubmitRequest(date);
			requestSubstationsByDate(submitRequest, new AtomicInteger(3));
		}
	}
	
	
	private JSONObject submitRequest;
	/**
	 * Replaced on each call with auth, the chosen yyrq and the clcd of carInfo.
	 */
	private void buildSubmitRequest(String date){
		
		submitRequest = new JSONObject();
    	try {
    		submitRequest.put("auth", PubAuth.getPubAuthJsonStr().toString());
    		submitRequest.put("yyrq", date);
    		submitRequest.put( "clcd", carInfo.getClcd());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
     * 请求加载所有车管所
     * @param requestStr 请求所有车管所的 请求报文
     * @param times 网络链接重试次数
     */
    final void requestSubstationsByDate(JSONObject requestStr, AtomicInteger times) {
    	if(NetworkUtils.isNetworkAvailable(this)){
    		showMessage("网络出现异常，请检查您的网络");
    		return;
    	}else{
    		if(!progressDialog.isShowing()){
    			progressDialog.show();
    		}
    		new ReservationSubstationTask(this, requestStr, times).execute();
    	}
    }
    
    /**
     * A missing body or any malformed element throws before setData, so the adapter keeps its old
     * list. An empty array gives it an empty list.
     */
    final void showSubstations(String response) throws JSONException{
    	
    	List<SubstationInfo> data = new ArrayList<SubstationInfo>();
		
		JSONObject respJson = new JSONObject(response);
		
		JSONArray body = respJson.getJSONArray("body");
		
		for (int j = 0; j < body.length(); j++) {
			JSONObject jsub = body.getJSONObject(j);
			data.add(parseSubstation(jsub));
		}
		
    	substationAdapter.setData(data);
    	substationAdapter.notifyDataSetChanged();
    }
    
    /**
     * getString throws on any missing key, which fails the whole list. The sykysmc value comes
     * from the key sykyzsmc.
     */
    private SubstationInfo parseSubstation(JSONObject json) throws JSONException{
    	
    	SubstationInfo substationInfo = new SubstationInfo();
    	
    	substationInfo.setFsbh(json.getString("fsbh"));
    	substationInfo.setFslxdh(json.getString("fslxdh"));
    	substationInfo.setFsmc(json.getString("fsmc"));
    	substationInfo.setJd(json.getString("jd"));
    	substationInfo.setSykys(json.getString("sykys"));
    	substationInfo.setWd(json.getString("wd"));
    	substationInfo.setXzq(json.getString("xzq"));
    	substationInfo.setFsdz(json.getString("fsdz"));
    	substationInfo.setSykysmc(json.getString("sykyzsmc"));
    	
    	return substationInfo;
    }

    /**
     * Set during construction, so it is ready when showDates first builds the picker.
     */
    private AdapterView.OnItemClickListener dateItemClickListener = new ReservationAddressItemClickListener(this);
	
    /**
     * 将选中的车管所和预约日期填入提交信息
     * @return 填好的提交信息，获取数据失败时为 null
     */
    SubmitCarInfo fillSubmitCarInfo(SubstationInfo substationInfo) {
		// Mutates this.carInfo itself, so the returned object is the activity's own. yyrq comes
		// from the trimmed text of dateText, which must already show the chosen date. Without the
		// extra, the method shows a toast and returns null.
		SubmitCarInfo carInfo = null;
		Intent intent = getIntent();
		if (intent != null && intent.getExtras().containsKey("submitcarinfo")) {
			carInfo = this.carInfo;
			carInfo.setFsbh(substationInfo.getFsbh());
	 		carInfo.setYyrq(dateText.getText().toString().trim());
	 		carInfo.setYydz(substationInfo.getFsdz());
	 		carInfo.setFsmc(substationInfo.getFsmc());
		}else{
			Toast.makeText(ReservationAddressActivity.this, "获取数据失败", Toast.LENGTH_LONG).show();
		}
    	
		return carInfo;
    }
}
