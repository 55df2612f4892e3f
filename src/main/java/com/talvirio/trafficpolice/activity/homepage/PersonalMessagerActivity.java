/*
 * Shows a signed-in user's profile, vehicle, driver, violation and business-progress sections as
 * collapsible panels, and fetches their data from the server. onCreate binds the views and reads
 * the PersonalInfo passed in the launching intent, then loadUserData picks one set of requests by
 * login type: type 3 loads bound driver licences and business progress, and any other type loads
 * driver, plate, vehicle and driver-violation data. Each request builds a JSON parameter object
 * and hands it to ApiClient with a callback object that is given this activity. Shortcut cases,
 * and the edited profile returned by the edit screen, are posted to messageHandler as numbered
 * messages. The back button and the back key both finish with result code 117 and the current
 * personalInfo under "pInfo".
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.setting.ServerSetting;
import com.talvirio.trafficpolice.activity.carManageService.ActivityCarManageServerSetting;
import com.talvirio.trafficpolice.adapter.SectionListBuilder;
import com.talvirio.trafficpolice.adapter.ViolationAdapter;
import com.talvirio.trafficpolice.history.HistoryActivity;
import com.talvirio.trafficpolice.model.ModelApplyInfo;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.ModelCRJBusiness;
import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.model.emodle.EEditPersonalInfo;
import com.talvirio.trafficpolice.model.emodle.EHPZL;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.DialogUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalMessagerActivity extends BaseActivity implements View.OnClickListener {

	/**人员个人信息**/
	PersonalInfo personalInfo = null;
	/**
	 * Declared here and not read or written by any method in this class.
	 */
	List<PersonRealInfo> realInfos;
	/**个人信息内容*/
	private LinearLayout personalInfoContent;
	private RelativeLayout editInfoRow;
	private TextView nameView;
	private TextView idnoView;
	private TextView phoneView;
	private TextView emailView;
	private TextView addressView;
	private TextView drvLicenseView;
	private TextView archiveNoView;

	private TextView plateTypeView;
	private TextView plateNoView;
	private TextView engineNoView;
	private TextView chassisNoView;
	private ScrollView mainScroll;
	/**
	 * Holds the receipt number most recently passed to queryPassportBySerialNo. It is assigned
	 * before that request is posted.
	 */
	String serialNo;
	private LayoutInflater inflater;
	/**
	 * Read only by clearResults, which clears it, refits plateListView to the now-empty adapter
	 * and then drops the reference. Nothing in this class assigns it.
	 */
	ArrayAdapter listAdapter;
	/**
	 * Emptied by clearResults only when driverViolationAdapter is non-null. Whatever sets that
	 * adapter must also set this list, or the clear call fails.
	 */
	List<ViolationModel> driverViolations=null;
	List<ViolationModel>vehicleViolations=null;
	/**
	 * Read when the driver-profile section is expanded. A null or empty list shows
	 * driverRecordEmptyText in place of driverRecordsContent.
	 */
	List<ModelApplyInfo>driverApplyInfos;
	private ArrayAdapter plateAdapter;
	ViolationAdapter vehicleViolationAdapter;
	ViolationAdapter driverViolationAdapter;
	/**
	 * Read when the vehicle-profile section is expanded. A null or empty list shows
	 * vehicleEmptyText in place of vehicleRecordsContent.
	 */
	List<ModelCRJBusiness>businessList;
	SectionListBuilder businessAdapter;
	SectionListBuilder applyAdapter;
	SectionListBuilder recordAdapter;
	Context context;
	ListView plateListView;
	ListView driverListView;
	ListView vehicleListView;
	private String userName;
	private String idno;
	private String phoneNum;
	private String email;
	private String address;
	private String drvLicense;
	private String archiveNo;
	private String plateType;
	private String plateNo;
	private String engineNo;
	private String chassisNo;
	/**
	 * bindViews sets this to a new empty list each time it runs.
	 */
	List<ModelApplyInfo>applyInfos;
	/**
	 * Message codes for messageHandler. codeEight is the code that loadPlateInfo,
	 * loadDriverRecords, loadDriveLicenseRecords, loadVehicleFindRecords and bindVehicle post when
	 * NetworkUtils.isConnected returns true. Some handler messages use bare literals instead of
	 * these fields: 117, 121 and 1243.
	 */
	final private int codeOne=1;
    final private int codeTwo=2;
    final private int codeThree=3;
    final private int codeFour=4;
    final private int codeEleven=11;
    final private int codeSix=6;
    final private int codeSeven=7;
    final private int codeEight=8;
    final private int codeTen=10;
    final private int codeThirteen=13;
    final private int codeTwenty=20;
    final private int codeTwentyOne=21;
    final private int codeTwentyOneFiveSevenThree=21573;
    final private int codeTwentyOneFiveSevenFour=21574;
    final private int codeTwentyOneFiveSevenFive=21575;
    final private int codeTwentyOneFiveSevenTwo=21572;
    final private int codeTwentyOneFiveSevenSix=21576;
    final private int codeThreeFourFiveTwoTwoFive=345225;
    //header layout
	private ImageButton backButton;
	private Button editButton;

	private RelativeLayout vehicleToggle;
	private RelativeLayout driverToggle;

	private LinearLayout vehicleToggleContent;
	private LinearLayout driverToggleContent;
	private RelativeLayout vehicleRecordRow;
	private LinearLayout vehicleRecordContent;
	private LinearLayout driverRecordContent;
	private RelativeLayout driverRecordRow;
	private TextView vehicleRecordTitle;
	private TextView driverRecordTitle;
	private ImageView vehicleRecordArrow;
	private ImageView driverRecordArrow;
	private TextView driverRecordEmptyText;
	private TextView vehicleEmptyText;
	TextView driverEmptyText;
	private RelativeLayout violationToggle;
	private RelativeLayout bindInfoToggle;
	private LinearLayout violationToggleContent;
	private LinearLayout bindInfoContent;
	//Content
	private ImageView vehicleToggleIcon;
	private ImageView driverToggleIcon;
	private ImageView violationToggleIcon;
	private ImageView bindInfoIcon;
	//Title
	private TextView vehicleTitle;
	private TextView driverTitle;
	private TextView violationTitle;
	private TextView bindInfoTitle;
	LinearLayout driverViolationContainer;	
	LinearLayout vehicleViolationContainer;	
	/** 是否显示驾驶人违法查询记录入口 */
	boolean showDriverViolationButton = false;

    private RelativeLayout personalInfoToggle;
    private ImageView personalInfoIcon;
    private ImageView personalInfoArrow;
    private TextView personalInfoTitle;
    
    LinearLayout vehicleInfoContent;
    LinearLayout driveInfoContent;
    private LinearLayout plateContainer;
    LinearLayout vehicleRecordsContent;
    LinearLayout driverRecordsContent;
    private ImageView violationIcon;
    private ImageView vehicleRecordIcon;
    private ImageView driverRecordIcon;
    private ImageView vehicleRecordToggleIcon;
    private ImageView driverRecordToggleIcon;
    private ImageView editIcon;
    private ImageView bindIcon;
    TextView emptyHint;
    TextView plateHeader;
    TextView vehicleInfoEmptyText;
    TextView plateEmptyText;
    TextView statusText;
    private ImageButton logoutButton;
    /**
     * Shared client for most requests in this class. A few methods call ApiClient.getInstance()
     * again instead of using this field.
     */
    ApiClient requestClient = ApiClient.getInstance();
    /**
     * Created while the instance is being built, with a reference to this activity. Every numbered
     * message in the class goes through it, so posted work runs on this handler's looper instead
     * of inside the calling method.
     */
    Handler messageHandler = new PersonalMessageHandler(this);
	
    /**
     * Appends one inflated item_plate block to plateContainer for each call, so calling it again
     * adds another block instead of replacing the first. The shared emptyHint follows only the
     * list passed to the latest call.
     */
    void addPlateView(String plate,List<String>list){
    	// list must be non-null, because size() is called on it directly. An empty list still
    	// inflates and adds a block, just with the "none bound" hint shown above it.
    	if(list.size()==0){
    		emptyHint.setVisibility(View.VISIBLE);
    		emptyHint.setText(getResources().getString(R.string.none_bind_car));
    	}else{
    		emptyHint.setVisibility(View.GONE);
    	}
    	View itemView=inflater.inflate(R.layout.item_plate, null);  
    	plateContainer.addView(itemView);
		// plateAdapter is replaced on every call. clearResults can therefore clear only the
		// adapter from the most recent call.
		plateAdapter = new ArrayAdapter<String>(this, R.layout.plate_info,R.id.listview_item_title, list);
		ListView plateList=(ListView)itemView.findViewById(R.id.plate_list);
		plateList.setAdapter(plateAdapter);
		// Gives the list a fixed height equal to all of its rows, so every plate shows at once and
		// none are hidden behind the list's own scrolling. For example, two rows produce a list
		// exactly two rows tall plus one divider.
		fitListViewHeight(plateAdapter, plateList);
		TextView plateTv=(TextView)itemView.findViewById(R.id.plate_prefix);
		// The stored plate is shown with the "粤" province character added in front. For example,
		// "B12345" is displayed as "粤B12345".
		plateTv.setText("粤"+plate);
    }

    /**加载用户信息*/
    void fillPersonalInfo(){
        // Name, email and address fall back to "未填写" when they are null or empty. ID number,
        // phone, licence, archive number and vehicle fields are copied exactly as stored. The
        // plate-type code is then swapped for its EHPZL description. Each TextView is looked up
        // again on every call before its text is set.
        userName = (personalInfo.getUserName()==null||"".equals(personalInfo.getUserName()))
        		?"未填写":personalInfo.getUserName();
        idno = personalInfo.getIdno();
        phoneNum = personalInfo.getPhoneNum();
        email = (personalInfo.getEmail()==null||"".equals(personalInfo.getEmail()))
        		?"未填写":personalInfo.getEmail();
        address = (personalInfo.getAddress()==null ||"".equals(personalInfo.getAddress()))
        		?"未填写":personalInfo.getAddress();
        drvLicense = personalInfo.getDrvlicense();
        archiveNo = personalInfo.getDabh();

        plateType = personalInfo.getHpzl();
        // Takes the description of the first EHPZL entry whose code equals the stored value. If no
        // entry matches, the raw code stays on screen. plateType must be non-null here, because
        // equals is called on it.
        for(EHPZL ehpzl:EHPZL.values()){
        	if(plateType.equals(ehpzl.getCode())){
        		plateType = ehpzl.getDescription();
        		break;
        	}
        }
        plateNo = personalInfo.getHphm();
        engineNo = personalInfo.getFdjh();
        chassisNo = personalInfo.getClsbdh();
        nameView = (TextView)findViewById(R.id.name_content);
        nameView.setText(userName);
        idnoView = (TextView)findViewById(R.id.idno_content);
        idnoView.setText(idno);
        phoneView = (TextView)findViewById(R.id.phoneNo_content);
        phoneView.setText(phoneNum);
        emailView = (TextView)findViewById(R.id.email_content);
        emailView.setText(email);

        addressView = (TextView)findViewById(R.id.address_content);
        addressView.setText(address);
        drvLicenseView = (TextView)findViewById(R.id.drv_license_content);
        drvLicenseView.setText(drvLicense);
        archiveNoView = (TextView)findViewById(R.id.archive_no_content);
        archiveNoView.setText(archiveNo);

        plateTypeView = (TextView)findViewById(R.id.plate_type_content);
        plateTypeView.setText(plateType);
        plateNoView = (TextView)findViewById(R.id.plate_no_content);
        plateNoView.setText(plateNo);
        engineNoView = (TextView)findViewById(R.id.engine_no_content);
        engineNoView.setText(engineNo);
        chassisNoView = (TextView)findViewById(R.id.chassis_no_content);
        chassisNoView.setText(chassisNo);
    }


	/**
	 * Order matters here. context and inflater are set first, because bindViews calls
	 * UserInfoStore.loadUserInfo(context). personalInfo is read before loadUserData, because the
	 * non-type-3 load methods build their parameters from its fields. The catalog request starts
	 * before any of this and does not depend on it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personalinfo);	
		context = this;
		inflater = LayoutInflater.from(context);
		
		loadCatalogInfo();
        personalInfo= (PersonalInfo)getIntent().getSerializableExtra("personalInfo");
        bindViews();
        loadUserData();
	}

	/** 加载用户信息 */
	final void loadUserData() {
		// Login type 3 takes the account-based path: bound licences for the stored account, then
		// business progress. Every other type runs the four lookups that read personalInfo. Those
		// four are started one after another and do not wait for each other.
		if (UserInfoStore.loadUserInfo(context).getLoginType() == 3) {
			loadBoundDrivers(UserInfoStore.loadUserInfo(context).getAccount());
			loadBusinessProgress();
		} else {
			loadDriveLicenseRecords();
			loadPlateInfo();
			loadVehicleFindRecords();
			loadDriverRecords();
		}
	}
	/**
	 * Looks up every view field and registers this activity as the click listener for the section
	 * header rows, the edit row, the edit button, logout and back. Section headers in other
	 * layouts are not wired here. rl_violation_title and rl_bind_info_title are wired here,
	 * although their expand state is handled only in onClick.
	 */
	private void bindViews(){
    	//CAR 
    	plateContainer=(LinearLayout)this.findViewById(R.id.tb_car_container);
    	plateHeader=(TextView)this.findViewById(R.id.tv_plate_count);
    	plateEmptyText=(TextView)this.findViewById(R.id.tv_car_empty);
    	emptyHint=(TextView)this.findViewById(R.id.tv_empty);
    	//DRIVER
    	driverEmptyText=(TextView)this.findViewById(R.id.tv_driver_record_empty);
    	//PROFILE
        editButton = (Button)this.findViewById(R.id.edit);
        editButton.setOnClickListener(this);
        logoutButton = (ImageButton)this.findViewById(R.id.ib_logout);
		logoutButton.setOnClickListener(this);
        plateListView = (ListView)this.findViewById(R.id.list);//车牌
        statusText =(TextView)this.findViewById(R.id.car_manage_status);
        editInfoRow=(RelativeLayout)this.findViewById(R.id.rl_profile_edit);
        editInfoRow.setOnClickListener(this);
        vehicleToggle = (RelativeLayout)this.findViewById(R.id.rl_vehicle_title);
        vehicleToggle.setOnClickListener(this);
        driverToggle = (RelativeLayout)this.findViewById(R.id.rl_driver_title);
        driverToggle.setOnClickListener(this);
        personalInfoToggle= (RelativeLayout) this.findViewById(R.id.rl_personal_info_title);
        personalInfoToggle.setOnClickListener(this);
        // The personal-info block is shown only for login type 3. For other types the whole block
        // is hidden, and its header row can never be clicked.
        if(UserInfoStore.loadUserInfo(context).getLoginType() != 3){
        	this.findViewById(R.id.ll_personal_info_block).setVisibility(View.GONE);
        }
        personalInfoIcon = (ImageView) this.findViewById(R.id.iv_profile);

        personalInfoArrow = (ImageView) this.findViewById(R.id.iv_personal_info_arrow);
        personalInfoTitle = (TextView) this.findViewById(R.id.tv_personal_info);
        //VEHICLE
        vehicleInfoEmptyText = (TextView) this.findViewById(R.id.tv_vehicle_empty);
        personalInfoContent = (LinearLayout)this.findViewById(R.id.ll_personal_info_content);
        vehicleInfoContent = (LinearLayout)this.findViewById(R.id.ll_vehicle_info_content);
        driveInfoContent = (LinearLayout)this.findViewById(R.id.ll_driver_info_content);
        vehicleRecordsContent = (LinearLayout)this.findViewById(R.id.ll_vehicle_record_content);
        driverRecordsContent = (LinearLayout)this.findViewById(R.id.ll_driver_record_content);
        applyInfos = new ArrayList<ModelApplyInfo>();
        violationToggle= (RelativeLayout) this.findViewById(R.id.rl_violation_title);
        violationToggle.setOnClickListener(this);
        vehicleToggleIcon = (ImageView) this.findViewById(R.id.iv_vehicle_info_arrow);
        driverToggleIcon = (ImageView) this.findViewById(R.id.iv_driver_info_arrow);
        violationToggleIcon = (ImageView) this.findViewById(R.id.iv_violation_arrow);
        vehicleToggleContent =(LinearLayout)this.findViewById(R.id.ll_vehicle_base_content);
        driverToggleContent =(LinearLayout)this.findViewById(R.id.ll_driver_base_content);
        violationToggleContent =(LinearLayout)this.findViewById(R.id.ll_violation_content);
        driverListView = (ListView)this.findViewById(R.id.lv_driver_info);
        vehicleListView = (ListView)this.findViewById(R.id.lv_vehicle_info);
        bindInfoToggle= (RelativeLayout) this.findViewById(R.id.rl_bind_info_title);
        bindInfoToggle.setOnClickListener(this);
        bindInfoIcon = (ImageView) this.findViewById(R.id.iv_bind_info_arrow);
        bindInfoContent=(LinearLayout)this.findViewById(R.id.ll_bind_info_content);
        bindInfoTitle = (TextView) this.findViewById(R.id.tv_bind);
        //HEADER
        violationTitle = (TextView) this.findViewById(R.id.tv_violation);
        driverTitle = (TextView) this.findViewById(R.id.tv_driver_title);
        vehicleTitle = (TextView) this.findViewById(R.id.tv_vehicle_title);
        backButton = (ImageButton) this.findViewById(R.id.back);
        backButton.setOnClickListener(this);
        mainScroll = (ScrollView)this.findViewById(R.id.main_scroll);
        vehicleRecordIcon=(ImageView)this.findViewById(R.id.iv_vehicle_profile);
        violationIcon=(ImageView)this.findViewById(R.id.iv_violation_icon);
        bindIcon=(ImageView)this.findViewById(R.id.iv_bind_info_icon);
        driverRecordIcon=(ImageView)this.findViewById(R.id.iv_driver_profile_icon);
        editIcon=(ImageView)this.findViewById(R.id.iv_ic_vehicle_info_icon);
        vehicleRecordToggleIcon=(ImageView)this.findViewById(R.id.iv_vehicle_record_icon);
        driverRecordToggleIcon=(ImageView)this.findViewById(R.id.iv_driver_record_icon);
        vehicleEmptyText=(TextView)this.findViewById(R.id.tv_vehicle_profile_empty);
        driverRecordRow=(RelativeLayout)this.findViewById(R.id.rl_driver_profile_title);
        vehicleRecordRow=(RelativeLayout)this.findViewById(R.id.rl_vehicle_profile_title);
        vehicleRecordContent=(LinearLayout)this.findViewById(R.id.ll_vehicle_profile_content);
        driverRecordContent=(LinearLayout)this.findViewById(R.id.ll_driver_profile_content);
        driverRecordEmptyText=(TextView)this.findViewById(R.id.tv_driver_profile_empty);
        driverRecordArrow=(ImageView)this.findViewById(R.id.iv_driver_profile_arrow);
        vehicleRecordArrow=(ImageView)this.findViewById(R.id.iv_vehicle_profile_arrow);
        //INIT
        vehicleRecordTitle =(TextView)this.findViewById(R.id.tv_vehicle_profile);
        driverRecordTitle=(TextView)this.findViewById(R.id.tv_driver_profile);
        driverRecordRow.setOnClickListener(this);
        vehicleRecordRow.setOnClickListener(this);
       
        driverViolationContainer=(LinearLayout)findViewById(R.id.ll_driver_violation_container);
        vehicleViolationContainer=(LinearLayout)findViewById(R.id.ll_vehicle_violation_container);
    }

  /**请求车牌信息*/
	public void loadPlateInfo(){
    	// When NetworkUtils.isConnected returns true, only codeEight is posted and no request is
    	// made. The violation-list request is built only on the other branch. The hphm parameter
    	// is upper-cased, so "ab123" is sent as "AB123", and a null plate becomes "". Chassis and
    	// engine numbers are URL-encoded as UTF-8.
    	if(NetworkUtils.isConnected(context)){
    		Message msg=messageHandler.obtainMessage();
    		msg.what=codeEight;
    		messageHandler.sendMessage(msg);
    	}else{  		
    		String url=ApiUrls.findVehicleViolationListUrl;   					
    		JSONObject jsonParam  = new JSONObject();
    		try{
    			jsonParam.put("phoneNum", personalInfo.getPhoneNum());
    			jsonParam.put("hpzl", personalInfo.getHpzl());
    			jsonParam.put("hphm", personalInfo.getHphm()==null?"":personalInfo.getHphm().toUpperCase());
    			// URLEncoder.encode throws NullPointerException for a null argument. A missing
    			// chassis or engine number therefore skips the post and lands in the catch below,
    			// which shows the server-failure alert.
    			jsonParam.put("clsbdh", URLEncoder.encode(personalInfo.getClsbdh(), "utf-8"));
    			jsonParam.put("fdjh", URLEncoder.encode(personalInfo.getFdjh(), "utf-8"));
    			jsonParam.put("clbj", "0");
    			TelephonyManager telManager=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
    			jsonParam.put("identifyNo",telManager.getDeviceId());
    			jsonParam.put("flag", "2");

    			requestClient.post(url, jsonParam,new BindVehicleCallback(this));					    			
    		}catch(Exception e){
    			NetworkUtils.showAlert(this, getResources().getString(R.string.connet_server_fail));
    			Log.e("PersonalMessagerActivity", "Exception: " + e.getMessage());
    		}   		
    	}

    }
    
    /**加载司机违章信息*/
    public void loadDriverRecords(){
        // Has three outcomes. If NetworkUtils.isConnected returns true, codeEight is posted. If
        // the user is not type 3 and the licence or archive number is exactly "", message 1243 is
        // posted and nothing is sent. Otherwise the driver-violation list is requested. The empty
        // check uses "".equals, so a null licence or archive number still goes to the request.
        if(NetworkUtils.isConnected(context)){
    		Message msg=messageHandler.obtainMessage();
    		msg.what=codeEight;
    		messageHandler.sendMessage(msg);
    	}else if(UserInfoStore.loadUserInfo(context).getLoginType() != 3
    			&& ("".equals(personalInfo.getDrvlicense()) || "".equals(personalInfo.getDabh()))){
    		Message message=messageHandler.obtainMessage();
    		message.what=1243;
    		messageHandler.sendMessage(message);
    	}else{
    		String url=ApiUrls.findDriverViolationListUrl;
    		JSONObject jsonParam  = new JSONObject();
    		try{
    			// Type-3 users are identified by the stored "userId" and "drvlicense" preference
    			// values. Other users are identified by the phone, licence and archive number in
    			// personalInfo. Both kinds of request carry jkbj as the integer 0.
    			if(UserInfoStore.loadUserInfo(context).getLoginType()==3){
    				jsonParam.put("userId", UserInfoStore.getValue(context, "userId"));
    				jsonParam.put("jszh", UserInfoStore.getValue(context, "drvlicense"));
    			}else{
    				jsonParam.put("phoneNum", personalInfo.getPhoneNum());
    				jsonParam.put("jszh",  personalInfo.getDrvlicense());
    				jsonParam.put("dabh", personalInfo.getDabh());
    			}
    			jsonParam.put("jkbj", 0);

    			requestClient.send(url, jsonParam, new DriverViolationCallback(this));

    		}catch(Exception e){
    			NetworkUtils.showAlert(this, getResources().getString(R.string.connet_server_fail));
    			Log.e("PersonalMessagerActivity", "Exception: " + e.getMessage());
    		}
    	}
    }
  
    
   /**加载驾驶人信息*/   
  public void loadDriveLicenseRecords(){
	   // Fetches the driver record unless NetworkUtils.isConnected returns true, in which case
	   // codeEight is posted instead. Both login paths post message 121 and return early when
	   // either identifying value is the empty string. The type-3 check runs before any parameter
	   // is added. The other path adds its parameters first and only then checks.
	   if(NetworkUtils.isConnected(context)){
    		Message msg=messageHandler.obtainMessage();
    		msg.what=codeEight;
    		messageHandler.sendMessage(msg);
    	}else{
        	String url = ApiUrls.findDriverUrl;
        	JSONObject jsonParam  = new JSONObject();
            try{
            	if(UserInfoStore.loadUserInfo(context).getLoginType()==3){
            		if(("").equals(UserInfoStore.getValue(context, "userId"))
            				||("").equals(UserInfoStore.getValue(context, "drvlicense"))){
            			Message msg=messageHandler.obtainMessage();
            			msg.what=121;
            			messageHandler.sendMessage(msg);
            			return ;
            		}
            		jsonParam.put("userId", UserInfoStore.getValue(context, "userId"));
                	jsonParam.put("sfzmhm", UserInfoStore.getValue(context, "drvlicense"));
            	}else{
	            	// The sfzmhm parameter is filled from the licence number for both login types:
	            	// the stored "drvlicense" value or personalInfo.getDrvlicense().
	            	jsonParam.put("sfzmhm", personalInfo.getDrvlicense());
		            jsonParam.put("dabh", personalInfo.getDabh());
		            
		            if(("").equals(personalInfo.getDrvlicense()) || ("").equals(personalInfo.getDabh())){
		            	Message msg=messageHandler.obtainMessage();
		            	msg.what=121;
		            	messageHandler.sendMessage(msg);
		            	return ;
		            }
		            Log.d("l","personal ID: "+personalInfo.getIdno());
		            Log.d("l","dabh: "+personalInfo.getDabh());
            	}
            	// Only JSONException is caught. Any other exception raised while building or
            	// sending propagates to the caller, which is loadUserData during onCreate.
            	requestClient.send(url, jsonParam,new JsonBundleCallback(this));
            
            }catch (JSONException e) {
    			Log.e("l", "getDriveLicenseData() JSONException: "+e.getMessage());
            }
    	}
    }
  
  /**查询个人车辆信息*/
  public void loadVehicleFindRecords() { 
	  // The local requestClient hides the field of the same name inside this branch. Both come
	  // from ApiClient.getInstance().
	  if(NetworkUtils.isConnected(context)){
    		Message msg=messageHandler.obtainMessage();
    		msg.what=codeEight;
    		messageHandler.sendMessage(msg);
   }else{
	   ApiClient requestClient = ApiClient.getInstance();
		String url = ApiUrls.findVehicleUrl;
		JSONObject jsonParam  = new JSONObject();
		// A failure while building the parameters is only logged, and the send below still runs
		// with whatever was added before the failure. For example, a null chassis number makes the
		// second put throw, so the request goes out carrying only hphm.
		try {
			jsonParam.put("hphm", personalInfo.getHphm()==null?"":personalInfo.getHphm().toUpperCase());
			jsonParam.put("clsbdh", URLEncoder.encode(personalInfo.getClsbdh(), "utf-8"));
			jsonParam.put("fdjh", URLEncoder.encode(personalInfo.getFdjh(), "utf-8"));
			jsonParam.put("hpzl", personalInfo.getHpzl());
		} catch (Exception e) {
			Log.e("PersonalMessagerActivity", "getFindVehicle() JSONException: " + e.getMessage());
		}	
		requestClient.send(url, jsonParam,new JsonBundleErrorCallback(this));
   }
 }

  /**固定ListView高度*/
	public void fitListViewHeight(BaseAdapter listAdapter, ListView listView) {
		// Measures each row with a 0,0 spec, which is MeasureSpec.UNSPECIFIED, so each row reports
		// its natural height. The row heights are summed, and one divider is added between each
		// pair of rows. For example, three 40px rows with a 2px divider give 120 + 2 × 2 = 124px.
		// The rows come from the adapter passed in, but the divider count comes from
		// listView.getCount(), so callers pass the list's own adapter.
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listView.getCount() - 1));
		listView.setLayoutParams(params);
	}
	
	/**处理事件*/
	@Override
	public void onClick(View v) {
		// The seven section headers share one pattern. isShown decides the direction, and
		// expanding switches to the down arrow, the red header background, white title text and
		// the white or red icon. Collapsing restores the right arrow, the plain background, black
		// text and the default icon. isShown is false whenever an ancestor is hidden, so a header
		// inside a hidden parent always takes the expand branch.
		switch (v.getId()) {
		/** 退出个人信息页面关闭当前Activity */
		case R.id.back:
			Intent backIntent = new Intent();
			backIntent.putExtra("pInfo", personalInfo);
			// Result code 117 is the same value onActivityResult checks for on the edit request,
			// and the current personalInfo travels back under "pInfo".
			setResult(117, backIntent);
			finish();
			break;
		/** 注销账号 */
		case R.id.ib_logout:
			String title = "提示";
			String content = "您确定注销吗？";
			DialogUtils.showOkCancelDialog(title, content, this, new ExitDialogConfirmListener(this),
					new ExitDialogCancelListener(this));
			break;
		case R.id.rl_personal_info_title:
			if(personalInfoContent.isShown()){
				personalInfoContent.setVisibility(View.GONE);
				personalInfoArrow.setBackgroundResource(R.drawable.right_arrow);
  			  	personalInfoToggle.setBackgroundResource(R.drawable.line_shadow);
  			  	personalInfoTitle.setTextColor(Color.BLACK);
				personalInfoIcon.setImageResource(R.drawable.ic_section_title);
	 		}else{				 
	 			personalInfoContent.setVisibility(View.VISIBLE);
	 			personalInfoArrow.setBackgroundResource(R.drawable.down_arrow);
	 			personalInfoToggle.setBackgroundResource(R.drawable.line_shadow_red);
  			  	personalInfoTitle.setTextColor(Color.WHITE);	
  			  	personalInfoIcon.setImageResource(R.drawable.ic_section_title_white);
	  		}					
			break;
		case R.id.rl_violation_title:
			if(violationToggleContent.isShown()){
				violationToggleContent.setVisibility(View.GONE);
				violationToggleIcon.setBackgroundResource(R.drawable.right_arrow);
  			    violationToggle.setBackgroundResource(R.drawable.line_shadow);
  			    violationTitle.setTextColor(Color.BLACK);
  			    violationIcon.setImageResource(R.drawable.ic_section_title);
			}else{					 
				violationToggleContent.setVisibility(View.VISIBLE);	
				violationToggleIcon.setBackgroundResource(R.drawable.down_arrow);
  			  	violationToggle.setBackgroundResource(R.drawable.line_shadow_red);
  			  	violationTitle.setTextColor(Color.WHITE);	
  			  	violationIcon.setImageResource(R.drawable.ic_section_title_white);
	  		}						
			break;
		case R.id.rl_bind_info_title:
			if(bindInfoContent.isShown()){
				bindInfoContent.setVisibility(View.GONE);
				bindInfoIcon.setBackgroundResource(R.drawable.right_arrow);
  			    bindInfoToggle.setBackgroundResource(R.drawable.line_shadow);
  			    bindInfoTitle.setTextColor(Color.BLACK);
  			    bindIcon.setImageResource(R.drawable.ic_section_title);
			}else{					 
				bindInfoContent.setVisibility(View.VISIBLE);	
				bindInfoIcon.setBackgroundResource(R.drawable.down_arrow);
  			  	bindInfoToggle.setBackgroundResource(R.drawable.line_shadow_red);
  			  	bindInfoTitle.setTextColor(Color.WHITE);	
  			  	bindIcon.setImageResource(R.drawable.ic_section_title_white);
	  		}						
			break;
		case R.id.rl_vehicle_title:
			if(vehicleToggleContent.isShown()){
				vehicleToggleContent.setVisibility(View.GONE);
				vehicleToggleIcon.setBackgroundResource(R.drawable.right_arrow);
	  			vehicleToggle.setBackgroundResource(R.drawable.line_shadow);
	  			vehicleRecordIcon.setImageResource(R.drawable.ic_car_base_info);
	  			vehicleTitle.setTextColor(Color.BLACK);
	 		}else{					 
	 			vehicleToggleContent.setVisibility(View.VISIBLE);	
	 			vehicleToggleIcon.setBackgroundResource(R.drawable.down_arrow);
	 			vehicleToggle.setBackgroundResource(R.drawable.line_shadow_red);
  			  	vehicleRecordIcon.setImageResource(R.drawable.ic_car_base_info_red);
  			  	vehicleTitle.setTextColor(Color.WHITE);
	  		}					
			break;
		case R.id.rl_driver_title:
			if(driverToggleContent.isShown()){
				driverToggleContent.setVisibility(View.GONE);
				driverToggleIcon.setBackgroundResource(R.drawable.right_arrow);
  			    driverToggle.setBackgroundResource(R.drawable.line_shadow);
  			    driverRecordIcon.setImageResource(R.drawable.ic_car_driver_info);
  			    driverTitle.setTextColor(Color.BLACK);
			}else{					 
	 			driverToggleContent.setVisibility(View.VISIBLE);	
	 			driverToggleIcon.setBackgroundResource(R.drawable.down_arrow);
  			  	driverToggle.setBackgroundResource(R.drawable.line_shadow_red);
	  			driverRecordIcon.setImageResource(R.drawable.ic_car_driver_info_red);
  			  	driverTitle.setTextColor(Color.WHITE);	
	  		}						
			break; 
		case R.id.rl_vehicle_profile_title:
			if(vehicleRecordContent.isShown()){
				vehicleRecordContent.setVisibility(View.GONE);
				vehicleRecordArrow.setBackgroundResource(R.drawable.right_arrow);
	  			vehicleRecordRow.setBackgroundResource(R.drawable.line_shadow);
	  			vehicleRecordTitle.setTextColor(Color.BLACK);
	  			vehicleRecordToggleIcon.setImageResource(R.drawable.ic_vehicle_info_shouqi);
	 		}else{					 
	 			vehicleRecordContent.setVisibility(View.VISIBLE);	
	 			vehicleRecordArrow.setBackgroundResource(R.drawable.down_arrow);
	 			vehicleRecordRow.setBackgroundResource(R.drawable.line_shadow_red);
  			  	vehicleRecordTitle.setTextColor(Color.WHITE);
  			  	vehicleRecordToggleIcon.setImageResource(R.drawable.ic_vehicle_info_shouqi_red);
  			  	// The empty state is decided only when the section is expanded. Data that arrives
  			  	// while the section is open does not change which view is showing until the header
  			  	// is toggled again.
  			  	if(CommonUtils.isEmptyValue(businessList)||businessList.size()<=0){
  			  		vehicleRecordsContent.setVisibility(View.GONE);	
  			  		vehicleEmptyText.setVisibility(View.VISIBLE);	
  			  	}else{		
  			  		vehicleEmptyText.setVisibility(View.GONE);  
  			  		vehicleRecordsContent.setVisibility(View.VISIBLE);	  			   
  			  	}
	  		}					
			break;
		case R.id.rl_driver_profile_title:
			if(driverRecordContent.isShown()){
				driverRecordContent.setVisibility(View.GONE);
				driverRecordArrow.setBackgroundResource(R.drawable.right_arrow);
	  			driverRecordRow.setBackgroundResource(R.drawable.line_shadow);
	  			driverRecordTitle.setTextColor(Color.BLACK);
	  			driverRecordToggleIcon.setImageResource(R.drawable.ic_driver_info_shouqi);
	 		}else{					 
	 			driverRecordContent.setVisibility(View.VISIBLE);	
	 			driverRecordArrow.setBackgroundResource(R.drawable.down_arrow);
  			  	driverRecordRow.setBackgroundResource(R.drawable.line_shadow_red);
  			  	driverRecordTitle.setTextColor(Color.WHITE);
  			  	driverRecordToggleIcon.setImageResource(R.drawable.ic_driver_info_shouqi_red);
  			  	if(CommonUtils.isEmptyValue(driverApplyInfos)||driverApplyInfos.size()<=0){
  			  		driverRecordsContent.setVisibility(View.GONE);	
  			  		driverRecordEmptyText.setVisibility(View.VISIBLE); 			  	
  			  	}else{
  			  		driverRecordEmptyText.setVisibility(View.GONE);   	
	  			  	driverRecordsContent.setVisibility(View.VISIBLE);
  			  	}
	  		}					
			break;
		/** 编辑用户信息 */
		case R.id.rl_profile_edit:
			PersonalInfo info = UserInfoStore.loadUserInfo(context);
			// Type-3 users are sent to the car-management server setting screen with request code
			// 7, carrying their stored phone number. Other users go to the profile editor with
			// request code 117, but only when personalInfo is non-null. If neither applies,
			// nothing happens.
			if(info!=null&&info.getLoginType()==3){
				Intent intent=new Intent(this,ActivityCarManageServerSetting.class);
				intent.putExtra("phoneNum", UserInfoStore.loadUserInfo(context).getPhoneNum());
				startActivityForResult(intent,7);
			}else if(personalInfo != null){
				Intent intent=new Intent(context,EditMyInfoMiniActivity.class);
				intent.putExtra("pInfo", personalInfo);

				intent.putExtra("done", EEditPersonalInfo._update.getState());
				startActivityForResult(intent, 117);
			}
			break;
		/** 编辑用户信息 */
		case R.id.edit:
			// Opens the same editor as the non-type-3 path of rl_profile_edit, but without
			// checking the login type.
			if(personalInfo != null){
				Intent intent=new Intent(context,EditMyInfoMiniActivity.class);
				intent.putExtra("pInfo", personalInfo);

				intent.putExtra("done", EEditPersonalInfo._update.getState());
				startActivityForResult(intent, 117);
			}
			break;
		//查询记录	
		case R.id.tv_violation_query_his:
			// For type 3, the title depends on the footer's tag. A ModelBindVehicle tag, set by
			// addViolationViews for a vehicle footer, selects the vehicle title and is passed
			// along as "mb". Any other tag, including none, selects the driver title. For other
			// login types the tag strings set by addViolationViews choose the title, and
			// personalInfo is attached as "pInfo".
			Intent it = new Intent(context, HistoryActivity.class);
			if(UserInfoStore.loadUserInfo(context).getLoginType() == 3 ){
				if(v.getTag() instanceof ModelBindVehicle ){
					it.putExtra("title", "机动车违法信息");
					it.putExtra("mb", (ModelBindVehicle)v.getTag());
				}else{
					it.putExtra("title", "驾驶人违法信息");
				}
			}else{
				if("机动车违法".equals( v.getTag().toString())){
					it.putExtra("title", "机动车违法信息");
				}else if("驾驶人违法".equals( v.getTag().toString())){
					it.putExtra("title", "驾驶人违法信息");
				}
				it.putExtra("pInfo", personalInfo);	
			}
			startActivity(it);
			break;
		default:
			break;
		}
	}

  @Override
  protected void onActivityResult(int requestCode,int resultCode,Intent data){
  	super.onActivityResult(requestCode, resultCode, data);
  	// Only a result that returns from the 117 request with code 117 and a non-null intent is
  	// handled. The edited PersonalInfo is posted to the handler as message 117. Results from
  	// request 7 are passed to super and nothing more.
  	if(requestCode == 117 && resultCode == 117 && data!=null){
  		Message msg = messageHandler.obtainMessage();
  		msg.what = 117;
  		msg.obj = data.getSerializableExtra("pInfo");
  		messageHandler.sendMessage(msg);
  	}
  } 

  /**重写back键*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Mirrors the back button: finishes with result 117 and the current personalInfo.
		// super.onKeyDown is still called for every key, including back.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			Intent backIntent = new Intent();
			backIntent.putExtra("pInfo", personalInfo);
			setResult(117, backIntent);
			finish();
		}
	return super.onKeyDown(keyCode, event);
	}

	/**
	 * Resets the status text and drops the plate, list and violation adapters so they can be
	 * rebuilt. Each violation list is cleared only when its adapter is non-null, and that list
	 * must then also be non-null.
	 */
	void clearResults() {
		statusText.setText("");
		if(listAdapter  != null ){
			listAdapter.clear();
			fitListViewHeight(listAdapter, plateListView);
			listAdapter = null;
		}
		if(plateAdapter != null){
			plateAdapter.clear();
			plateAdapter=null;
		}
		if(vehicleViolationAdapter != null){
			vehicleViolations.clear();
			// An empty list with a null car adds no rows here. A footer is appended only when
			// showDriverViolationButton is true. This call adds views and does not remove the
			// container's existing children.
			addViolationViews(vehicleViolationContainer, vehicleViolations, null);
			vehicleViolationAdapter = null;
		}
		if(driverViolationAdapter != null){
			driverViolations.clear();
			addViolationViews(driverViolationContainer, driverViolations, null);
			driverViolationAdapter = null;
		}
	}
	
	/**
	 * Appends one inflated row per violation to container. For a type-3 user with a car, a plate
	 * title row goes first, and a footer linking to the query history goes last. With car null,
	 * each row shows the payment flag jkbj. With a car, it shows the handling flag clbj. Any
	 * exception is logged, and rows not yet added are skipped.
	 */
	public void addViolationViews(LinearLayout container, List<ViolationModel> data,ModelBindVehicle car) {
		try {
			if (car != null && UserInfoStore.loadUserInfo(context).getLoginType() == 3) {
				View itemView = inflater.inflate(R.layout.item_violation_title, null);
				TextView tv = (TextView) itemView.findViewById(R.id.tv_hphm);
				tv.setText("粤" + car.hphm);
				container.addView(itemView);
			}

			for (int i = 0; i < data.size(); i++) {
				View itemView = null;
				ItemViewHolder holder = null;
				if (null == holder) {
					// holder is null at this point on every pass, so each row gets a fresh view
					// and ItemViewHolder, with the holder stored as the view's tag.
					holder = new ItemViewHolder(this);
					itemView = LayoutInflater.from(context).inflate(R.layout.listview_item_violation_section, null);
					holder.checkView = (TextView) itemView.findViewById(R.id.listview_item_checkbox);
					holder.dateText = (TextView) itemView.findViewById(R.id.tv_date);
					holder.placeText = (TextView) itemView.findViewById(R.id.tv_local);
					holder.timeText = (TextView) itemView.findViewById(R.id.tv_wf_code);
					holder.agencyText = (TextView) itemView.findViewById(R.id.violation_info);
					holder.statusText = (TextView) itemView.findViewById(R.id.listview_item_code);// 处理标志
					holder.behaviorText = (TextView) itemView.findViewById(R.id.tv_wfxw);
					holder.fineText = (TextView) itemView.findViewById(R.id.tv_fine);
					// 将holder作为itemView的tag，便于以后再次引用
					itemView.setTag(holder);
				} else {
					holder = (ItemViewHolder) itemView.getTag();
				}
				if (data != null) {
					if (data.get(i) != null) {
						holder.placeText.setText(data.get(i).getWfdz());
						holder.timeText.setText(data.get(i).getWfsj());
						if (data.get(i).getCljgmc() != null ) {
							holder.agencyText.setText(data.get(i).getCljgmc());
						}
						if(data.get(i).getFkje() != null){
							// The fine amount is wrapped as "罚款金额 N 元". For example, a getFkje of
							// "200" is displayed as "罚款金额 200 元". The text is left unset when the
							// amount is null.
							holder.fineText.setText("罚款金额 "+ data.get(i).getFkje()+" 元");
						}
						holder.behaviorText.setText(data.get(i).getWfxw());

						if (null == car) {
							// 用户
							if ("0".equals(data.get(i).getJkbj())) {
								holder.statusText.setText("未交款");
							} else {
								holder.statusText.setText("已交款");
							}
						} else {
							// 车主
							if ("0".equals(data.get(i).getClbj())) {
								holder.statusText.setText("未处理");
							} else {
								holder.statusText.setText("已处理");
							}
						}
					}
				}
				
				// The same flag chosen above sets the style. A settled row gets blue text. A "0"
				// row gets red underlined text and an EmptyClickListener. For example, with car
				// null and jkbj "0", the row shows "未交款" in red with an underline.
				if(null == car ? !"0".equals(data.get(i).getJkbj()) : !"0".equals(data.get(i).getClbj())){
					holder.statusText.setTextColor(Color.BLUE);
				}else{	
				holder.statusText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG ); 
				holder.statusText.setTextColor(Color.RED);
				holder.statusText.setOnClickListener(new EmptyClickListener(this));
				}
				container.addView(itemView);
			}
			
			if (car != null ) {
				View footerView = inflater.inflate(R.layout.listview_footer_violation, null);
				TextView footerTV = (TextView)footerView.findViewById(R.id.tv_violation_query_his);
				// The footer's tag is what onClick reads later. Type 3 gets the ModelBindVehicle
				// itself, and other types get the string "机动车违法".
				if(UserInfoStore.loadUserInfo(context).getLoginType() == 3){
					footerTV.setTag(car);
				}else{
					footerTV.setTag("机动车违法" );
				}
				
				footerTV.setOnClickListener(this);
				container.addView(footerView);
			} else if (showDriverViolationButton) {
				View footerView = inflater.inflate(R.layout.listview_footer_violation, null);
				TextView footerTV = (TextView)footerView.findViewById(R.id.tv_violation_query_his);
				// For type 3 the driver footer has no tag. onClick's type-3 branch treats that as
				// the driver case.
				if (UserInfoStore.loadUserInfo(context).getLoginType() != 3) {
					footerTV.setTag("驾驶人违法" );
				}
				footerTV.setOnClickListener(this);
				container.addView(footerView);
			}
		} catch (Exception e) {
			Log.e("===", "e: " + e.getMessage());
			e.printStackTrace();
		}

	}

	/**
	 * Posts the account to the bound-licence endpoint only when NetworkUtils.isConnected returns
	 * false. Otherwise the method does nothing and posts no message.
	 */
	void loadBoundDrivers(String loginName){
		if (!(NetworkUtils.isConnected(context))) {
			try {
				JSONObject jsonParam = new JSONObject();
				jsonParam.put("account", loginName);
				requestClient.post(ApiUrls.findBindDrvlicenseUrl, jsonParam, new DriverLicenseModelCallback(this));
			} catch (Exception e) {
				Log.e("===", "加载绑定驾驶证失败： " + e.getMessage());
			}
		}
	}
	
	/**
	 * Follows the same pattern as loadBoundDrivers, but takes the account from the stored user
	 * info and uses the bound-vehicle endpoint.
	 */
	void loadBoundVehicles(){
		if (!(NetworkUtils.isConnected(context))) {
			try {
				JSONObject jsonParam = new JSONObject();
				jsonParam.put("account",  UserInfoStore.loadUserInfo(context).getAccount());
				requestClient.post(ApiUrls.findBindVehicleUrl, jsonParam, new BoundVehicleListCallback(this));
			} catch (Exception e) {
				Log.e("===", "获取绑定机动车列表失败： " + e.getMessage());
			}
		}
	}
	
	/**
	 * Requests violations for one bound vehicle. The parameters match loadPlateInfo's, but come
	 * from the car's public fields, are not URL-encoded, and keep the plate's case, and userId
	 * replaces phoneNum. The car is handed to MotorVehicleViolationCallback together with the
	 * activity.
	 */
	public void bindVehicle(ModelBindVehicle car) {
    	 if(NetworkUtils.isConnected(context)){
     		Message msg=messageHandler.obtainMessage();
     		msg.what=codeEight;
     		messageHandler.sendMessage(msg);
     	}else{  		
     		String url=ApiUrls.findVehicleViolationListUrl;   					
     		JSONObject jsonParam  = new JSONObject();
     		try{
     			jsonParam.put("userId", UserInfoStore.getValue(context, "userId"));
     			jsonParam.put("hpzl", car.hpzl);
     			jsonParam.put("hphm", car.hphm);
     			jsonParam.put("clsbdh", car.clsbdh);
     			jsonParam.put("fdjh", car.fdjh);
     			jsonParam.put("clbj", "0");
     			TelephonyManager telManager=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
     			jsonParam.put("identifyNo",telManager.getDeviceId());
     			jsonParam.put("flag", "2");

     			requestClient.post(url, jsonParam,new MotorVehicleViolationCallback(this, car));					    			
     		}catch(Exception e){
     			Log.e("PersonalMessagerActivity", "Exception: " + e.getMessage());
     			NetworkUtils.showAlert(this, getResources().getString(R.string.connet_server_fail));
     		}   		
     	}
	}

	/**
	 * Unlike the lookups above, this request is not gated on NetworkUtils.isConnected. It reads
	 * the "account" value through the application context.
	 */
	void loadBusinessProgress(){
		try {
			JSONObject jsonParam = new JSONObject();
			jsonParam.put("account",UserInfoStore.getValue(getApplicationContext(), "account"));
			requestClient.post(ApiUrls.findApplyInfoListUrl, jsonParam, new ApplyInfoCallback(this));
		} catch (Exception e) {
			Log.e("===","加载业务办理进度失败：" + e.getMessage());
		}
	}
	
	/**
	 * The ywbh parameter carries the stored "idno" preference value.
	 */
	void loadBusinessProgressByIdno() {
		try {
			JSONObject jsonParam = new JSONObject();
			jsonParam.put("ywbh", UserInfoStore.getValue(getApplicationContext(), "idno"));
			requestClient.post(ApiUrls.queryApplyProgress4Url, jsonParam,new QueryProgressCallback(this));
		} catch (Exception e) {
			Log.e("===", "加载业务办理进度失败：" + e.getMessage());
		}
	}

	/** 按受理号查询护照办理信息 */
	final void queryPassportBySerialNo(String serialNo) {
		// Posts the receipt number as "slh" to the passport query-by-receipt service. The service
		// base comes from ServerSetting.address. Only JSONException is caught and logged.
		this.serialNo = serialNo;
		JSONObject jObject = new JSONObject();
		try {
			jObject.put("slh", serialNo);
			ApiClient.getInstance().post(ServerSetting.address("http://203.0.113.10:10080") + "/itms-api/services/passportQueryService/queryBySlh", jObject,
					new QueryHzCallback(this));
		} catch (JSONException e) {
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Requests the real-name info records for the stored userId with catalogy "2". onCreate calls
	 * this before it reads the intent or binds the views. Any exception is only printed.
	 */
	private void loadCatalogInfo() {
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("userId", UserInfoStore.getValue(this, "userId"));
            jsonParam.put("catalogy", "2");
            ApiClient.getInstance().post(ApiUrls.findPersonalRealInfoUrl,
                    jsonParam, new PersonRealInfoCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 长度为15或18位时按身份证号查询，否则按姓名查询 */
    void queryPassport(String hzCard, String name) {
        // The length alone picks the field. Exactly 15 or 18 characters is sent as an ID number in
        // "sfz", and anything else as a name in "xm". For example, "张三" has length 2 and goes in
        // "xm". The value is URL-encoded as UTF-8. If encoding fails it is only logged, and the
        // request is still posted carrying just "clbh".
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("clbh", hzCard);
            try {
                if (name.length() == 18 || name.length() == 15) {
                    jObject.put("sfz", URLEncoder.encode(name, "utf-8"));
                } else {
                    jObject.put("xm", URLEncoder.encode(name, "utf-8"));
                }
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
                Log.e("Exception", "Exception：" + e1.getMessage());
            }

            ApiClient.getInstance().post(ServerSetting.address("http://203.0.113.10:10080") + "/itms-api/services/passportQueryService/query", jObject,
                    new HzInfoListCallback(this));
        } catch (JSONException e) {
            Log.e("Exception", "Exception：" + e.getMessage());
            e.printStackTrace();
        }
    }
}
