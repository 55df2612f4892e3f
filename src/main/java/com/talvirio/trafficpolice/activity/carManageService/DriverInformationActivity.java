/*
 * Runs a driver-information screen with three collapsible query sections: license lookup,
 * application progress, and personal violations by ID number. Header clicks expand one section and
 * collapse the other two, so at most one form is open after any header click. A query click checks
 * the network, records a user action, and validates the required fields, sending an emptyInputCode
 * message to the handler when a field is empty. It then posts a JSON request that carries the
 * stored phone number, uuid and form values, with a callback object that is given this activity.
 * Results appear in full-screen popups that are created once, reused, and centred on clickedView.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.BusinessAdapter;
import com.talvirio.trafficpolice.adapter.PersonalIllegalAdapter;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.BusinessModel;
import com.talvirio.trafficpolice.model.PersonalIllegalModel;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.BitmapUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.kobjects.base64.Base64;

/**
 * 驾驶人信息页面
 */
public class DriverInformationActivity extends BaseActivity implements View.OnClickListener {

	// 显示及点击相关
	private PopupWindow driverPopup;// 驾驶证信息列表弹出框
	
	// 驾驶证相关
	private ImageView licenseArrow;// 驾驶证箭头图片
	private RelativeLayout licenseHeader;// 驾驶证整个header
	private LinearLayout licenseContent;// 驾驶证填写信息的div
	private ImageView licenseIcon;// 驾驶证自己的icon
	private TextView acceptanceTitle;
	private ImageView acceptanceArrow;
	private RelativeLayout acceptanceHeader;
	private LinearLayout acceptanceContent;
	private ImageView acceptanceIcon;
	private TextView illegalTitle;
	private TextView licenseTitle;
	private ImageView illegalArrow;
	private RelativeLayout illegalHeader;
	private LinearLayout illegalContent;
	private ImageView illegalIcon;
	ImageView licenseHintIcon;
	ImageView acceptanceHintIcon;
	ImageView illegalHintIcon;
	private ImageView licenseSubmitIcon;
	private ImageView acceptanceSubmitIcon;
	private ImageView idSubmitIcon;
	private ListView illegalListView;
	private ListView driverListView;
	private ListView businessListView;
	
	
	/**
	 * Sent as the "uuid" parameter in each of the three query requests.
	 */
	public String uuid;
	private PersonalIllegalAdapter personalIllegalAdapter;
	private BusinessAdapter businessAdapter;
	EditText idNumberEdit;
	EditText archiveNumberEdit;
	EditText licenseNumberEdit;// 驾驶证号
	EditText licenseArchiveEdit;// 驾驶证档案编号
	private EditText idCaptchaEdit;// 身份证、档案号验证信息
	private EditText licenseCaptchaEdit;// 驾驶证验证信息
	EditText applyNumberEdit;// 受理号
	EditText acceptanceEdit;
	private EditText acceptanceCaptchaEdit;// 业务办理进度验证信息
	
	Context activityContext;

	private TextView noIllegalText;
	private View illegalPopupView;
	private View businessPopupView;
	private View driverPopupView;
	private ImageView licenseQueryIcon;
	private ImageView acceptanceQueryIcon;
	private Button idQueryButton;
	private PopupWindow illegalPopup;
	/**
	 * Anchor for showAtLocation in every popup. Each query click sets it before validating, so a
	 * popup is always positioned relative to the last query control pressed.
	 */
	private View clickedView;
	ProgressDialog progressDialog;
	private PopupWindow businessPopup;

	private final int codeOne = 1;
	private final int codeTwo = 2;
	private final int codeThree = 3;
	private final int codeFive = 5;
	private final int codeSix = 6;
	private final int codeSeven = 7;
	private final int codeEight = 8;
	private final int codeNine = 9;
	private final int codeTen = 10;
	private final int codeEleven = 11;
	private final int codeTwelve = 12;
	private final int codeThirteen = 13;
	/**
	 * The "what" value for validation-failure messages; msg.obj carries the prompt text to
	 * display.
	 */
	private final int emptyInputCode = 15;
	
	/**
	 * A null list means no result is available; an empty list means the query returned no
	 * violations. showIllegalPopup shows a different toast for each case.
	 */
	List<PersonalIllegalModel> personalIllegalList = null;//个人业务违法列表
	private List<BusinessModel> businessList = null;//业务办理进度列表
	/**
	 * Cleared before each ID query and read by showDriverListPopup, which treats null and empty
	 * the same.
	 */
	List<String> driverList = null;//驾驶证信息列表
	/**
	 * Loaded in onCreate; every request reads its phone number, so it must be non-null before any
	 * query or loadPersonalInfo runs.
	 */
	PersonalInfo personalInfo = null;
	
	
	/**
	 * Given this activity, so onClick can obtain messages from it and queue validation errors
	 * through it.
	 */
	Handler handler = new DriverInformationHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_driver_information);
		
		// Kept as a field because the network and no-result toasts use it as their context.
		activityContext = this;
		LayoutInflater inflater = (LayoutInflater) activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Popup content views are inflated once with no parent and reused each time their
		// PopupWindow is shown.
		illegalPopupView = inflater.inflate(R.layout.popuplayout_personal_illegal, null);
		businessPopupView =  inflater.inflate(R.layout.popuplayout_business, null);
		driverPopupView =  inflater.inflate(R.layout.popuplayout_parking_list, null);

		licenseTitle = (TextView) findViewById(R.id.driver_license_title);
		licenseArrow = (ImageView) findViewById(R.id.driver_license_icon_arrow);
		licenseQueryIcon = (ImageView) findViewById(R.id.driver_license_query);
		licenseQueryIcon.setOnClickListener(this);
		licenseHeader = (RelativeLayout) findViewById(R.id.driver_license_header);
		licenseHeader.setOnClickListener(this);
		licenseContent = (LinearLayout) findViewById(R.id.driver_license_form);
		licenseIcon = (ImageView) findViewById(R.id.driver_license_icon);
		licenseNumberEdit = (EditText) findViewById(R.id.driver_license_number);//驾驶证号
		licenseArchiveEdit = (EditText) findViewById(R.id.driver_license_archive);//驾驶证档案编号
		licenseCaptchaEdit = (EditText) findViewById(R.id.driver_license_captcha);//验证信息
		
		acceptanceTitle = (TextView) findViewById(R.id.acceptance_dealprogress_title);
		acceptanceArrow = (ImageView) findViewById(R.id.acceptance_dealprogress_icon_arrow);
		acceptanceQueryIcon = (ImageView) findViewById(R.id.acceptance_dealprogress_query);
		acceptanceQueryIcon.setOnClickListener(this);
		acceptanceHeader = (RelativeLayout) findViewById(R.id.acceptance_dealprogress_header);
		acceptanceHeader.setOnClickListener(this);
		acceptanceContent = (LinearLayout) findViewById(R.id.acceptance_dealprogress_form);
		acceptanceIcon = (ImageView) findViewById(R.id.acceptance_dealprogress_icon);
		acceptanceCaptchaEdit = (EditText) findViewById(R.id.acceptance_dealprogress_captcha);
		applyNumberEdit = (EditText) findViewById(R.id.apply_number);
		acceptanceEdit = (EditText) findViewById(R.id.acceptance_edit);
		
		illegalTitle = (TextView) findViewById(R.id.personal_illegal_title);
		illegalArrow = (ImageView) findViewById(R.id.personal_illegal_icon_arrow);
		idQueryButton = (Button) findViewById(R.id.personal_illegal_query);
		idQueryButton.setOnClickListener(this);
		illegalHeader = (RelativeLayout) findViewById(R.id.personal_illegal_header);
		illegalHeader.setOnClickListener(this);
		illegalContent = (LinearLayout) findViewById(R.id.personal_illegal_form);
		illegalIcon = (ImageView) findViewById(R.id.personal_illegal_icon);
		idNumberEdit = (EditText) findViewById(R.id.driver_id_number);//身份证号
		archiveNumberEdit = (EditText) findViewById(R.id.driver_id_archive);//查询档案号
		idCaptchaEdit = (EditText) findViewById(R.id.driver_id_captcha);//验证信息
		
		licenseHintIcon = (ImageView) findViewById(R.id.driver_license_hint_icon);
		acceptanceHintIcon = (ImageView) findViewById(R.id.acceptance_dealprogress_hint_icon);
		illegalHintIcon = (ImageView) findViewById(R.id.driver_id_hint_icon);
		
		licenseSubmitIcon = (ImageView) findViewById(R.id.driver_license_submit);
		licenseSubmitIcon.setOnClickListener(this);
		acceptanceSubmitIcon = (ImageView) findViewById(R.id.acceptance_dealprogress_submit);
		acceptanceSubmitIcon.setOnClickListener(this);
		idSubmitIcon = (ImageView) findViewById(R.id.driver_id_submit);
		idSubmitIcon.setOnClickListener(this);
		
		// The "no data" label belongs to the illegal popup layout, not the activity layout, so it
		// is looked up in illegalPopupView.
		noIllegalText = (TextView) illegalPopupView.findViewById(R.id.popup_personal_illegal_no_data);
		
		// This must run before loadPersonalInfo, which reads the phone number from personalInfo.
		personalInfo = UserInfoStore.loadUserInfo(this);
		loadPersonalInfo();
	}

	@Override
	public void onClick(View v) {
		ActionReporter ar = ActionReporter.getInstance(this);
		// A message is obtained on every click but is sent only when a query field fails
		// validation.
		Message msg = this.handler.obtainMessage();
		switch (v.getId()) {
		case R.id.driver_license_header:// 驾驶证信息按钮
			// isShown() serves as the open/closed state; no separate flag is kept, so each header
			// click toggles the section by its current visibility.
			if (licenseContent.isShown()) {
				licenseArrow
						.setBackgroundResource(R.drawable.arrow_right_blue_icon);
				licenseContent.setVisibility(View.GONE);
				licenseIcon.setBackgroundResource(R.drawable.system_message_icon);

				licenseHeader.setBackgroundResource(R.drawable.message_title_bg);
				licenseTitle.setTextColor(Color.BLACK);
			} else {
				// Collapsing the other two sections before expanding keeps the accordion to a
				// single open form.
				this.collapseAcceptanceAndIllegal();
				licenseArrow.setBackgroundResource(R.drawable.arrow_down_blue_icon);
				licenseContent.setVisibility(View.VISIBLE);
				licenseIcon
						.setBackgroundResource(R.drawable.official_message_icon);
				licenseHeader
						.setBackgroundResource(R.drawable.message_title_bg_blue);
				licenseTitle.setTextColor(Color.WHITE);
			}
			break;
		case R.id.acceptance_dealprogress_header:// 业务办理进度按钮
			if (acceptanceContent.isShown()) {
				acceptanceArrow.setBackgroundResource(R.drawable.arrow_right_icon);
				acceptanceContent.setVisibility(View.GONE);
				acceptanceIcon.setBackgroundResource(R.drawable.system_message_icon);

				acceptanceHeader.setBackgroundResource(R.drawable.message_title_bg);
				acceptanceTitle.setTextColor(Color.BLACK);
			} else {
				this.collapseLicenseAndIllegal();
				acceptanceArrow.setBackgroundResource(R.drawable.arrow_down_icon);
				acceptanceContent.setVisibility(View.VISIBLE);
				acceptanceIcon
						.setBackgroundResource(R.drawable.official_message_icon);
				acceptanceHeader
						.setBackgroundResource(R.drawable.message_title_bg_blue);
				acceptanceTitle.setTextColor(Color.WHITE);
			}
			break;
		case R.id.personal_illegal_header:// 个人违法按钮
			if (illegalContent.isShown()) {
				illegalArrow
						.setBackgroundResource(R.drawable.arrow_right_blue_icon);
				illegalContent.setVisibility(View.GONE);
				illegalIcon.setBackgroundResource(R.drawable.system_message_icon);

				illegalHeader.setBackgroundResource(R.drawable.message_title_bg);
				illegalTitle.setTextColor(Color.BLACK);
			} else {
				this.collapseLicenseAndAcceptance();
				illegalArrow.setBackgroundResource(R.drawable.arrow_down_blue_icon);
				illegalContent.setVisibility(View.VISIBLE);
				illegalIcon
						.setBackgroundResource(R.drawable.official_message_icon);
				illegalHeader
						.setBackgroundResource(R.drawable.message_title_bg_blue);
				illegalTitle.setTextColor(Color.WHITE);
			}
			break;

		// Order matters: the network check comes first, then clickedView and the action record,
		// then validation. An empty field therefore still counts as a recorded action, and each
		// break inside the if leaves the whole switch without sending a request.
		case R.id.driver_license_query://驾驶证信息查询
			if (checkNetworkAvailable()) {
				clickedView = v;
				ar.postUserAction(EUserAction._981120111.getNumber());
				// The value is trimmed, so a field of only spaces counts as empty, while the
				// request later sends the untrimmed text.
				if("".equals(licenseNumberEdit.getText().toString().trim())) {
					msg.what = this.emptyInputCode;
					msg.obj = "请输入驾驶证号";
					handler.sendMessage(msg);
					break;
				}
				if("".equals(licenseArchiveEdit.getText().toString().trim())) {
					msg.what = this.emptyInputCode;
					msg.obj = "请输入档案编号";
					handler.sendMessage(msg);
					break;
				}
				requestLicenseInfo();
			}
			break;
		case R.id.acceptance_dealprogress_query://搜索受理信息查询业务办理进度
			if (checkNetworkAvailable()) {
				clickedView = v;
				ar.postUserAction(EUserAction._981120112.getNumber());
				if("".equals(applyNumberEdit.getText().toString().trim())) {
					msg.what = this.emptyInputCode;
					msg.obj = "请输入受理编号";
					handler.sendMessage(msg);
					break;
				}
				this.requestAcceptanceInfo();
			}
			break;
		// The ID-number section's query is a Button, unlike the ImageView query icons of the other
		// two sections, but it follows the same network, record, validate and request steps.
		case R.id.personal_illegal_query://个人业务信息查询
			if (checkNetworkAvailable()) {
				clickedView = v;
				ar.postUserAction(EUserAction._981120113.getNumber());
				if("".equals(idNumberEdit.getText().toString().trim())) {
					msg.what = this.emptyInputCode;
					msg.obj = "请输入身份证号";
					handler.sendMessage(msg);
					break;
				}
				if("".equals(archiveNumberEdit.getText().toString().trim())) {
					msg.what = this.emptyInputCode;
					msg.obj = "请输入档案编号";
					handler.sendMessage(msg);
					break;
				}
				requestIdIllegalInfo();
			}
			break;

		case R.id.driver_license_submit:// 提交驾驶证信息
			if(!checkNetworkAvailable()) break;
			
			break;
		case R.id.acceptance_dealprogress_submit:// 提交业务办理进度
			if(!checkNetworkAvailable()) break;
			
			break;
		case R.id.driver_id_submit:// 提交个人违法
			if(!checkNetworkAvailable()) break;
			
			break;
		// All three popup close buttons route here because each show method registers this
		// activity as the button's click listener.
		case R.id.popup_business_close://关闭弹出框
			if(businessPopup != null && businessPopup.isShowing()){
				businessPopup.dismiss();
			}
			break;
		case R.id.popup_driver_list_close://驾驶证信息列表弹出框关闭
			if(driverPopup != null && driverPopup.isShowing()){
				driverPopup.dismiss();
			}
			// 无 break，继续关闭违法弹出框
		case R.id.popup_personal_illegal_close://关闭弹出框
			if(illegalPopup != null && illegalPopup.isShowing()){
				illegalPopup.dismiss();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Resets the acceptance and violation sections to their collapsed look: right arrow, hidden
	 * form, plain icon and header, and black title. The acceptance arrow uses its own non-blue
	 * drawable, matching its header toggle.
	 */
	public void collapseAcceptanceAndIllegal() {
		acceptanceArrow
		.setBackgroundResource(R.drawable.arrow_right_icon);
		acceptanceContent.setVisibility(View.GONE);
		acceptanceIcon
				.setBackgroundResource(R.drawable.system_message_icon);
		acceptanceHeader
				.setBackgroundResource(R.drawable.message_title_bg);
		acceptanceTitle.setTextColor(Color.BLACK);
		
		illegalArrow
				.setBackgroundResource(R.drawable.arrow_right_blue_icon);
		illegalContent.setVisibility(View.GONE);
		illegalIcon.setBackgroundResource(R.drawable.system_message_icon);

		illegalHeader.setBackgroundResource(R.drawable.message_title_bg);
		illegalTitle.setTextColor(Color.BLACK);
	}
	
	/**
	 * Same collapsed styling as the header toggles, applied to the license and violation sections.
	 */
	public void collapseLicenseAndIllegal() {
		licenseArrow.setBackgroundResource(R.drawable.arrow_right_blue_icon);
		licenseContent.setVisibility(View.GONE);
		licenseIcon.setBackgroundResource(R.drawable.system_message_icon);
		
		licenseHeader.setBackgroundResource(R.drawable.message_title_bg);
		licenseTitle.setTextColor(Color.BLACK);
		
		illegalArrow
				.setBackgroundResource(R.drawable.arrow_right_blue_icon);
		illegalContent.setVisibility(View.GONE);
		illegalIcon.setBackgroundResource(R.drawable.system_message_icon);

		illegalHeader.setBackgroundResource(R.drawable.message_title_bg);
		illegalTitle.setTextColor(Color.BLACK);
	}
	
	/**
	 * Same collapsed styling, applied to the license and acceptance sections.
	 */
	public void collapseLicenseAndAcceptance() {
		licenseArrow
		.setBackgroundResource(R.drawable.arrow_right_blue_icon);
		licenseContent.setVisibility(View.GONE);
		licenseIcon.setBackgroundResource(R.drawable.system_message_icon);

		licenseHeader.setBackgroundResource(R.drawable.message_title_bg);
		licenseTitle.setTextColor(Color.BLACK);
		
		acceptanceArrow
		.setBackgroundResource(R.drawable.arrow_right_icon);
		acceptanceContent.setVisibility(View.GONE);
		acceptanceIcon
				.setBackgroundResource(R.drawable.system_message_icon);
		acceptanceHeader
				.setBackgroundResource(R.drawable.message_title_bg);
		acceptanceTitle.setTextColor(Color.BLACK);
	}
	
	/**
	 * 显示违法弹出框
	 */
	public void showIllegalPopup() {
		// Both checks return before any popup work, so the popup and adapter are created only once
		// a non-empty list exists.
		if(this.personalIllegalList == null) {
			NetworkUtils.showToast(activityContext, "没有查询到违法信息，请检查你的查询条件!");
			return;
		}else if(this.personalIllegalList.size() < 1) {
			NetworkUtils.showToast(activityContext, "您没有违法信息!");
			return;
		}
		Display display = this.getWindowManager().getDefaultDisplay();
		// The popup is sized to the full display, so it covers the screen.
		int width = display.getWidth();
		int height = display.getHeight();
		// Created lazily and reused, so later calls only refresh and reshow the same window.
		if (illegalPopup == null) {
			illegalPopup = new PopupWindow(this.illegalPopupView, width, height);
		}
		illegalListView = (ListView) this.illegalPopupView
				.findViewById(R.id.personal_illegal_list_main);
		// The adapter is built and bound once; later calls only notify it of data changes.
		if (personalIllegalAdapter == null) {
			personalIllegalAdapter = new PersonalIllegalAdapter(this, personalIllegalList);
			illegalListView.setAdapter(personalIllegalAdapter);
		}
		personalIllegalAdapter.notifyDataSetChanged();
		
		if(personalIllegalList.size() == 0) {
			illegalListView.setVisibility(View.GONE);
			noIllegalText.setVisibility(View.VISIBLE);
		}
		else {
			illegalListView.setVisibility(View.VISIBLE);
			noIllegalText.setVisibility(View.GONE);
		}
		
		Button closeBtn = (Button) this.illegalPopupView.findViewById(R.id.popup_personal_illegal_close);
		closeBtn.setOnClickListener(this);
		// Focusable with a non-null background, so the popup receives key events and can be
		// dismissed by back or an outside touch.
		illegalPopup.setFocusable(true);
		illegalPopup.setBackgroundDrawable(new BitmapDrawable());
		illegalPopup.showAtLocation(clickedView, Gravity.CENTER, 0, 0);
		illegalPopup.update();
		// Reads a static view on CarManageServerMainActivity, which must already be set or this
		// line throws.
		CarManageServerMainActivity.mainContainer.setVisibility(View.VISIBLE);
		// The dismiss listener receives this activity, so it can act on the activity's views after
		// the popup closes.
		illegalPopup.setOnDismissListener(new DriverInfoPopupDismissListener(this));
	}
	
	/**
	 * 业务办理进度
	 */
	public void businessDealProgress(Object jsonObject) {
		// The previous list is emptied before the field is replaced with the newly parsed result.
		if(businessList != null)
			businessList.clear();
		businessList = BusinessModel.parseBusiness(jsonObject);
		// A null parse result and an empty list produce the same toast, and no popup is shown.
		if(businessList == null) {
			Toast.makeText(this, "没有查询到业务办理进度信息，请检查您的查询条件！", Toast.LENGTH_LONG).show();
		}
		else if(this.businessList.size() < 1) {
			Toast.makeText(this, "没有查询到业务办理进度信息，请检查您的查询条件！", Toast.LENGTH_LONG).show();
		} else {
			Display display = this.getWindowManager().getDefaultDisplay();
			int width = display.getWidth();
			int height = display.getHeight();
			// The popup is created once, but its list gets a new BusinessAdapter on every
			// successful query.
			if (businessPopup == null) {
				businessPopup = new PopupWindow(this.businessPopupView, width,
						height);
			}
			businessListView = (ListView) this.businessPopupView
					.findViewById(R.id.business_list_main);

			Button closeBtn = (Button) this.businessPopupView
					.findViewById(R.id.popup_business_close);
			closeBtn.setOnClickListener(this);

			businessAdapter = new BusinessAdapter(this, businessList);
			businessListView.setAdapter(businessAdapter);

			businessPopup.setFocusable(true);
			businessPopup.setBackgroundDrawable(new BitmapDrawable());
			// Unlike the other two popups, this one sets no dismiss listener and does not touch
			// mainContainer.
			businessPopup.showAtLocation(clickedView, Gravity.CENTER, 0, 0);
			businessPopup.update();
		}
	}

	public void expansionOrContraction(View v) {
		;
	}
	
	/**
	 * 驾驶证信息列表弹出框展示
	 */
	public void showDriverListPopup() {
		// Null and empty lists both show the same toast and skip the popup.
		if(this.driverList == null) {
			Toast.makeText(this, "没有查询到驾驶证信息，请检查你的查询条件！", Toast.LENGTH_LONG).show();
		}
		else if(this.driverList.size() < 1) {
			Toast.makeText(this, "没有查询到驾驶证信息，请检查你的查询条件！", Toast.LENGTH_LONG).show();
		} else {
			Display display = this.getWindowManager().getDefaultDisplay();
			int width = display.getWidth();
			int height = display.getHeight();
			if (driverPopup == null) {
				driverPopup = new PopupWindow(this.driverPopupView, width, height);
			}
			driverListView = (ListView) this.driverPopupView
					.findViewById(R.id.driver_list_main);

			Button closeBtn = (Button) this.driverPopupView
					.findViewById(R.id.popup_driver_list_close);
			closeBtn.setOnClickListener(this);

			// Each driver string is inflated from list_item_driver_name into its popup_driv_name
			// text view; the adapter is rebuilt on every call.
			ArrayAdapter<String> adapter = new ArrayAdapter<String> (this, R.layout.list_item_driver_name, R.id.popup_driv_name, driverList);
			driverListView.setAdapter(adapter);

			driverPopup.setFocusable(true);
			driverPopup.setBackgroundDrawable(new BitmapDrawable());
			driverPopup.showAtLocation(clickedView, Gravity.CENTER, 0, 0);
			driverPopup.update();
			CarManageServerMainActivity.mainContainer.setVisibility(View.VISIBLE);
			// Uses a different dismiss listener type from the violation popup, also given this
			// activity.
			driverPopup.setOnDismissListener(new DriverInfoPopupDismissAltListener(this));
		}
	}
	
	/**
	 * 按身份证号和档案编号查询
	 */
	public void requestIdIllegalInfo() {
		// Posts the ID number (sfzmhm) and archive number (dabh) to findDriverUrl and hands the
		// reply to DriveLicenseCallback. driverList is emptied first so old entries are not shown
		// with the new reply.
		String url = ApiUrls.findDriverUrl;
		if(driverList != null) {
			driverList.clear();
		}
		ApiClient apiClient = ApiClient.getInstance();

		JSONObject params = new JSONObject();
		try {
			// Only JSONException is caught, so a null personalInfo or phone number throws out of
			// this method instead of showing the toast.
			params.put("phoneNum", this.personalInfo.getPhoneNum().toString());
			params.put("uuid", this.uuid);
			params.put("sfzmhm", idNumberEdit.getText()
					.toString());
			params.put("dabh", archiveNumberEdit.getText().toString());

			params.put("captcha",
					idCaptchaEdit.getText().toString());

			// The request is asynchronous from this method's point of view; nothing here waits for
			// or reads the result.
			apiClient.postJson(url, params, new DriveLicenseCallback(this, apiClient));
		} catch (JSONException e) {
			Toast.makeText(this, getResources().getString(R.string.text_json_exception), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return;
		}
	}
	
	public void requestLicenseInfo() {
		// Posts the license number (jszh) and archive number (dabh) to findDriverViolationListUrl,
		// with PersonalIllegalCallback handling the reply.
		String url = ApiUrls.findDriverViolationListUrl;
		ApiClient apiClient = ApiClient.getInstance();

		JSONObject params = new JSONObject();
		try {
			params.put("phoneNum", personalInfo.getPhoneNum().toString());
			params.put("uuid", this.uuid);
			// The EditText contents go in as returned by getText() rather than converted with
			// toString() as in the ID query.
			params.put("jszh", licenseNumberEdit.getText());//驾驶证号
			params.put("dabh", licenseArchiveEdit.getText());

			// jkbj is always sent as the fixed value 0.
			params.put("jkbj", 0);
			params.put("captcha", licenseCaptchaEdit.getText());

			apiClient.postJson(url, params, new PersonalIllegalCallback(this, apiClient));
		} catch (JSONException e) {
			Toast.makeText(this, getResources().getString(R.string.text_json_exception), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return;
		}
	}

	public void requestAcceptanceInfo() {
		// Posts the application number (applyno) and captcha to findApplyInfoUrl, with
		// BusinessDealProgressCallback handling the reply.
		ApiClient apiClient = ApiClient.getInstance();
		String url = ApiUrls.findApplyInfoUrl;
		JSONObject params = new JSONObject();
		try {
			params.put("phoneNum", personalInfo.getPhoneNum().toString());
			params.put("uuid", this.uuid);
			params.put("captcha",
					acceptanceCaptchaEdit.getText().toString());// 验证码
			params.put("applyno", applyNumberEdit.getText());

			apiClient.postJson(url, params, new BusinessDealProgressCallback(this, apiClient));
		} catch (JSONException e) {
			Toast.makeText(this, getResources().getString(R.string.text_json_exception), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return;
		}
	}
	
	/**
	 * 检查网络连接，屏蔽按钮点击事件
	 * @return true--网络连接正常； false--网络连接异常
	 */
	public boolean checkNetworkAvailable() {
		// Shows the no-network toast as a side effect, so callers only need to skip their work
		// when this returns false.
		boolean available = true;
		if (NetworkUtils.isNetworkUnavailable(this)) {
			NetworkUtils.showToast(activityContext, getResources().getString(R.string.text_no_network_warn));
			available = false;
		}
		return available;
	}
	
	/**
	 * 将Base64位 字符串转为Bitmap类型,并且圆角化
	 */
	public Drawable decodeBase64Drawable(String base64Str) {
		byte[] bitmapArray;
		// Decodes the Base64 text into raw image bytes, which BitmapFactory then turns into a
		// Bitmap.
		bitmapArray = Base64.decode(base64Str);
		// BitmapFactory returns null when the bytes are not a decodable image, and that null is
		// passed on to the rounding step.
		Bitmap roundCorners = BitmapFactory.decodeByteArray(bitmapArray, 0, 
				bitmapArray.length);
		// Passes 8 to BitmapUtils.roundCorners, and the rounded bitmap is wrapped in a
		// BitmapDrawable for use as a background or image.
		roundCorners = BitmapUtils.roundCorners(roundCorners, 8);
		return new BitmapDrawable(roundCorners);
	}
	
	
	void loadPersonalInfo() {
		// Any exception, including a null personalInfo, is logged rather than thrown, so onCreate
		// always completes.
		try {
			JSONObject jsonObject = new JSONObject();
			// Unlike the query requests, the phone number is put as returned, without toString().
			jsonObject.put("phoneNum", personalInfo.getPhoneNum());
			ApiClient.getInstance().postJson(ApiUrls.findPersonalInfoUrl, jsonObject, new PersonalInfoCallback(this));					
		} catch (Exception e) {
			Log.e("DriverInformationActivity", "loadPersonalInfo() Exception: " + e.getMessage());
		}
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Forwards the resume to MobileAgent after the superclass call.
		MobileAgent.onResume(this);
	}
	@Override
	protected void onPause(){
		super.onPause();
		// Forwards the pause to MobileAgent after the superclass call, matching onResume.
		MobileAgent.onPause(this);
	}
}
