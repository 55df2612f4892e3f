/*
 * Runs a query screen for a logged-in user. It has six collapsible panels in two groups of three:
 * vehicle-side progress, violation and vehicle-info panels, and driver-side license, progress and
 * violation panels. onClick toggles the panels so that opening one collapses its siblings. It
 * checks the typed fields and either sends a prompt Message to messageHandler or calls a query
 * method. Each query method builds a JSONObject from the phone number, the shared uuid, a captcha
 * and panel fields, then posts it through ApiClient with a callback object that is given this
 * activity. The show methods render parsed results in full-screen PopupWindows placed via
 * anchorView, which a query-button click sets first.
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
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.BusinessAdapter;
import com.talvirio.trafficpolice.adapter.HPZLSpinnerAdapter;
import com.talvirio.trafficpolice.adapter.PersonalIllegalAdapter;
import com.talvirio.trafficpolice.adapter.ViolationAdapter;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.BusinessModel;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.PersonalCarModel;
import com.talvirio.trafficpolice.model.PersonalIllegalModel;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.model.emodle.EHPZL;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.BitmapUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.kobjects.base64.Base64;

/**
 * 机动车交管业务查询页面
 */
public class HasLoginMotorVehicleInformationActivity extends BaseActivity implements View.OnClickListener {

	/**申请进度查询标题icon*/
	private ImageView applyIcon;
	/**申请进度查询标题*/
	private TextView applyTitle;
	/**申请进度查询Layout*/
	private RelativeLayout applyHeader;
	/**申请进度查询面板*/
	private LinearLayout applyLayout;
	/**申请进度查询面板展开收缩标识*/
	private ImageView applyArrow;

	/**业务查询按钮*/
	private ImageButton applyQueryButton;

	/**业务查询验证码*/
	private EditText applyCaptchaInput;
	/**业务查询受理编号*/
	EditText applyNoInput;
	/**业务查询附加码*/
	EditText applyExtraInput;

	/** 查违章icon */
	private ImageView violationIcon;
	/** 查询是否有违章标题 */
	private TextView violationTitle;
	/** 查询是否有违章Layout */
	private RelativeLayout violationHeader;
	/** 查询是否有违章面板 */
	private LinearLayout violationLayout;
	/** 查询是否有违章面板展开收缩标识 */
	private ImageView violationArrow;
	/** 查违章按钮 */
	private ImageButton violationQueryButton;

	/**查违章车牌号*/
	EditText violationPlateInput;
	/**查违章车辆识别代号后六位*/
	EditText violationVinInput;
	/**查违章车辆发动机号后四位*/
	EditText violationEngineInput;
	/**
	 * 查询验证码
	 */
	private EditText violationCaptchaInput;

	/** 查询车辆信息icon */
	private ImageView vehicleIcon;
	/** 查询车辆信息标题 */
	private TextView vehicleTitle;
	/** 查询车辆信息Layout */
	private RelativeLayout vehicleHeader;
	/** 查询车辆信息面板 */
	private LinearLayout vehicleLayout;
	/** 查询车辆信息面板展开收缩标识 */
	private ImageView vehicleArrow;
	//查询按钮
	private Button vehicleQueryButton;
	// 车辆信息查询输入框
	/** 查询车辆信息车牌号码 */
	EditText vehiclePlateInput;
	/** 查询车辆信息车辆识别代号 */
	EditText vehicleVinInput;
	/** 查询车辆信息发动机号码 */
	EditText vehicleEngineInput;
	/** 查询车辆信息验证码 */
	private EditText vehicleCaptchaInput;
	/** 查询车辆信息车牌类别 */
	Spinner vehicleTypeSpinner;

	/**机动车查询业务进度验证码图片*/
	ImageView applyCaptchaImage;
	/**机动车查询业务进度验证码刷新*/
	private ImageView applyCaptchaRefresh;
	/**机动车查违章验证码图片*/
	ImageView violationCaptchaImage;
	/**机动车查违章验证码刷新*/
	private ImageView violationCaptchaRefresh;

	/**车辆信息查询验证码图片*/
	ImageView vehicleCaptchaImage;
	/**车辆信息查询验证码刷新*/
	private ImageView vehicleCaptchaRefresh;

	/**查违章号牌种类*/
	Spinner violationTypeSpinner;
	/**号牌种类列表*/
	ArrayList<EHPZL> hpzlList;
	/**验证码uuid*/
	public  String uuid;

	/**
	 * Message.what codes for messageHandler. All twenty values are distinct. In this class,
	 * onClick is the only sender, and every message it sends uses statusCodeTwenty (16) with a
	 * prompt string in Message.obj.
	 */
	private final int statusCodeOne = 0x01;
	private final int statusCodeTwo = 0x02;
	private final int statusCodeThree = 0x03;
	private final int statusCodeFour = 5;
	private final int statusCodeFive = 6;
	private final int statusCodeSix = 7;
	private final int statusCodeSeven = -7;
	private final int statusCodeEight = 8;
	private final int statusCodeNine = -8;
	private final int statusCodeTen = 9;
	private final int statusCodeEleven = -9;
	private final int statusCodeTwelve = 10;
	private final int statusCodeThirteen = 11;
	private final int statusCodeFourteen = -11;
	private final int statusCodeFifteen = 12;
	private final int statusCodeSixteen = 13;
	private final int statusCodeSeventeen = 14;
	private final int statusCodeEighteen = -14;
	private final int statusCodeNineteen = 15;
	/** 提示消息 */
	private final int statusCodeTwenty = 16;

	/** 申请进度显示界面 */
	private View progressPopupView = null;
	/** 业务处理进度显示区域 */
	private PopupWindow progressPopup;
	ProgressDialog progressDialog;
	/**保存个人信息*/
	PersonalInfo personalInfo = null;
	
	/** 申请进度数据集合 */
	private List<BusinessModel> businessProgressList = null;
	/** 申请进度业务适配器 */
	private BusinessAdapter progressAdapter;
	/** 申请进度显示区域 */
	private ListView progressListView;

	/** 违章信息查询 显示界面 */
	private View violationPopupView = null;
	/** 违章信息查询 显示界面 */
	private PopupWindow violationPopup;
	/** 违章信息数据集合 */
	private List<ViolationModel> violationList = null;
	/** 违章信息适配器 */
	private ViolationAdapter violationAdapter = null;
	/** 违章信息 显示列表 */
	private ListView violationListView = null;

	/** 车辆信息显示界面 */
	private View vehiclePopupView = null;

	/**
	 * Full-screen popup for vehicle query results. showVehicles creates it the first time it gets
	 * a non-empty result, and later calls reuse it at the size it was first given.
	 */
	private PopupWindow vehiclePopup;
	/** 车辆信息列表 */
	private ListView vehicleListView;

	/** 提交按钮 */
	private Button driverLicenseQueryButton;

	/** 弹出窗口的锚点View */
	private View anchorView;

	/** 业务查询 */
	private PopupWindow businessPopup;
	/** 业务查询显示区域 */
	private View businessPopupView;
	/** 业务数据集合 */
	private List<BusinessModel> businessDealList = null;

	/** 业务查询适配器 */
	private BusinessAdapter businessDealAdapter;

	/** 业务查询显示区域 */
	private ListView businessListView;

	/** 违法查询显示界面 */
	private View personalIllegalPopupView;

	/**
	 * Popup for personal illegal records. showPersonalIllegals creates it the first time the list
	 * is non-empty and reuses it afterwards, sized to the display at that first creation.
	 */
	private PopupWindow personalIllegalPopup;
	/** 违法信息数据集合 */
	List<PersonalIllegalModel> personalIllegalList = null;
	/** 违法信息适配器 */
	private PersonalIllegalAdapter personalIllegalAdapter;
	/** 违法信息适配器显示区域 */
	private ListView personalIllegalListView;

	/** 驾驶证信息查询显示区域 */
	private PopupWindow driverPopup;
	/** 驾驶证信息查询显示区域 */
	private View driverPopupView;
	/** 驾驶证信息数据集合 */
	List<String> driverList = null;
	/** 驾驶证信息显示列表 */
	private ListView driverListView;
	/** 无违法信息时的提示 */
	private TextView personalIllegalEmptyText;

	/** ---------------------------------------------------- 驾驶证查询数据--------- */
	/** 驾驶证违法查询icon */
	private ImageView driverViolationIcon;
	/** 驾驶证违法查询Layout */
	private RelativeLayout driverViolationHeader;
	/** 驾驶证违法查询面板 */
	private LinearLayout driverViolationLayout;
	/** 驾驶证违法查询面板展开收缩标识 */
	private ImageView driverViolationArrow;
	/** 驾驶证号输入框 */
	EditText driverLicenseIdInput;
	/** 档案编号输入框 */
	EditText driverLicenseFileInput;
	/** 身份证号输入框 */
	EditText driverLicenseIdCardInput;
	/** 档案编号输入框 */
	EditText driverViolationFileInput;
	/** 验证码输入框 */
	private EditText driverLicenseCaptchaInput;
	/** 验证码输入框 */
	private EditText driverViolationCaptchaInput;
	/** 申请进度查询icon */
	private ImageView driverApplyIcon;
	/** 申请进度查询标题 */
	private TextView driverApplyTitle;
	/** 申请进度查询Layout */
	private RelativeLayout driverApplyHeader;
	/** 申请进度查询面板 */
	private LinearLayout driverApplyLayout;
	/** 申请进度查询面板展开收缩标识 */
	private ImageView driverApplyArrow;
	/** 申请进度附加输入框 */
	EditText driverApplyExtraInput;
	/** 受理编号输入框 */
	EditText driverApplyNoInput;
	/** 验证码 */
	private EditText driverApplyCaptchaInput;
	/**身份证号码或是驾驶证 档案号码查询*/
	private TextView driverLicenseTitle;
	/**
	 * Icon in the driver-license panel header. onClick and the collapse helpers switch its
	 * background between the collapsed and expanded drawables, in step with driverLicenseLayout's
	 * visibility.
	 */
	private ImageView driverLicenseIcon;
	/** 驾驶证信息查询Layout */
	private RelativeLayout driverLicenseHeader;
	/** 驾驶证信息查询面板 */
	private LinearLayout driverLicenseLayout;
	/** 驾驶证信息查询面板展开收缩标识 */
	private ImageView driverLicenseArrow;
	/** 驾驶证违法查询标题 */
	private TextView driverViolationTitle;
	/**
	 * 查看驾驶员验证码
	 */
	private ImageView driverApplyCaptchaRefresh;
	/**
	 * 查看驾驶员验证码
	 */
	private ImageView driverLicenseCaptchaRefresh;
	/**
	 * 查看驾驶员验证码
	 */
	private ImageView driverViolationCaptchaRefresh;
	/** 驾驶证违法查询按钮 */
	private ImageView driverViolationQueryButton;
	/** 申请进度查询按钮 */
	private ImageView driverApplyQueryButton;

	/**个人信息*/
	PersonalInfo userInfo=null;

	/**
	 * Built during field initialisation with a reference to this activity, so it exists before
	 * onCreate runs. onClick obtains every Message it sends from this handler, and the field below
	 * is a second name for the same instance.
	 */
	Handler messageHandler = new HasLoginMotorVehicleInformationHandler(this);
	/** The query callbacks post to messageHandler under this name. */
	Handler handler = messageHandler;
	/** 服务端查到的个人信息 */
	PersonalInfo queriedPersonalInfo = null;

	/**
	 * <p>
	 * 标题: onCreate
	 * </p>
	 * <p>
	 * 功能描述: UI的初始化
	 * </p>
	 * @param savedInstanceState
	 * @see com.talvirio.trafficpolice.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Calls BaseActivity's onCreate before any view work, as Android requires of every
		// Activity subclass's onCreate.
		super.onCreate(savedInstanceState);
		//加载个人信息
		personalInfo = UserInfoStore.loadUserInfo(this);
		// The content view must be set before any findViewById below. personalInfo, loaded just
		// above, must be non-null before loadPersonalInfo at the end of this method and before any
		// vehicle-side query, because each of them calls personalInfo.getPhoneNum().
		setContentView(2130903321);
		setTitle("业务查询");
		//获取inflater
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		//加载进度界面
		progressPopupView = inflater.inflate(2130903220, null);
		//加载违章信息查询界面
		violationPopupView = inflater.inflate(2130903224, null);
		//加载车辆信息查询界面
		vehiclePopupView = inflater.inflate(2130903223, null);

		// ---------------------------------------------业务进度查询项-------
		applyIcon = (ImageView) findViewById(R.id.query_apply);
		applyTitle = (TextView) findViewById(R.id.query_apply_title);
		applyHeader = (RelativeLayout) findViewById(R.id.query_apply_header);
		// The header and the query button of every panel route clicks to onClick, which tells them
		// apart by view id.
		applyHeader.setOnClickListener(this);
		applyLayout = (LinearLayout) findViewById(R.id.query_apply_layout);
		//申请进度查询面板收缩展开标识
		applyArrow = (ImageView) findViewById(R.id.apply_arrow);
		//查询button
		applyQueryButton = (ImageButton) findViewById(R.id.query_apply_button);
		applyQueryButton.setOnClickListener(this);

		// onClick checks applyNoInput for a non-blank value before queryApply runs. queryApply
		// then sends this captcha text and the applyNoInput value to the server.
		applyCaptchaInput = (EditText) findViewById(R.id.apply_query_captcha_input);
		//申请进度查询输入框
		applyNoInput = (EditText) findViewById(R.id.apply_no_input);
		applyExtraInput = (EditText) findViewById(R.id.apply_code_input);

		// Vehicle-violation panel. Its header toggles violationLayout. Its button checks plate,
		// VIN and engine inputs in that order before calling queryVehicleViolation.
		violationIcon = (ImageView) findViewById(R.id.query_violation);
		violationTitle = (TextView) findViewById(R.id.query_violation_title);
		violationHeader = (RelativeLayout) findViewById(R.id.query_violation_header);
		violationHeader.setOnClickListener(this);
		violationLayout = (LinearLayout) findViewById(R.id.query_violation_layout);

		//驾驶员申请进度面板展开收缩标识
		driverApplyArrow = (ImageView) findViewById(R.id.query_violation_icon);
		//查询按钮
		violationQueryButton = (ImageButton) findViewById(R.id.query_violation_button);
		violationQueryButton.setOnClickListener(this);

		//录入是否违章的车牌号
		violationPlateInput = (EditText) findViewById(R.id.violation_plate_no_input);
		// queryVehicleViolation trims these values and URL-encodes them. onClick has already
		// stopped blank values before they get there.
		violationVinInput = (EditText) findViewById(R.id.violation_vin_input);
		violationEngineInput = (EditText) findViewById(R.id.violation_engine_input);
		violationCaptchaInput = (EditText) findViewById(R.id.violation_captcha_input);
		// Vehicle-info panel views. They follow the same header, layout and arrow pattern as the
		// other two vehicle-side panels.
		vehicleIcon = (ImageView) findViewById(R.id.query_vehicle);
		vehicleTitle = (TextView) findViewById(R.id.query_vehicle_title);
		vehicleHeader = (RelativeLayout) findViewById(R.id.query_vehicle_header);
		vehicleHeader.setOnClickListener(this);
		vehicleLayout = (LinearLayout) findViewById(R.id.query_vehicle_layout);
		vehicleArrow = (ImageView) findViewById(R.id.vehicle_arrow);
		//车辆信息查询 查询按钮
		vehicleQueryButton = (Button) findViewById(R.id.vehicle_query_button);
		vehicleQueryButton.setOnClickListener(this);

		//车辆信息查询 车牌号码
		vehiclePlateInput = (EditText) findViewById(R.id.vehicle_plate_no_input);
		//车辆识别代号
		vehicleVinInput = (EditText) findViewById(R.id.vehicle_serial);
		//发动机号码
		vehicleEngineInput = (EditText) findViewById(R.id.vehicle_engine_no);
		//验证码
		vehicleCaptchaInput = (EditText) findViewById(R.id.vehicle_captcha_input);

		// 查违章号牌种类
		 violationTypeSpinner = (Spinner) findViewById(R.id.violation_car_type_spinner);
		// hpzlList holds the EHPZL constants in their declaration order, so a spinner position
		// equals the constant's ordinal. Both query methods turn the selected position back into a
		// plate-type code through this list. For example, position 0 gives
		// EHPZL.values()[0].getCode().
		hpzlList = new ArrayList<EHPZL>();
		for (EHPZL hpzl : EHPZL.values()) {
			hpzlList.add(hpzl);
		}
		//spinner 绑定分类信息和选中信息
		violationTypeSpinner.setAdapter(new HPZLSpinnerAdapter(this, hpzlList));
		// Starting on the first entry means getSelectedItemPosition returns a valid index into
		// hpzlList instead of -1, as long as the list is non-empty.
		violationTypeSpinner.setSelection(0);

		vehicleTypeSpinner = (Spinner) findViewById(R.id.vehicle_plate_type);
		// This spinner uses the same hpzlList instance as the violation spinner. Adding or
		// reordering entries after setup would change the position-to-code mapping for both
		// queries.
		vehicleTypeSpinner.setAdapter(new HPZLSpinnerAdapter(this, hpzlList));
		vehicleTypeSpinner.setSelection(0);
		//机动车辆查询进度验证码图片
		applyCaptchaImage = (ImageView) findViewById(R.id.apply_query_captcha_image);
		//机动车辆查询是否违章
		violationCaptchaImage = (ImageView) findViewById(R.id.violation_captcha_image);
		// Captcha image views for the three vehicle-side panels. decodeCaptchaImage produces
		// Drawables of the kind these views can show.
		vehicleCaptchaImage = (ImageView) findViewById(R.id.vehicle_captcha_image);
		//查询进度验证码刷新验证码图片
		applyCaptchaRefresh = (ImageView) findViewById(R.id.apply_captcha_refresh);
		// The refresh icons only route to onClick. There, each refresh case checks connectivity
		// and returns early when the device is offline.
		applyCaptchaRefresh.setOnClickListener(this);

		violationCaptchaRefresh = (ImageView) findViewById(R.id.violation_captcha_refresh);
		violationCaptchaRefresh.setOnClickListener(this);

		vehicleCaptchaRefresh = (ImageView) findViewById(R.id.vehicle_captcha_refresh);
		vehicleCaptchaRefresh.setOnClickListener(this);
		
		// Binds the driver-group views. This must run after setContentView, because
		// initDriverViews looks them up in the same layout. It also loads userInfo and sends its
		// own personal-info request.
		initDriverViews();

		// Sent last, after every view is bound and every popup body is inflated, with the phone
		// number from personalInfo.
		loadPersonalInfo();

	}
	/**
	 * 查询驾驶证
	 * **/

	private void initDriverViews() {
		// Inflates the popup bodies for the driver group. businessPopupView uses the same resource
		// id as progressPopupView in onCreate, but as a separate inflation, so the two popups
		// never share view instances.
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		personalIllegalPopupView = inflater.inflate(2130903221, null);
		
		businessPopupView = inflater.inflate(2130903220, null);
		//加载驾驶证查询进度popup界面
		driverPopupView = inflater.inflate(2130903222, null);
		
		driverViolationTitle = (TextView) findViewById(R.id.driver_violation_title);
		driverViolationIcon = (ImageView) findViewById(R.id.driver_violation_icon);
		driverViolationQueryButton = (ImageView) findViewById(R.id.driver_violation_query_button);
		// The driver-side query buttons are ImageViews or a Button. Each registers this activity
		// as its listener, so onClick handles all of them by id, just like the vehicle-side
		// buttons.
		driverViolationQueryButton.setOnClickListener(this);

		driverViolationHeader = (RelativeLayout) findViewById(R.id.driver_violation_header);
		driverViolationHeader.setOnClickListener(this);
		driverViolationLayout = (LinearLayout) findViewById(R.id.driver_violation_layout);
		driverViolationArrow = (ImageView) findViewById(R.id.driver_violation_arrow);
		// driverLicenseIdInput supplies jszh and driverViolationFileInput supplies dabh in
		// queryDriverViolation. onClick requires both to be non-blank after trimming.
		driverLicenseIdInput = (EditText) findViewById(R.id.driver_license_id_number_input);
		driverViolationFileInput = (EditText) findViewById(R.id.driver_violation_file_number_input);
		driverViolationCaptchaInput = (EditText) findViewById(R.id.driver_violation_captcha_input);

		driverApplyTitle = (TextView) findViewById(R.id.driver_apply_title);
		driverApplyIcon = (ImageView) findViewById(R.id.driver_apply_icon);
		driverApplyQueryButton = (ImageView) findViewById(R.id.driver_apply_query_button);
		driverApplyQueryButton.setOnClickListener(this);
		driverApplyHeader = (RelativeLayout) findViewById(R.id.driver_apply_header);
		driverApplyHeader.setOnClickListener(this);
		driverApplyLayout = (LinearLayout) findViewById(R.id.driver_apply_layout);
		
		//查违章面板展开收缩标识
		violationArrow = (ImageView) findViewById(R.id.driver_apply_captcha_image);
		// Inputs of the driver-side progress panel. onClick checks driverApplyNoInput for a
		// non-blank value before it runs the progress query.
		driverApplyCaptchaInput = (EditText) findViewById(R.id.driver_apply_captcha_input);
		//查询司机需要输入的号码
		driverApplyNoInput = (EditText) findViewById(R.id.driver_apply_no_input);
		driverApplyExtraInput = (EditText) findViewById(R.id.driver_apply_extra_input);
		//一个文本头
		driverLicenseTitle = (TextView) findViewById(R.id.driver_license_title);
		//一个图标
		driverLicenseIcon = (ImageView) findViewById(R.id.driver_license_icon);
		//提交按钮
		driverLicenseQueryButton = (Button) findViewById(R.id.driver_license_query_button);
		driverLicenseQueryButton.setOnClickListener(this);
		//整个面板的一个布局
		driverLicenseHeader = (RelativeLayout) findViewById(R.id.driver_license_header);
		driverLicenseHeader.setOnClickListener(this);
		driverLicenseLayout = (LinearLayout) findViewById(R.id.driver_license_layout);
		driverLicenseArrow = (ImageView) findViewById(R.id.driver_license_arrow);
		// queryDriver sends driverLicenseIdCardInput as sfzmhm and driverLicenseFileInput as dabh.
		// onClick checks the ID-card field first, then the file field.
		driverLicenseIdCardInput = (EditText) findViewById(R.id.driver_query_file_input);
		driverLicenseFileInput = (EditText) findViewById(R.id.driver_query_license_input);
		driverLicenseCaptchaInput = (EditText) findViewById(R.id.driver_license_captcha_input);
		//申请进度查询验证码图像
		driverApplyCaptchaRefresh = (ImageView) findViewById(R.id.driver_apply_captcha_refresh_image_view);
		// Each driver-side captcha refresh icon sends its clicks to onClick, where the matching
		// case only checks connectivity.
		driverApplyCaptchaRefresh.setOnClickListener(this);
		driverLicenseCaptchaRefresh = (ImageView) findViewById(R.id.driver_license_captcha_image_view);
		driverLicenseCaptchaRefresh.setOnClickListener(this);
		driverViolationCaptchaRefresh = (ImageView) findViewById(R.id.vehicle_captcha_refresh);
		driverViolationCaptchaRefresh.setOnClickListener(this);
		// The empty-state text is part of the inflated personal-illegal popup, not the activity
		// layout, so it is looked up on personalIllegalPopupView rather than with the activity's
		// findViewById.
		personalIllegalEmptyText = (TextView) personalIllegalPopupView.findViewById(R.id.personal_illegal_empty_text_view);
		// A second load of the stored user info. The driver-side queries and reloadPersonalInfo
		// read their phone number from userInfo, while the vehicle-side queries and
		// loadPersonalInfo use personalInfo.
		userInfo = UserInfoStore.loadUserInfo(this);
		// Sends the personal-info request for userInfo. If userInfo is null, the exception from
		// getPhoneNum is caught and logged inside reloadPersonalInfo, and no request is sent.
		reloadPersonalInfo();
	}

	/**
	 * 描述: 以Popup的形式显示【业务处理进度】信息
	 * @param responseModel 服务器返回的业务进度信息对象
	 * @return void 成功显示Popup的模式显示业务处理进度 失败弹出提示框提示用户
	 */
	public void businessDealProgress(Object responseModel) {
		// The result of parseBusiness picks the branch. A null result and an empty list both end
		// in the same toast, and only a list with at least one entry opens the popup.
		businessProgressList = BusinessModel.parseBusiness(responseModel);
		if (businessProgressList == null) {
			NetworkUtils.showToast(this, "您没有业务进度信息!");
		} else {
			if (businessProgressList.size() < 1) {
				NetworkUtils.showToast(this, "您没有业务进度信息!");
			} else {
				// Sizes the popup to the whole display the first time. Later calls reuse the same
				// PopupWindow without resizing it, even if the display size has changed since.
				Display display = getWindowManager().getDefaultDisplay();
				int mScreenWidth = display.getWidth();
				int mScreenheight = display.getHeight();
				if (progressPopup == null) {
					progressPopup = new PopupWindow(progressPopupView, mScreenWidth, mScreenheight);
				}
				//在该Popup中显示业务处理进度列表
				progressListView = (ListView) progressPopupView.findViewById(R.id.progress_list_view);
				//关闭按钮 CloseButton
				Button closeButton = (Button) progressPopupView.findViewById(R.id.progress_close_button);
				// The close button goes to onClick's progress_close_button case. That case
				// dismisses this popup and businessPopup, then falls through and also dismisses
				// violationPopup if it is showing.
				closeButton.setOnClickListener(this);
				// A new adapter is built on every call, so the list view always shows the latest
				// parsed result and never the previous one.
				progressAdapter = new BusinessAdapter(this, businessProgressList);
				progressListView.setAdapter(progressAdapter);
				progressPopup.setFocusable(true);
				// An empty BitmapDrawable background is paired with setFocusable(true). On older
				// platform releases PopupWindow needs a non-null background before the back key or
				// an outside touch can dismiss it.
				progressPopup.setBackgroundDrawable(new BitmapDrawable());
				// anchorView must already have been set by a query-button click in onClick. It
				// only supplies the window token, because Gravity.CENTER with zero offsets centres
				// the popup on screen whatever the anchor is.
				progressPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
				progressPopup.update();
			}
		}
	}

	/**
	 * 描述: 以Popup的形式显示违法信息
	 */
	public void showViolations(Object responseModel) {
		// A null parse and an empty list give different toasts. Null asks the user to check the
		// query conditions, while an empty list says there are no violation records.
		violationList = ViolationModel.parseViolation(responseModel);

		if (violationList == null) {
			NetworkUtils.showToast(this, "没有查询到违法信息，请检查你的查询条件!");
		} else {
			if (violationList.size() < 1) {
				NetworkUtils.showToast(this, "您没有违法信息!");
			} else {
				Display display = getWindowManager().getDefaultDisplay();
				int mScreenWidth = display.getWidth();
				int mScreenheight = display.getHeight();
				if (violationPopup == null) {
					violationPopup = new PopupWindow(violationPopupView, mScreenWidth, mScreenheight);
				}
				// close_button is wired to onClick. Its case there dismisses violationPopup, and
				// the progress close case falls through into it.
				violationPopupView.findViewById(R.id.close_button).setOnClickListener(this);
				violationListView = (ListView) violationPopupView.findViewById(R.id.list_view);
				// The adapter gets the literal 0, the parsed list and a newly constructed
				// ModelBindVehicle. A new adapter replaces the old one on each call.
				violationAdapter = new ViolationAdapter(this, 0, violationList, new ModelBindVehicle());
				// 设置适配器
				violationListView.setAdapter(violationAdapter);
				violationPopup.setFocusable(true);
				violationPopup.setBackgroundDrawable(new BitmapDrawable());
				violationPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
				violationPopup.update();
			}
		}
	}

	/**
	 * Parses the vehicle response into a raw List and shows each remaining entry as a plain text
	 * row. The first parsed entry is removed before display, so a list of three shows its last
	 * two, and a list of one opens the popup with no rows.
	 */
	public void showVehicles(String responseModel) {
		List vehicles = PersonalCarModel.perseCarModel(responseModel);
		if (vehicles == null) {
			NetworkUtils.showToast(this, "没有查询到您的机动车信息，请检查查询条件!");
		} else {
			if (vehicles.size() < 1) {
				NetworkUtils.showToast(this, "没有查询到您的机动车信息，请检查查询条件!");
			} else {
				final Display display = getWindowManager().getDefaultDisplay();
				final int mScreenWidth = display.getWidth();
				final int mScreenheight = display.getHeight();
				if (vehiclePopup == null) {
					vehiclePopup = new PopupWindow(vehiclePopupView, mScreenWidth, mScreenheight);
				}
				//添加关闭按钮响应函数
				vehiclePopupView.findViewById(R.id.something_popup_close_button).setOnClickListener(this);
				TextView text_view = (TextView) vehiclePopupView.findViewById(R.id.something_popup_text_view);
				vehicleListView = (ListView) vehiclePopupView.findViewById(R.id.something_popup_list_view);
				// The header shows the fixed prefix 粤 followed by the plate text exactly as typed.
				// The request in queryVehicle sends an upper-cased form of the same text.
				text_view.setText("粤" + vehiclePlateInput.getText());
				// Removes index 0 from the parsed list in place. This branch runs only when size
				// is at least 1, so remove(0) cannot throw here.
				vehicles.remove(0);
				// ArrayAdapter writes each element's toString() into R.id.simple_textview inside
				// the row layout given as its second argument.
				ArrayAdapter<Object> vehicleAdapter 
					= new ArrayAdapter<Object>(HasLoginMotorVehicleInformationActivity.this, 
							2130903428, R.id.simple_textview, vehicles);
				vehicleListView.setAdapter(vehicleAdapter);
				vehiclePopup.setFocusable(true);
				vehiclePopup.setBackgroundDrawable(new BitmapDrawable());
				vehiclePopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
				vehiclePopup.update();
			}
		}

	}

	/**
	 * Builds the vehicle-info request from the vehicle panel and posts it to
	 * ApiUrls.findVehicleUrl. personalInfo and its phone number must be non-null, and uuid is sent
	 * as whatever value the field holds when this runs.
	 */
	public void queryVehicle() {
		String url = ApiUrls.findVehicleUrl;
		ApiClient httpUtils = ApiClient.getInstance();
		JSONObject requestParams = new JSONObject();
		try {
			requestParams.put("phoneNum", personalInfo.getPhoneNum().toString());
			requestParams.put("uuid", uuid);
			requestParams.put("captcha", vehicleCaptchaInput.getText()); 
			// The plate is upper-cased. The VIN and engine number are trimmed, then URL-encoded as
			// UTF-8, so a value typed as " ab c " arrives as "ab+c" inside the JSON.
			requestParams.put("hphm", vehiclePlateInput.getText().toString().toUpperCase());  
			requestParams.put("clsbdh", URLEncoder.encode(vehicleVinInput.getText().toString().trim(), "utf-8"));  
			requestParams.put("fdjh", URLEncoder.encode(vehicleEngineInput.getText().toString().trim(), "utf-8")); 
			// The spinner position indexes hpzlList directly. This works because the list's order
			// matches the adapter's order, as set up in onCreate.
			requestParams.put(
					"hpzl",
					hpzlList.get(vehicleTypeSpinner.getSelectedItemPosition()).getCode());
		  }catch(Exception e){
			  // A failure while putting parameters shows the string-resource toast. Execution then
			  // continues, and the post below still runs with the fields that were put before the
			  // failure.
			  NetworkUtils.showToast(HasLoginMotorVehicleInformationActivity.this, getResources().getString(2131165904));
		  }
		// DriveLicenseQueryCallback gets this activity and the same ApiClient instance that sends
		// the request.
		httpUtils.post(url, requestParams, new DriveLicenseQueryCallback(this, httpUtils));

	}

	/**
	 * Posts the progress query to ApiUrls.findApplyInfoUrl with phone number, uuid, the typed
	 * captcha and the applyNoInput value. The post sits inside the try, so any failure before it
	 * sends nothing, only shows the toast and prints the stack trace.
	 */
	public void queryApply() {
		String url = ApiUrls.findApplyInfoUrl;
		ApiClient httpUtils = ApiClient.getInstance();
		JSONObject requestParams = new JSONObject();

		try {
			requestParams.put("phoneNum", personalInfo.getPhoneNum().toString()); // 手机号码
			requestParams.put("uuid", uuid); // 唯一识别码
			requestParams.put("captcha",
					applyCaptchaInput.getText().toString()); // 输入验证码
			requestParams.put("applyno", applyNoInput.getText()); // 查询业务进度的受理编号

			// BusinessDealCallback gets this activity and the client that sends the request.
			httpUtils.post(url, requestParams, new BusinessDealCallback(this, httpUtils));
		} catch (Exception e) {
			NetworkUtils.showToast(HasLoginMotorVehicleInformationActivity.this, getResources().getString(2131165904));
			e.printStackTrace();
		}

	}

	/**
	 * 查询机动车违章信息
	 */
	public void queryVehicleViolation() {
		// Posts the violation query. It carries the selected plate-type code, the upper-cased
		// plate, the trimmed and UTF-8 URL-encoded VIN and engine fields, the fixed values clbj
		// "0" and flag "1", and the device id as identifyNo.
		String url = ApiUrls.findVehicleViolationListUrl;
		ApiClient httpUtils = ApiClient.getInstance();

		JSONObject requestParams = new JSONObject(); // 请求参数 key:value
		try {
			//添加请求参数
			requestParams.put("phoneNum", personalInfo.getPhoneNum().toString());
			requestParams.put("uuid", uuid);
			requestParams.put("captcha", violationCaptchaInput.getText());
			requestParams.put(
					"hpzl",
					hpzlList.get(violationTypeSpinner.getSelectedItemPosition()).getCode());
			requestParams.put("hphm", violationPlateInput.getText().toString()
					.toUpperCase());
			requestParams.put("clsbdh", URLEncoder.encode(violationVinInput.getText().toString().trim(), "utf-8"));
			requestParams.put("fdjh", URLEncoder.encode(violationEngineInput.getText().toString().trim(), "utf-8"));
			requestParams.put("clbj", "0");
			// If getting the TelephonyManager or calling getDeviceId throws, for example a
			// SecurityException when phone-state permission is missing, the catch below shows the
			// toast and nothing is posted.
			requestParams.put("identifyNo", ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
			requestParams.put("flag", "1");
			//查询违章的请求数据
			httpUtils.post(url, requestParams, new IllegalRecordCallback(this, httpUtils));
		} catch (Exception e) {
			NetworkUtils.showToast(HasLoginMotorVehicleInformationActivity.this, getResources().getString(2131165904));
			e.printStackTrace();
		}
	}

	/**
	 * <p>
	 * 标题: onClick
	 * </p>
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		// Every click obtains a Message from messageHandler up front. Only the validation-failure
		// paths fill it and send it; every other path leaves it unsent.
		ActionReporter actionReporter = ActionReporter.getInstance(this);
		Message message = messageHandler.obtainMessage();

		// The switch matches view ids registered in onCreate, initDriverViews and the popup setup.
		// Two cases fall through: progress_close_button into close_button, and
		// driver_popup_close_button into personal_illegal_close_button.
		switch (v.getId()) {
			case R.id.query_apply_header: // 申请进度查询
				// isShown() is true only when the layout and all its ancestors are visible. Here
				// it stands for "this panel is currently expanded", and a second tap collapses the
				// panel again.
				if (applyLayout.isShown()) {
					applyIcon.setBackgroundResource(2130838067);
					applyTitle.setTextColor(Color.BLACK);
					applyLayout.setVisibility(View.GONE);
					applyArrow.setBackgroundResource(2130837789);
					applyHeader.setBackgroundResource(2130838038);
				} else {
					//调用函数控制面板是折叠还是展开
					collapseViolationAndVehiclePanels();
					// The sibling panels are collapsed first. This panel then switches to its
					// expanded icon, white title and expanded arrow and header backgrounds.
					applyIcon.setBackgroundResource(2130837911);
					applyTitle.setTextColor(Color.WHITE);
					applyLayout.setVisibility(View.VISIBLE);
					applyArrow.setBackgroundResource(2130837914);
					applyHeader.setBackgroundResource(2130838039);
				}
				break;
			case R.id.query_apply_button: // 申请进度查询按钮
				// Query buttons act only when checkNetwork passes. When it fails, checkNetwork has
				// already shown its own toast and the click does nothing more.
				if (checkNetwork()) {
					// Stored before any validation or query, so the result popup shown later has a
					// view to take its window token from.
					anchorView = v;
					// The user action is reported before the input check, so a click with an empty
					// acceptance number is still reported.
					actionReporter.postUserAction(EUserAction._981120101.getNumber());
					// The input is trimmed first, so a value of only spaces counts as empty and
					// gets the prompt message instead of a request.
					if ("".equals(applyNoInput.getText().toString().trim())) {
						message.obj = "请输入受理编号";
						message.what = statusCodeTwenty;
						messageHandler.sendMessage(message);
					} else { //业务查询
						queryApply();
					}
				}
				break;
			case R.id.query_violation_header: // 查询是否有违章
				if (violationLayout.isShown()) {
					violationIcon.setBackgroundResource(2130837642);
					violationTitle.setTextColor(Color.BLACK);
					violationLayout.setVisibility(View.GONE);
					violationArrow.setBackgroundResource(2130837789);
					violationHeader.setBackgroundResource(2130838038);
				} else {
					// 调用函数控制面板是折叠还是展开
					collapseApplyAndVehiclePanels();
					violationIcon.setBackgroundResource(2130837623);
					violationTitle.setTextColor(Color.WHITE);
					violationLayout.setVisibility(View.VISIBLE);
					violationArrow.setBackgroundResource(2130837914);
					violationHeader.setBackgroundResource(2130838039);
				}
				break;
			case R.id.query_violation_button: // 违章查询 是否有违章
				if (checkNetwork()) {
					anchorView = v;
					actionReporter.postUserAction(EUserAction._981120102.getNumber());
					// Checks plate, then VIN, then engine number, and reports only the first blank
					// one. With the plate filled and the other two blank, only the VIN prompt is
					// sent.
					if ("".equals(violationPlateInput.getText().toString().trim())) {
						message.obj = "请输入车牌号";
						message.what = statusCodeTwenty;
						messageHandler.sendMessage(message);
					} else if ("".equals(violationVinInput.getText().toString().trim())) {
						message.obj = "请输入车辆识别代号后六位";
						message.what = statusCodeTwenty;
						messageHandler.sendMessage(message);
					} else if ("".equals(violationEngineInput.getText().toString().trim())) {
						message.obj = "请输入发动机号后四位";
						message.what = statusCodeTwenty;
						messageHandler.sendMessage(message);
					} else {
						queryVehicleViolation();
					}
				}
				break;
			case R.id.query_vehicle_header: // 查询车辆信息
				if (vehicleLayout.isShown()) {
					vehicleIcon.setBackgroundResource(2130837642);
					vehicleTitle.setTextColor(Color.BLACK);
					vehicleLayout.setVisibility(View.GONE);
					vehicleArrow.setBackgroundResource(2130837789);
					vehicleHeader.setBackgroundResource(2130838038);
				} else {
					collapseApplyAndViolationPanels();
					vehicleIcon.setBackgroundResource(2130837623);
					vehicleTitle.setTextColor(Color.WHITE);
					vehicleLayout.setVisibility(View.VISIBLE);
					vehicleArrow.setBackgroundResource(2130837914);
					vehicleHeader.setBackgroundResource(2130838039);
				}
				break;

			case R.id.vehicle_query_button: // 查询车辆信息
				if (checkNetwork()) {
					anchorView = v;
					actionReporter.postUserAction(EUserAction._981120103.getNumber());
					// Same ordered checks as the violation button, using the vehicle-info panel's
					// own plate, VIN and engine inputs.
					if ("".equals(vehiclePlateInput.getText().toString().trim())) {
						message.obj = "请输入车牌号码";
						message.what = statusCodeTwenty;
						messageHandler.sendMessage(message);
					} else if ("".equals(vehicleVinInput.getText().toString().trim())) {
						message.obj = "请输入车辆识别代号后六位";
						message.what = statusCodeTwenty;
						messageHandler.sendMessage(message);
					}else if ("".equals(vehicleEngineInput.getText().toString().trim())) {
						message.obj = "请输入发动机号后四位";
						message.what = statusCodeTwenty;
						messageHandler.sendMessage(message);
					} else {
						queryVehicle(); // 车辆信息查询的方法
					}
				}
				break;

			// The captcha refresh cases only check connectivity. When offline they return right
			// after checkNetwork's toast; otherwise they break with no further action.
			case R.id.apply_captcha_refresh: // 申请进度 验证码刷新

				if (!checkNetwork()) {
					return;
				}
				break;
			// Dismisses only if the popup exists and is showing, so a close click before any
			// result has been shown does nothing.
			case R.id.something_popup_close_button: // 车辆信息查询结果
				if (vehiclePopup != null && vehiclePopup.isShowing()) {
					vehiclePopup.dismiss();
				}
				break;

			// Closes both progress-style popups, then falls through into the next case, which also
			// dismisses violationPopup if it is showing.
			case R.id.progress_close_button:
				if (progressPopup != null && progressPopup.isShowing()) {
					progressPopup.dismiss();
				}
				if (businessPopup != null && businessPopup.isShowing()) {
					businessPopup.dismiss();
				}
				// 继续执行下一分支
			case R.id.close_button: // 违章信息查询结果
				if (violationPopup != null && violationPopup.isShowing()) {
					violationPopup.dismiss();
				}
				break;
			case R.id.violation_captcha_refresh: // 违章信息查询验证码

				if (!checkNetwork()) {
					return;
				}

				break;
			case R.id.vehicle_captcha_refresh: // 车辆信息查询验证码
				if (!checkNetwork()) {
					return;
				}
				break;

			// ////////////////////////////////////////
			case R.id.driver_violation_captcha_image:
				if (!checkNetwork()) {
					return;
				}
				break;

			case R.id.driver_license_captcha_image_view: // 驾驶员信息查询验证码
				if (!checkNetwork()) {
					return;
				}
				break;

			case R.id.driver_apply_captcha_refresh_image_view: // 业务进度查询
																// 验证码
				if (!checkNetwork()) {
					return;
				}
				break;

			// ////////////////////////////////////////
			case R.id.driver_license_header: // 信息查询界面收缩展开控制
				// The driver panels use their own collapsed and expanded icon drawables, but the
				// same arrow and header drawables as the vehicle panels.
				if (driverLicenseLayout.isShown()) {
					driverLicenseIcon
							.setBackgroundResource(2130838304);
					driverLicenseLayout.setVisibility(View.GONE);
					driverLicenseArrow
							.setBackgroundResource(2130837789);
					driverLicenseHeader
							.setBackgroundResource(2130838038);
					driverLicenseTitle.setTextColor(Color.BLACK);
				} else {
					// 在执行当前面板收缩展开之前将其他面板收缩回去。
					collapseDriverViolationAndApplyPanels();

					driverLicenseIcon
							.setBackgroundResource(2130837913);
					driverLicenseLayout.setVisibility(View.VISIBLE);
					driverLicenseArrow
							.setBackgroundResource(2130837914);
					driverLicenseHeader
							.setBackgroundResource(2130838039);
					driverLicenseTitle.setTextColor(Color.WHITE);
				}
				break;

			case R.id.driver_apply_header: // 申请进度查询
				// Toggles the driver-side progress panel. Expanding it first collapses the driver
				// violation and license panels through collapseDriverViolationAndLicensePanels.
				if (driverApplyLayout.isShown()) {
					driverApplyIcon
							.setBackgroundResource(2130838067);
					driverApplyLayout.setVisibility(View.GONE);
					driverApplyArrow
							.setBackgroundResource(2130837789);
					driverApplyHeader
							.setBackgroundResource(2130838038);
					driverApplyTitle.setTextColor(Color.BLACK);
				} else {
					collapseDriverViolationAndLicensePanels();

					driverApplyIcon
							.setBackgroundResource(2130837911);
					driverApplyLayout.setVisibility(View.VISIBLE);
					driverApplyArrow
							.setBackgroundResource(2130837914);
					driverApplyHeader
							.setBackgroundResource(2130838039);
					driverApplyTitle.setTextColor(Color.WHITE);
				}
				break;

			case R.id.driver_apply_query_button: // 申请进度查询 按钮
				if (checkNetwork()) {
					anchorView = v;
					// Reports the driver-side progress action code before checking whether the
					// acceptance number is blank.
					actionReporter.postUserAction(EUserAction._981120112.getNumber());
					if ("".equals(driverApplyNoInput.getText().toString()
							.trim())) {
						message.what = statusCodeTwenty;
						message.obj = "请输入受理编号";
						messageHandler.sendMessage(message);
					} else {
						queryApply();
					}
				}
				break;

			case R.id.driver_violation_header: // 驾驶证违法查询面板
				// Toggles the driver violation panel. Expanding it first collapses the driver
				// progress and license panels.
				if (driverViolationLayout.isShown()) {
					driverViolationIcon
							.setBackgroundResource(2130838304);
					driverViolationLayout.setVisibility(View.GONE);
					driverViolationArrow
							.setBackgroundResource(2130837789);
					driverViolationHeader
							.setBackgroundResource(2130838038);
					driverViolationTitle.setTextColor(Color.BLACK);
				} else {
					collapseDriverApplyAndLicensePanels();

					driverViolationIcon
							.setBackgroundResource(2130837913);
					driverViolationLayout.setVisibility(View.VISIBLE);
					driverViolationArrow
							.setBackgroundResource(2130837914);
					driverViolationHeader
							.setBackgroundResource(2130838039);
					driverViolationTitle.setTextColor(Color.WHITE);
				}
				break;

			case R.id.driver_violation_query_button: // 驾驶证违法查询
				if (checkNetwork()) {
					anchorView = v;
					actionReporter.postUserAction(EUserAction._981120111.getNumber());
					// Requires the license number first and then the file number. Only when both
					// are non-blank after trimming does queryDriverViolation run.
					if ("".equals(driverLicenseIdInput.getText().toString().trim())) {
						message.what = statusCodeTwenty;
						message.obj = "请输入驾驶证号";
						messageHandler.sendMessage(message);
					} else if ("".equals(driverViolationFileInput.getText().toString().trim())) {
						message.what = statusCodeTwenty;
						message.obj = "请输入档案编号";
						messageHandler.sendMessage(message);
					} else {
						queryDriverViolation();
					}
				}
				break;

			// Dismisses driverPopup if it is showing, then falls through and also closes
			// personalIllegalPopup if it is showing.
			case R.id.driver_popup_close_button: // 关闭 Popup 界面
				if (driverPopup != null && driverPopup.isShowing()) {
					driverPopup.dismiss();
				}
				// 继续执行下一分支
			case R.id.personal_illegal_close_button: // 关闭 Popup 界面
				if (personalIllegalPopup != null
						&& personalIllegalPopup.isShowing()) {
					personalIllegalPopup.dismiss();
				}

				break;

			case R.id.driver_license_query_button: // 驾驶证信息查询
				if (checkNetwork()) {
					anchorView = v;
					actionReporter.postUserAction(EUserAction._981120113.getNumber());
					// Checks the ID-card input before the file-number input. Each input gets its
					// own prompt text when it is blank.
					if ("".equals(driverLicenseIdCardInput.getText().toString()
							.trim())) {
						message.what = statusCodeTwenty;
						message.obj = "请输入身份证号";
						messageHandler.sendMessage(message);
					} else if ("".equals(driverLicenseFileInput.getText()
							.toString().trim())) {
						message.what = statusCodeTwenty;
						message.obj = "请输入档案编号";
						messageHandler.sendMessage(message);
					} else {
						queryDriver(); // 查询驾驶证信息面板
					}
				}
				break;
		}

	}

	/** 将违章面板和车辆信息面板收缩回去 */
	public void collapseViolationAndVehiclePanels() {

		// Applies the same collapsed styling as the violation and vehicle branches of onClick. It
		// does this without any condition, so calling it on panels that are already collapsed just
		// sets the same state again.
		violationIcon.setBackgroundResource(2130837642);
		violationTitle.setTextColor(Color.BLACK);
		violationLayout.setVisibility(View.GONE);
		violationArrow.setBackgroundResource(2130837789);
		violationHeader.setBackgroundResource(2130838038);

		vehicleIcon.setBackgroundResource(2130837642);
		vehicleTitle.setTextColor(Color.BLACK);
		vehicleLayout.setVisibility(View.GONE);
		vehicleArrow.setBackgroundResource(2130837789);
		vehicleHeader.setBackgroundResource(2130838038);

	}

	/** 将申请和车辆信息面板收缩回去 */
	public void collapseApplyAndVehiclePanels() {
		// Collapses the progress and vehicle panels with the same drawables and colours that
		// onClick uses when it collapses each of them directly.
		applyIcon.setBackgroundResource(2130838067);
		applyTitle.setTextColor(Color.BLACK);
		applyLayout.setVisibility(View.GONE);
		applyArrow.setBackgroundResource(2130837789);
		applyHeader.setBackgroundResource(2130838038);

		vehicleIcon.setBackgroundResource(2130837642);
		vehicleTitle.setTextColor(Color.BLACK);
		vehicleLayout.setVisibility(View.GONE);
		vehicleArrow.setBackgroundResource(2130837789);
		vehicleHeader.setBackgroundResource(2130838038);

	}

	/** 将申请和违章面板收缩回去 */
	public void collapseApplyAndViolationPanels() {
		// Collapses the progress and violation panels. The progress icon has its own collapsed
		// drawable, while the violation icon shares the vehicle panel's.
		applyIcon.setBackgroundResource(2130838067);
		applyTitle.setTextColor(Color.BLACK);
		applyLayout.setVisibility(View.GONE);
		applyArrow.setBackgroundResource(2130837789);
		applyHeader.setBackgroundResource(2130838038);

		violationIcon.setBackgroundResource(2130837642);
		violationTitle.setTextColor(Color.BLACK);
		violationLayout.setVisibility(View.GONE);
		violationArrow.setBackgroundResource(2130837789);
		violationHeader.setBackgroundResource(2130838038);

	}

	/**
	 * 描述: 将Base64编码的图片数据解码为图片
	 * @param responseData Base64编码的图片数据
	 * @return Drawable 返回的图片
	 */
	public Drawable decodeCaptchaImage(String responseData) {
		// BitmapFactory 根据byte字节创建 Bitmap 对象
		final byte[] decodeData = Base64.decode(responseData);
		// Decodes the Base64 text into bytes and lets BitmapFactory build a Bitmap from the whole
		// array. It then passes that Bitmap to BitmapUtils.toRoundCorner with the argument 8. If
		// the bytes are not a decodable image, BitmapFactory returns null, and toRoundCorner
		// receives that null.
		Bitmap bm = BitmapUtils.toRoundCorner(BitmapFactory.decodeByteArray(
				decodeData, 0, decodeData.length), 8);
		BitmapDrawable loadImage = new BitmapDrawable(bm);
		return loadImage;
	}

	/**
	 * 加载个人信息
	 */
	void loadPersonalInfo() {
		// Sends the personal-info request for personalInfo's phone number, handled by
		// PersonalInfoReloadCallback. A null personalInfo ends in the catch, which logs the
		// message and sends nothing.
		try {
			JSONObject requestParams = new JSONObject();
			requestParams.put("phoneNum", personalInfo.getPhoneNum());
			ApiClient httpUtils = ApiClient.getInstance();

			String url = ApiUrls.findPersonalInfoUrl;
			httpUtils.post(url, requestParams, new PersonalInfoReloadCallback(this));
		} catch(Exception e){
			Log.e("MotorVehicleInformationActivity", "loadPersonalInfo() Exception: " + e.getMessage());
		}
	}

	/** 收缩申请进度查询 和 驾驶证信息查询 */
	public void collapseDriverApplyAndLicensePanels() {
		// Collapses the driver progress and driver license panels, using the same drawables and
		// black titles as their collapse branches in onClick.
		driverApplyIcon.setBackgroundResource(2130838067);
		driverApplyLayout.setVisibility(View.GONE);
		driverApplyArrow.setBackgroundResource(2130837789);
		driverApplyHeader.setBackgroundResource(2130838038);
		driverApplyTitle.setTextColor(Color.BLACK);

		driverLicenseIcon.setBackgroundResource(2130838304);
		driverLicenseLayout.setVisibility(View.GONE);
		driverLicenseArrow.setBackgroundResource(2130837789);
		driverLicenseHeader.setBackgroundResource(2130838038);
		driverLicenseTitle.setTextColor(Color.BLACK);
	}

	/** 收缩驾驶证查询 和 驾驶证查询违章信息 */
	public void collapseDriverViolationAndLicensePanels() {
		// Collapses the driver violation and license panels. Both use the same collapsed icon
		// drawable, as in onClick.
		driverViolationIcon
				.setBackgroundResource(2130838304);
		driverViolationLayout.setVisibility(View.GONE);
		driverViolationArrow
				.setBackgroundResource(2130837789);
		driverViolationHeader
				.setBackgroundResource(2130838038);
		driverViolationTitle.setTextColor(Color.BLACK);

		driverLicenseIcon
				.setBackgroundResource(2130838304);
		driverLicenseLayout.setVisibility(View.GONE);
		driverLicenseArrow
				.setBackgroundResource(2130837789);
		driverLicenseHeader
				.setBackgroundResource(2130838038);
		driverLicenseTitle.setTextColor(Color.BLACK);
	}

	/** 收缩驾驶证违法查询 和 申请进度查询 */
	public void collapseDriverViolationAndApplyPanels() {
		// Collapses the driver violation and driver progress panels before onClick expands the
		// license panel.
		driverViolationIcon
				.setBackgroundResource(2130838304);
		driverViolationLayout.setVisibility(View.GONE);
		driverViolationArrow
				.setBackgroundResource(2130837789);
		driverViolationHeader
				.setBackgroundResource(2130838038);
		driverViolationTitle.setTextColor(Color.BLACK);

		driverApplyIcon
				.setBackgroundResource(2130838067);
		driverApplyLayout.setVisibility(View.GONE);
		driverApplyArrow
				.setBackgroundResource(2130837789);
		driverApplyHeader
				.setBackgroundResource(2130838038);
		driverApplyTitle.setTextColor(Color.BLACK);
	}

	/**
	 * Shows personalIllegalList as it stands when called; it parses no response itself. The
	 * adapter is created and bound only on the first call with a non-empty list, and later calls
	 * only run notifyDataSetChanged on that adapter.
	 */
	public void showPersonalIllegals() {
		if (personalIllegalList == null) {
			NetworkUtils.showToast(this, "没有查询到违法信息，请检查你的查询条件!");
		} else {
			if (personalIllegalList.size() < 1) {
				NetworkUtils.showToast(this, "您没有违法信息!");
			} else {
				Display display = getWindowManager().getDefaultDisplay();
				int mScreenWidth = display.getWidth();
				int mScreenheight = display.getHeight();
				if (personalIllegalPopup == null) {
					personalIllegalPopup = new PopupWindow(
							personalIllegalPopupView, mScreenWidth,
							mScreenheight);
				}
				personalIllegalListView = (ListView) personalIllegalPopupView
						.findViewById(R.id.personal_illegal_listview);
				// 设置适配器
				if (personalIllegalAdapter == null) {
					personalIllegalAdapter = new PersonalIllegalAdapter(this,
							personalIllegalList);
					personalIllegalListView.setAdapter(personalIllegalAdapter);
				}
				personalIllegalAdapter.notifyDataSetChanged();
				// Inside this branch the list has at least one entry, so the else path runs: the
				// list view becomes visible and the empty text is hidden.
				if (personalIllegalList.size() == 0) {
					personalIllegalListView.setVisibility(View.GONE);
					personalIllegalEmptyText.setVisibility(View.VISIBLE);
				} else {
					personalIllegalListView.setVisibility(View.VISIBLE);
					personalIllegalEmptyText.setVisibility(View.GONE);
				}

				// 绑定关闭按钮 Close Button

				Button closeBtn = (Button) personalIllegalPopupView
						.findViewById(R.id.personal_illegal_close_button);
				// The close button goes to onClick's personal_illegal_close_button case, which
				// dismisses this popup if it is showing.
				closeBtn.setOnClickListener(this);

				personalIllegalPopup.setFocusable(true);
				personalIllegalPopup.setBackgroundDrawable(new BitmapDrawable());
				personalIllegalPopup.showAtLocation(anchorView, Gravity.CENTER,
						0, 0);
				personalIllegalPopup.update();
			}
		}
	}

	/**
	 * Clears the previous list before replacing the field. The adapter built on the earlier call
	 * holds that same list, so it is emptied too. A null or empty parse result shows the same long
	 * toast.
	 */
	public void showBusinessDealProgress(Object responseModel) {
		if (businessDealList != null) {
			businessDealList.clear();
		}
		businessDealList = BusinessModel.parseBusiness(responseModel);
		if (businessDealList == null) { // 业务处理进度查询结果为空
			Toast.makeText(this, "没有查询到业务办理进度信息，请检查您的查询条件！",
					Toast.LENGTH_LONG).show();
		} else {
			if (businessDealList.size() < 1) {
				Toast.makeText(this, "没有查询到业务办理进度信息，请检查您的查询条件！",
						Toast.LENGTH_LONG).show();
			} else {
				final Display display = getWindowManager().getDefaultDisplay();

				int mScreenWidth = display.getWidth();
				int mScreenheight = display.getHeight();
				if (businessPopup == null) {
					businessPopup = new PopupWindow(businessPopupView,
							mScreenWidth, mScreenheight);
				}
				businessListView = (ListView) businessPopupView
						.findViewById(R.id.progress_list_view);
				// 绑定关闭按钮 Close Button
				Button progressClose = (Button) businessPopupView
						.findViewById(R.id.progress_close_button);
				progressClose.setOnClickListener(this);

				// A new adapter over the newly parsed list replaces the one from the previous
				// call.
				businessDealAdapter = new BusinessAdapter(this, businessDealList);
				businessListView.setAdapter(businessDealAdapter);

				businessPopup.setFocusable(true);
				businessPopup.setBackgroundDrawable(new BitmapDrawable());
				businessPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
				businessPopup.update();
			}
		}
	}

	public void expansionOrContraction(View v) {

	}

	// 展示驾驶证信息查询要素
	public void showDriverList() {
		// Shows driverList as it stands. queryDriver empties this list before posting, so until
		// the list is refilled, this method shows the toast.
		if (driverList == null) {
			Toast.makeText(this, "没有查询到驾驶证信息，请检查你的查询条件！",
					Toast.LENGTH_LONG).show();
		} else {
			if (driverList.size() < 1) {
				Toast.makeText(this, "没有查询到驾驶证信息，请检查你的查询条件！",
						Toast.LENGTH_LONG).show();
			} else {
				Display display = getWindowManager().getDefaultDisplay();
				int mScreenWidth = display.getWidth();
				int mScreenheight = display.getHeight();
				if (driverPopup == null) {
					driverPopup = new PopupWindow(driverPopupView,
							mScreenWidth, mScreenheight);
				}
				driverListView = (ListView) driverPopupView
						.findViewById(R.id.driver_popup_list_view);
				// 绑定关闭按钮 Close Button
				Button closeBtn = (Button) driverPopupView
						.findViewById(R.id.driver_popup_close_button);
				closeBtn.setOnClickListener(this);
				ArrayAdapter<String> driverLicenseAdapter = new ArrayAdapter<String>(
						HasLoginMotorVehicleInformationActivity.this,
						2130903428, R.id.simple_textview,
						driverList);
				// Each license entry is shown as a plain string row through the same row layout
				// and text view that showVehicles uses.
				driverListView.setAdapter(driverLicenseAdapter);
				driverPopup.setFocusable(true);
				driverPopup.setBackgroundDrawable(new BitmapDrawable());
				driverPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
				driverPopup.update();
				// Also makes the static contentLayout of CarManageServerMainActivity2 visible.
				// That field must already be set when this runs, or the call throws a
				// NullPointerException.
				CarManageServerMainActivity2.contentLayout
						.setVisibility(View.VISIBLE);
				// PopupDismissListener is built with this activity and is called when driverPopup
				// is dismissed, whether by the close button or by the back key.
				driverPopup
						.setOnDismissListener(new PopupDismissListener(this));
			}
		}
	}

	/**
	 * Clears driverList first, then posts the ID-card number, file number, captcha, uuid and
	 * userInfo's phone number. The values are sent untrimmed, while onClick's blank check trims.
	 * Only JSONException is caught, so a null userInfo throws out to onClick.
	 */
	public void queryDriver() {
		String url = ApiUrls.findDriverUrl;
		if (driverList != null) {
			driverList.clear();
		}
		ApiClient httpUtils = ApiClient.getInstance();
		JSONObject requestParams = new JSONObject(); // 请求参数 key:value

		try {

			requestParams.put("phoneNum", userInfo.getPhoneNum().toString()); // 手机号码
			requestParams.put("uuid", uuid); // 唯一识别码
			requestParams.put("sfzmhm", driverLicenseIdCardInput.getText().toString()); // 身份证号码
			requestParams.put("dabh", driverLicenseFileInput.getText().toString());
			requestParams.put("captcha",
					driverLicenseCaptchaInput.getText().toString()); // 输入验证码

			httpUtils.post(url, requestParams, new DriveLicenseRefreshCallback(this, httpUtils));
		} catch (JSONException e) {
			Toast.makeText(this,
					getResources()
							.getString(2131165904),
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	/**
	 * Posts the driver violation query. jkbj is sent as the integer 0, while queryVehicleViolation
	 * sends clbj as the string "0". Only JSONException is caught, so a null userInfo propagates
	 * out of this method.
	 */
	public void queryDriverViolation() {
		String url = ApiUrls.findDriverViolationListUrl;

		ApiClient httpUtils = ApiClient.getInstance();
		JSONObject requestParams = new JSONObject(); // 请求参数 key:value

		try {
			requestParams.put("phoneNum", userInfo.getPhoneNum().toString()); // 手机号码
			requestParams.put("uuid", uuid); // 唯一识别码
			requestParams.put("jszh", driverLicenseIdInput.getText()); // 驾驶证号

			requestParams.put("dabh", driverViolationFileInput.getText()); // 档案编号
			requestParams.put("jkbj", 0);
			requestParams.put("captcha", driverViolationCaptchaInput.getText());
			httpUtils.post(url, requestParams, new IllegalQueryCallback(this, httpUtils));

		} catch (JSONException e) {
			Toast.makeText(this,
					getResources()
							.getString(2131165904),
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns false and shows a toast when NetworkUtils reports no network; otherwise it returns
	 * true with no side effect. Each query button and captcha refresh case in onClick calls it
	 * first.
	 */
	public boolean checkNetwork(){
		boolean result = true;
		if (NetworkUtils.isNetworkUnavailable(this)) {
			NetworkUtils.showToast(this, getResources().getString(2131165577));
			result = false;
		}
		return result;
	}
	
	/**
	 * Sends the same request as loadPersonalInfo, to the same findPersonalInfoUrl, but keyed on
	 * userInfo and handled by PersonalInfoLoadCallback. Because of this, onCreate can send up to
	 * two personal-info requests, one from each method.
	 */
	void reloadPersonalInfo(){
		try {
			JSONObject requestParams = new JSONObject();
			requestParams.put("phoneNum", userInfo.getPhoneNum());
			ApiClient httpUtils = ApiClient.getInstance();

			String url = ApiUrls.findPersonalInfoUrl;
			httpUtils.post(url, requestParams, new PersonalInfoLoadCallback(this));
		} catch(Exception e){
			Log.e("MotorVehicleInformationActivity", "loadPersonalInfo() Exception: " + e.getMessage());
		}
	}

}
