/*
 * Screen listing traffic business items in two pages, a vehicle page and a driving-licence page,
 * chosen by a radio group. Both pages are inflated from their own layouts into separate scroll
 * views and reuse the same row ids. onClick logs a user action for each row. On the licence page
 * it then asks the server through checkWebBusiness whether the item can be done online. On the
 * vehicle page it fills the shared intent aimed at ActivityBusinessMustKnow and goes on according
 * to the car_count launch extra. Requests go through ApiClient.postAsync with callback objects,
 * user messages are posted through a Handler, and the screen must run as a child of a
 * CarManageServerMainActivity2, which initViews calls back.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityBusinessMustKnow;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.emodle.EJSZBussiness;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.model.emodle.EWBBussinessType;
import com.talvirio.trafficpolice.model.emodle.EjdcSerialNumber;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.DialogFactory;
import com.talvirio.trafficpolice.widget.ValueItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrafficBusinessTransact extends BaseActivity implements View.OnClickListener {
	@Override protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.carmanageservice_trafficbusiness);
		// context must be set before the next line, because LayoutInflater.from uses it and
		// initViews relies on both.
		this.context = this;
		this.setTitle("业务办理");
		this.inflater = LayoutInflater.from(this.context);
		this.initViews();
	}
	
	/**
	 * Every row on both pages is wired to this activity's onClick. Because both layouts use the
	 * same ids, onClick cannot tell the pages apart by id and checks drivingLicenseRadio instead.
	 */
	void initViews(){
		ImageView iv_should_know = (ImageView) this.findViewById(R.id.carmanageservice_mustknow_btn);
		// The icon is scaled to 60% and given a click listener, then hidden with GONE right away.
		iv_should_know.setImageBitmap(this.loadScaledBitmap(R.drawable.icon_car_manage_must_know));
		iv_should_know.setOnClickListener(this);
		iv_should_know.setVisibility(View.GONE);
		
		this.modeGroup = (RadioGroup) this.findViewById(R.id.transact_mode_group);
		RadioGroup.OnCheckedChangeListener toggleListener = new ToggleRadioCheckedListener(this);
		this.modeGroup.setOnCheckedChangeListener(toggleListener);
		// The checked state of this radio is what onClick and checkWebBusiness use to decide which
		// page is active.
		this.drivingLicenseRadio = (RadioButton) this.findViewById(R.id.transact_mode_jsz_radio);
		
		this.scrollPage1 = (ScrollView) this.findViewById(R.id.transact_jdc_page);
		this.scrollPage2 = (ScrollView) this.findViewById(R.id.transact_jsz_page);
		
		View contentView = inflater.inflate(R.layout.carmanageservice_trafficbusiness_jdc, null);
		this.fineRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_fine_row);
		this.fineRow.setOnClickListener(this);
		this.licenseRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_license_row);
		this.licenseRow.setOnClickListener(this);
		this.licenseRenewRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_renew_row);
		this.licenseRenewRow.setOnClickListener(this);
		this.plateRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_plate_row);
		this.plateRow.setOnClickListener(this);
		this.plateChangeRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_change_plate_row);
		this.plateChangeRow.setOnClickListener(this);
		this.tempPlateRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_distinternplate_row);
		this.tempPlateRow.setOnClickListener(this);
		this.registrationRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_register_row);
		this.registrationRow.setOnClickListener(this);
		this.inspectionRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_inspect_row);
		this.inspectionRow.setOnClickListener(this);
		this.entrustRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_entrust_row);
		this.entrustRow.setOnClickListener(this);
		this.contactRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_query_contact_row);
		this.contactRow.setOnClickListener(this);
		this.scrollPage1.addView(contentView);
		
		// contentView is reused for the second page; the first page's view is already attached to
		// scrollPage1.
		contentView = inflater.inflate(R.layout.carmanageservice_trafficbusiness_jsz, null);
		this.altLicenseRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_license_row);
		this.altLicenseRow.setOnClickListener(this);
		this.altPlateChangeRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_change_plate_row);
		this.altPlateChangeRow.setOnClickListener(this);
		this.altTempPlateRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_distinternplate_row);
		this.altTempPlateRow.setOnClickListener(this);
		this.altLicenseRenewRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_renew_row);
		this.altLicenseRenewRow.setOnClickListener(this);
		this.altPlateRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_plate_row);
		this.altPlateRow.setOnClickListener(this);
		this.altInspectionRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_inspect_row);
		this.altInspectionRow.setOnClickListener(this);
		this.altRegistrationRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_register_row);
		this.altRegistrationRow.setOnClickListener(this);
		this.altContactRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_query_contact_row);
		this.altContactRow.setOnClickListener(this);
		this.altEntrustRow = (RelativeLayout) contentView.findViewById(R.id.vehicle_entrust_row);
		this.altEntrustRow.setOnClickListener(this);
		this.scrollPage2.addView(contentView);
		
		this.helpButton = (ImageButton) this.findViewById(R.id.car_manage_service_setting_btn);
		this.helpButton.setOnClickListener(new HideAndSubmitClickListener(this));
		// getParent returns the hosting activity only when this one runs as a child. A standalone
		// launch gives null and the next call throws, and any other parent type fails the cast.
		CarManageServerMainActivity2 activity = (CarManageServerMainActivity2) this.getParent();
		activity.initServiceButtons(this);
	}
	
	/**
	 * Id of the last clicked row, set in onClick and passed to checkWebBusiness as itemId.
	 */
	int viewId;
	/**
	 * Online-business code of the last licence-page click, sent as bizId.
	 */
	String bizCode;
	/**
	 * Sent as hpzl and hphm by checkWebBusiness, but only for vehicle-type checks.
	 */
	private String plateType,plateNumber;
	ModelBindDrvlicense bindLicense;
	/**
	 * Created only while null, so whichever request runs first sets the dialog's message text and
	 * later requests reuse that dialog.
	 */
	ProgressDialog progressDialog;
	ImageButton helpButton;
	/**
	 * Last view passed to onClick.
	 */
	View clickedView;
	/**
	 * Shared by both popup methods. showMustKnowPopup always replaces it, while showBindPopup
	 * builds one only while it is null and otherwise reshows whatever is stored.
	 */
	PopupWindow popupWindow;
	View popupView;
	View popupItem1, popupItem2, popupItem3, popupItem4;
	ImageButton popupCloseButton;
	Context context;
	private RadioGroup modeGroup; 
	RadioButton drivingLicenseRadio;
	ScrollView scrollPage1, scrollPage2;
	private LayoutInflater inflater;
	private RelativeLayout fineRow, licenseRow, licenseRenewRow, plateRow, plateChangeRow;
	private RelativeLayout tempPlateRow, registrationRow, inspectionRow, entrustRow, contactRow, altEntrustRow;
	
	private RelativeLayout altLicenseRow, altPlateChangeRow, altTempPlateRow, altLicenseRenewRow;
	private RelativeLayout altPlateRow, altInspectionRow, altRegistrationRow, altContactRow;
	private final int codeOne = 1,codeSix = 6,codeSeven = 7,codeFour = 4;
	/**
	 * itemId values checked in checkWebBusiness; any of 9, 16, 17, 18 or 19 forces the licence
	 * bizType whatever the radio state.
	 */
	public final int codeNine = 9,codeSixteen = 16,codeSeventeen = 17,codeEighteen = 18,codeNineteen = 19;
	@Override public void onClick(View view) {
		this.clickedView = view;
		this.viewId = view.getId();
		// getIntent returns the activity's own launch intent, so the extras and class set here
		// stay on it between clicks; tv_title, motorVehicleNetDoType and biztype are overwritten
		// on each vehicle-page click.
		this.intent = this.getIntent();
		this.intent.setClass(this, ActivityBusinessMustKnow.class);
		//驾驶证页检验网办；机动车页按绑定车辆数car_count处理：-1查询列表，0提示绑定，大于0直接进入
		switch (view.getId()){
		case R.id.carmanageservice_mustknow_btn://必读
			// This case only logs the action; it opens nothing.
			userActionLogger.postUserAction(EUserAction._98116009.getNumber());
			break;
			
		// Only the vehicle page looks up a view with this id, and both radio states open the same
		// fine menu.
		case R.id.vehicle_fine_row://缴纳罚款
			this.showFineDialog();
			break;
			
		case R.id.vehicle_license_row:
			if(this.drivingLicenseRadio.isChecked()){
				userActionLogger.postUserAction(EUserAction._98116028.getNumber());
				bizCode = EJSZBussiness._BLJSZ.getCode();
				// viewId here is the row's resource id, passed on as itemId for the bizType
				// choice.
				this.checkWebBusiness(viewId, bizCode);
			}else{
				userActionLogger.postUserAction(EUserAction._98116013.getNumber());
				this.intent.putExtra("tv_title",EjdcSerialNumber._code_1.getDescription());
				this.intent.putExtra("motorVehicleNetDoType","bulingxsz");
				this.intent.putExtra("biztype",EjdcSerialNumber._code_1.getCode());
				// car_count defaults to -1 when absent, so the vehicle list is queried. A negative
				// value other than -1 matches no branch, so the click only logs and fills extras.
				// For example, car_count -2 leads to nothing being opened.
				if(this.getIntent().getIntExtra("car_count", -1)==-1){
					this.queryMotorVehicleList();
				}else if(this.getIntent().getIntExtra("car_count", -1)==0){
					this.showBindPopup(view);
				}else if(this.getIntent().getIntExtra("car_count", -1)>0){
					this.startActivity(intent);
				}
			}
			break;
			
		case R.id.vehicle_renew_row:
			if(this.drivingLicenseRadio.isChecked()){
				userActionLogger.postUserAction(EUserAction._98116029.getNumber());
				bizCode = EJSZBussiness._YXQM.getCode();
				this.checkWebBusiness(viewId, bizCode);
			}else{
				userActionLogger.postUserAction(EUserAction._98116014.getNumber());
				this.intent.putExtra("tv_title",EjdcSerialNumber._code_2.getDescription());
				this.intent.putExtra("motorVehicleNetDoType","huanlingxsz");
				this.intent.putExtra("biztype",EjdcSerialNumber._code_2.getCode());
				if(this.getIntent().getIntExtra("car_count", -1)==-1){
					this.queryMotorVehicleList();
				}else if(this.getIntent().getIntExtra("car_count", -1)==0){
					this.showBindPopup(view);
				}else if(this.getIntent().getIntExtra("car_count", -1)>0){
					this.startActivity(intent);
				}
			}
			break;
			
		case R.id.vehicle_plate_row:
			if(this.drivingLicenseRadio.isChecked()){
				userActionLogger.postUserAction(EUserAction._98116030.getNumber());
				bizCode = EJSZBussiness._DDGDNL.getCode();
				this.checkWebBusiness(viewId, bizCode);
			}else{
				userActionLogger.postUserAction(EUserAction._98116015.getNumber());
				this.intent.putExtra("tv_title",EjdcSerialNumber._code_3.getDescription());
				this.intent.putExtra("motorVehicleNetDoType","bulinghp");
				this.intent.putExtra("biztype",EjdcSerialNumber._code_3.getCode());
				if(this.getIntent().getIntExtra("car_count", -1)==-1){
					this.queryMotorVehicleList();
				}else if(this.getIntent().getIntExtra("car_count", -1)==0){
					this.showBindPopup(view);
				}else if(this.getIntent().getIntExtra("car_count", -1)>0){
					this.startActivity(intent);
				}
			}
			break;
			
		case R.id.vehicle_change_plate_row:
			if(this.drivingLicenseRadio.isChecked()){
				userActionLogger.postUserAction(EUserAction._98116031.getNumber());
				bizCode = EJSZBussiness._ZYJD.getCode();
				this.checkWebBusiness(viewId, bizCode);
			}else{
				userActionLogger.postUserAction(EUserAction._98116016.getNumber());
				this.intent.putExtra("tv_title",EjdcSerialNumber._code_4.getDescription());
				this.intent.putExtra("motorVehicleNetDoType","huanlinghp");
				this.intent.putExtra("biztype",EjdcSerialNumber._code_4.getCode());
				if(this.getIntent().getIntExtra("car_count", -1)==-1){
					this.queryMotorVehicleList();
				}else if(this.getIntent().getIntExtra("car_count", -1)==0){
					this.showBindPopup(view);
				}else if(this.getIntent().getIntExtra("car_count", -1)>0){
					this.startActivity(intent);
				}
			}
			break;
			
		case R.id.vehicle_distinternplate_row://申请临时牌证
			if(this.drivingLicenseRadio.isChecked()){
				userActionLogger.postUserAction(EUserAction._98116032.getNumber());
				bizCode = EJSZBussiness._ZRHZ.getCode();
				this.checkWebBusiness(viewId, bizCode);
			}else{
				// Unlike the other vehicle items, the temporary-plate item skips the car_count
				// check and always opens the next screen directly.
				userActionLogger.postUserAction(EUserAction._98116011.getNumber());
				this.intent.putExtra("tv_title",EjdcSerialNumber._code_5.getDescription());
				this.intent.putExtra("motorVehicleNetDoType","spLinShiHP");
				this.intent.putExtra("biztype",EjdcSerialNumber._code_5.getCode());
				startActivity(intent);
			}
			break;
			
		case R.id.vehicle_register_row:
			if(this.drivingLicenseRadio.isChecked()){
				userActionLogger.postUserAction(EUserAction._98116033.getNumber());
				bizCode = EJSZBussiness._XXBG.getCode();
				this.checkWebBusiness(viewId, bizCode);
			}else{
				userActionLogger.postUserAction(EUserAction._98116017.getNumber());
				this.intent.putExtra("tv_title",EjdcSerialNumber._code_6.getDescription());
				this.intent.putExtra("motorVehicleNetDoType","hlDengJiZS");
				this.intent.putExtra("biztype",EjdcSerialNumber._code_6.getCode());
				if(this.getIntent().getIntExtra("car_count", -1)==-1){
					this.queryMotorVehicleList();
				}else if(this.getIntent().getIntExtra("car_count", -1)==0){
					this.showBindPopup(view);
				}else if(this.getIntent().getIntExtra("car_count", -1)>0){
					this.startActivity(intent);
				}
			}
			break;
			
		case R.id.vehicle_inspect_row:
			if(this.drivingLicenseRadio.isChecked()){
				userActionLogger.postUserAction(EUserAction._98116034.getNumber());
				bizCode = EJSZBussiness._SHHZ.getCode();
				this.checkWebBusiness(viewId, bizCode);
			}else{
				userActionLogger.postUserAction(EUserAction._98116018.getNumber());
				this.intent.putExtra("tv_title",EjdcSerialNumber._code_7.getDescription());
				this.intent.putExtra("motorVehicleNetDoType","bhLingHGBZ");
				this.intent.putExtra("biztype",EjdcSerialNumber._code_7.getCode());
				if(this.getIntent().getIntExtra("car_count", -1)==-1){
					this.queryMotorVehicleList();
				}else if(this.getIntent().getIntExtra("car_count", -1)==0){
					this.showBindPopup(view);
				}else if(this.getIntent().getIntExtra("car_count", -1)>0){
					this.startActivity(intent);
				}
			}
			break;
			
		case R.id.vehicle_entrust_row:
			if(this.drivingLicenseRadio.isChecked()){
				userActionLogger.postUserAction(EUserAction._98116035.getNumber());
				bizCode = EJSZBussiness._TJSTTJ.getCode();
				this.checkWebBusiness(viewId, bizCode);
			}else{
				userActionLogger.postUserAction(EUserAction._98116012.getNumber());
				this.intent.putExtra("tv_title",EjdcSerialNumber._code_8.getDescription());
				this.intent.putExtra("motorVehicleNetDoType","weiTuoHeFaJYHGBZ");
				this.intent.putExtra("biztype",EjdcSerialNumber._code_8.getCode());
				if(this.getIntent().getIntExtra("car_count", -1)==-1){
					this.queryMotorVehicleList();
				}else if(this.getIntent().getIntExtra("car_count", -1)==0){
					this.showBindPopup(view);
				}else if(this.getIntent().getIntExtra("car_count", -1)>0){
					this.startActivity(intent);
				}
			}
			break;
			
		case R.id.vehicle_query_contact_row:
			if(this.drivingLicenseRadio.isChecked()){
				userActionLogger.postUserAction(EUserAction._98116036.getNumber());
				bizCode = EJSZBussiness._BGLXFS.getCode();
				this.checkWebBusiness(viewId, bizCode);
			}else{
				userActionLogger.postUserAction(EUserAction._98116010.getNumber());
				this.intent.putExtra("tv_title",EjdcSerialNumber._code_9.getDescription());
				this.intent.putExtra("motorVehicleNetDoType","bgsyrLianXifs");
				this.intent.putExtra("biztype",EjdcSerialNumber._code_9.getCode());
				if(this.getIntent().getIntExtra("car_count", -1)==-1){
					this.queryMotorVehicleList();
				}else if(this.getIntent().getIntExtra("car_count", -1)==0){
					this.showBindPopup(view);
				}else if(this.getIntent().getIntExtra("car_count", -1)>0){
					this.startActivity(intent);
				}
			}
			break;
		}
	}

	/**
	 * Built on first use and then reused; later calls only show it again.
	 */
	void showBindPopup(View view){
		if(this.popupWindow==null){
			this.popupView = this.getLayoutInflater().inflate(R.layout.common_bind_car_dailog_layout, null);
			this.popupWindow = new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// The popup gets an empty BitmapDrawable background.
			this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			Button bindButton = (Button) this.popupView.findViewById(R.id.car_manage_bind_btn_ok_qiangzhi);
			bindButton.setText("绑定");
			bindButton.setOnClickListener(new BindMotorVehicleClickListener(this));
			Button cancelButton = (Button) this.popupView.findViewById(R.id.car_manage_bind_btn_cancel);
			cancelButton.setText("取消");
			cancelButton.setOnClickListener(new DismissDialogClickListener(this));
		}
		// Centred over the window that the clicked view belongs to.
		this.popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}
	
	/***
	 * 查询机动车列表
	 */
	public void queryMotorVehicleList(){
		// When offline, only a message is posted through the handler and no request is made.
		if(NetworkUtils.isNetworkUnavailable(getApplicationContext())){
			this.showMessage("网络出现异常，请检查您的网络");
		}else{
			if(this.progressDialog==null){
				this.progressDialog = ProgressDialog.show(this, null, "正在加载,请稍后...", true, false);
			}
			try{
				JSONObject param = new JSONObject();
				// The account comes from the stored user info; the progress dialog above is
				// already shown when this runs.
				String account = UserInfoStore.loadUserInfo(TrafficBusinessTransact.this.getApplicationContext()).getAccount();
				param.put("account", account);
				ApiClient apiClient = ApiClient.getInstance();
				
				// The reply is handled by BoundVehicleListCallback, which is given this activity
				// and the same client.
				apiClient.postAsync(ApiUrls.findBindVehicleUrl, param, new BoundVehicleListCallback(this, apiClient));
			}catch(Exception e){
				// Errors while building or sending the request are logged and reported with the
				// common error string.
				Log.e("===", "获取绑定机动车列表失败： "+e.getMessage());
				this.showMessage(this.getResources().getString(R.string.common_error));
			}
		}
	}
	
	/**
	 * Wraps any object as a what=1 message for handler. Because the handler is created with the
	 * activity on the main thread, the message is handled there.
	 */
	public void showMessage(Object message){
		Message msg = this.handler.obtainMessage();
		msg.what = 1;
		msg.obj = message;
		this.handler.sendMessage(msg);
	}
	
	/**
	 * Created as a field initializer, so it exists before onCreate runs.
	 */
	Handler handler = new TrafficBusinessHandler(this);
	
	/**
	 * Decodes a raw resource and returns a copy scaled by 0.6 on each side, filtered; for example,
	 * a 100x50 image becomes 60x30.
	 */
	public Bitmap loadScaledBitmap(int resId){//按0.6比例缩放图片
		InputStream stream = this.getResources().openRawResource(resId);
		BitmapDrawable bd;
		try{
			bd = new BitmapDrawable(stream);
		}finally{
			try{
				// The stream is closed even if decoding throws; a close failure is only logged.
				stream.close();
			}catch(IOException e){
				Log.e("===", "关闭资源流失败： "+e.getMessage());
			}
		}
		Bitmap bitmap = bd.getBitmap();
		int bmpWidth  = bitmap.getWidth();
		int bmpHeight = bitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(0.6f, 0.6f );
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
		return bitmap;
	}
	
	/** 检验网办 */
	public void checkWebBusiness(int itemId,String wbbizId){
		if(NetworkUtils.isNetworkUnavailable(getApplicationContext())){
			this.showMessage("网络出现异常，请检查您的网络");
		}else{
			if(this.progressDialog==null){
				this.progressDialog = ProgressDialog.show(this, null, "正在检验网办,请稍后...", true, false);
			}
			try{
				JSONObject param = new JSONObject();
				String wbidIwillShow = wbbizId;
				param.put("bizId", wbidIwillShow);
				// The identity number and user id are read from stored user values under the keys
				// idno and userId.
				String sfzmhm = UserInfoStore.getValue(this.getApplicationContext(), "idno");
				param.put("sfzmhm", sfzmhm);
				String userId = UserInfoStore.getValue(this.getApplicationContext(), "userId");
				param.put("userId", userId);
				// A licence bizType with no plate fields is chosen when itemId is 9, 16, 17, 18 or
				// 19, or when the licence radio is checked. Otherwise the vehicle bizType is used,
				// along with hpzl and hphm.
				if(itemId == codeNine || itemId == codeSixteen || itemId == codeSeventeen || itemId == codeEighteen || itemId == codeNineteen){
					param.put("bizType", EWBBussinessType._JSZ.getCode());
				}else{
					if(this.drivingLicenseRadio.isChecked()){
						param.put("bizType", EWBBussinessType._JSZ.getCode());
					}else{
						param.put("bizType", EWBBussinessType._JDC.getCode());
						param.put("hpzl",this.plateType);
						param.put("hphm", this.plateNumber);
					}
				}
				ApiClient apiClient = ApiClient.getInstance();
				// The reply goes to OnlineServiceCheckCallback along with itemId, so the callback
				// knows which row was clicked.
				apiClient.postAsync(ApiUrls.checkOfficeConstraintUrl, param, new OnlineServiceCheckCallback(this, apiClient, itemId));
			}catch(Exception e){
				// Errors here are only logged; unlike queryMotorVehicleList, no message is posted.
				Log.e("===", "检验网办失败： "+e.getMessage());
			}
		}
	}
	
	/**
	 * Builds a new popup on every call, replacing popupWindow and popupView. It also points the
	 * shared launch intent at ActivityBusinessMustKnow so the button listeners can use it.
	 */
	void showMustKnowPopup(View view){
		this.popupView = this.getLayoutInflater().inflate(R.layout.carmanageservice_mustknow_layout, null);
		this.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.popupItem1 = this.popupView.findViewById(R.id.popup_item_checkvilover_title);
		this.popupItem2 = this.popupView.findViewById(R.id.popup_item_checkonlinebuss_title);
		this.popupItem3 = this.popupView.findViewById(R.id.popup_item_busssearch_title);
		this.popupItem4 = this.popupView.findViewById(R.id.popup_item_register_title);
		this.popupCloseButton = (ImageButton) this.popupView.findViewById(R.id.mustknow_close_btn);
		ImageButton btn1 = (ImageButton) this.popupView.findViewById(R.id.mustknow_item_checkvilover);
		ImageButton btn2 = (ImageButton) this.popupView.findViewById(R.id.mustknow_item_checkonlinebuss);
		ImageButton btn3 = (ImageButton) this.popupView.findViewById(R.id.mustknow_item_busssearch);
		ImageButton btn4 = (ImageButton) this.popupView.findViewById(R.id.mustknow_item_register);
		ImageButton btn5 = (ImageButton) this.popupView.findViewById(R.id.mustknow_carinfo);
		this.intent = this.getIntent();
		this.intent.setClass(this, ActivityBusinessMustKnow.class);
		btn1.setOnClickListener(new PopupFineDialogClickListener(this));
		btn2.setOnClickListener(new ContactMenuClickListener(this));
		btn3.setOnClickListener(new TrafficBusinessClickListener(this));
		btn4.setOnClickListener(new ServiceMenuClickListener(this));
		btn5.setOnClickListener(new DismissClickListener(this));
		// btn1 and btn2 are reused for two further buttons after the first five got their
		// listeners.
		btn1 = (ImageButton) this.popupView.findViewById(R.id.mustknow_handover);
		btn2 = (ImageButton) this.popupView.findViewById(R.id.mustknow_recruit);
		btn1.setOnClickListener(new NoOpClickListener(this));
		btn2.setOnClickListener(new HideDialogClickListener(this));
		this.popupCloseButton.setOnClickListener(new ShowMainPanelClickListener(this));
		// The animation style is set and update called before showing, so the popup opens with
		// that animation.
		this.popupWindow.setAnimationStyle(R.style.dialog_popup_anim);
		this.popupWindow.update();
		this.popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}
	
	private List<ValueItem> fineItems=new ArrayList<ValueItem>();
	/**
	 * Null until onClick or showMustKnowPopup assigns the launch intent.
	 */
	Intent intent = null;
	/**
	 * Built in a field initializer with this activity before onCreate runs.
	 */
	ActionReporter userActionLogger = ActionReporter.getInstance(this);
	
	public void showFineDialog(){
		// The list is rebuilt on each call, so repeated taps do not pile up items. It always holds
		// two option items and a cancel item, which are handed to DialogFactory with the
		// popup-menu animation.
		this.fineItems = new ArrayList<ValueItem>();
		this.fineItems.add(new IllegalConfirmMenuItem(this, "本人车辆违法确认缴款",R.layout.common_popup_menu_item));
		this.fineItems.add(new QueryOtherIllegalBindMenuItem(this, "其他车辆违法确认缴款",R.layout.common_popup_menu_item));
		this.fineItems.add(new ValueItem(this.getString(R.string.common_cancel), R.layout.common_popup_menu_cancel));
		DialogFactory.createPopupDialog(this, fineItems, R.style.popup_menu_anim);
	}
}
