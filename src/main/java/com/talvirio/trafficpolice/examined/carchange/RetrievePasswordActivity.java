/*
 * Screen for recovering a reservation password. The user picks a business type and a plate type
 * from list dialogs, enters plate, phone and vehicle identifiers, and the form is validated and
 * posted as JSON. There are two paths: submitPasswordRequest uses validateBasicForm and
 * buildRequestJson, and submitPasswordRequestExtended uses validateExtendedForm and
 * buildExtendedRequestJson; both end in sendRequest. The package-visible fields businessCode,
 * plateTypeCode, queryMode and vehicleType keep their initial values unless code outside this
 * class changes them, and they are read when the body is built and sent. queryMode selects both
 * the endpoint and the way the result is shown.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.dialog.CarListDialog;
import com.talvirio.trafficpolice.examined.dialog.CarSelectListener;
import com.talvirio.trafficpolice.examined.entity.CarInfo;
import com.talvirio.trafficpolice.utils.MobileValidator;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回预约密码
 * 
 */
public class RetrievePasswordActivity extends BaseActivity implements
		 CarSelectListener {
	private EditText phoneEdit;
	private EditText reservedPhoneEdit;
	private RadioGroup radioGroup;
	RadioButton radioButtonFirst;
	RadioButton radioButtonSecond;
	ViewGroup frameNoLayout;
	ViewGroup phoneLayout;
	ViewGroup idNoLayout;
	ViewGroup areaLayout;
	private EditText frameNoEdit;
	ViewGroup carIdLayout;
	ViewGroup reservedphoneLayout;
	private Button submitButton;
	TextView businessTypeView;
	TextView plateTypeEdit;
	EditText plateNumberEdit;
	private EditText indicatorNo;
	private Button order_button;
	private Button cancel_button_indicator;
	private EditText idNoEdit;
	private EditText engineNoEdit;
	private TextView titleView;
	ViewGroup codeNoLayout;
	/**
	 * Created by showSelectionDialog; onCarSelected and getCityName close it.
	 */
	CarListDialog businessTypeDialog;
	/**
	 * Created by showSelectionDialogWithListener for both the business-type list and the
	 * plate-type list, so each call replaces the previous dialog.
	 */
	CarListDialog plateTypeDialog;
	/**
	 * Chosen business-type code, sent as "ywlx"; it starts empty.
	 */
	String businessCode = "";
	/**
	 * Chosen plate-type code, sent as "hpzl"; it starts empty.
	 */
	String plateTypeCode = "";
	/**
	 * 0 selects getBackVTPasswordUrl and a fixed success text; any other value selects
	 * getBackVTPassword2Url and shows yylsh/yymm parsed from the response.
	 */
	int queryMode = 0;
	/**
	 * Written by sendRequest just before the confirm task starts.
	 */
	String serviceUrl;
	/**
	 * Plate area prefix, joined with plateNumberEdit to form "hphm"; getCityName fills it.
	 */
	EditText plateAreaEdit;
	/**
	 * A value of 2 or 4 omits "zbhm" from both request bodies; the default 0 includes it.
	 */
	int vehicleType;

	/**
	 * A single handler shared by the six clickable views wired in initViews; it is created during
	 * field initialization, so it exists before onCreate runs.
	 */
	View.OnClickListener clickListener = new RetrievePasswordClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_retrieve_password);

		// Must follow setContentView, because findViewById needs the inflated layout, and must
		// precede the watchers below, which need the fields it assigns.
		initViews();

		// 添加输入监听
		watchEditText(plateNumberEdit);
		watchEditText(idNoEdit);
		watchEditText(engineNoEdit);
		watchEditText(frameNoEdit);
		
		// plateNumberEdit ends up with two watchers: the one from watchEditText and the
		// RetrievePasswordUpperCaseWatcher added in initListeners.
		initListeners();

	}

	/**
	 * Binds every field to its view in activity_retrieve_password; a missing id leaves the field
	 * null and fails as soon as that field is used.
	 */
	private void initViews() {
		radioGroup = (RadioGroup) findViewById(R.id.radio_group);
		radioButtonFirst = (RadioButton) findViewById(R.id.radio_button0);
		radioButtonSecond = (RadioButton) findViewById(R.id.radio_button1);
		phoneLayout = (ViewGroup) findViewById(R.id.phoneLayout);
		idNoLayout = (ViewGroup) findViewById(R.id.id_no_layout);
		areaLayout = (ViewGroup) findViewById(R.id.area_layout);
		frameNoLayout = (ViewGroup) findViewById(R.id.frame_no_layout);
		carIdLayout = (ViewGroup) findViewById(R.id.car_id_no_layout);
		reservedphoneLayout = (ViewGroup) findViewById(R.id.reservedphone_layout);
		submitButton = (Button) findViewById(R.id.submit_button);
		businessTypeView = (TextView) findViewById(R.id.businesstypeEdit);
		plateTypeEdit = (TextView) findViewById(R.id.platetypeEdit);
		plateNumberEdit = (EditText) findViewById(R.id.platenumberEdit);
		indicatorNo = (EditText) findViewById(R.id.indicatorNo);
		order_button = (Button) findViewById(R.id.order_button);
		cancel_button_indicator = (Button) findViewById(R.id.cancel_button_indicator);
		idNoEdit = (EditText) findViewById(R.id.car_id_no);
		engineNoEdit = (EditText) findViewById(R.id.engine_no);
		frameNoEdit = (EditText) findViewById(R.id.frame_no);
		reservedPhoneEdit = (EditText) findViewById(R.id.reservedphone_edit);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		titleView = (TextView) findViewById(R.id.title_text);
		plateAreaEdit = (EditText) findViewById(R.id.platearea);
		codeNoLayout = (ViewGroup) findViewById(R.id.indicatorcode_layout);

		// 添加监听
		submitButton.setOnClickListener(clickListener);
		businessTypeView.setOnClickListener(clickListener);
		plateTypeEdit.setOnClickListener(clickListener);
		order_button.setOnClickListener(clickListener);
		cancel_button_indicator.setOnClickListener(clickListener);
		plateAreaEdit.setOnClickListener(clickListener);

		// The indicator row starts hidden, so both validators skip the indicatorNo check until
		// something makes the row visible.
		codeNoLayout.setVisibility(View.GONE);
	}

	// 初始化监听
	private void initListeners() {
		// 单选按钮监听
		radioGroup.setOnCheckedChangeListener(new RetrievePasswordCheckedListener(this));

		plateNumberEdit.addTextChangedListener(new RetrievePasswordUpperCaseWatcher(this));
	}

	// 业务类型
	final void showBusinessTypeDialog() {
		// Builds one CarInfo per name in retrievebusinessname, taking the code and relation at the
		// same index from retrievebusinesscode and indicatorCodeforBusiness; a shorter paired
		// array throws ArrayIndexOutOfBoundsException.
		List<CarInfo> types = new ArrayList<CarInfo>();
		for (int i = 0; i < getResources().getStringArray(R.array.retrievebusinessname).length; i++) {
			CarInfo mCarInfo = new CarInfo();

			mCarInfo.setName(getResources().getStringArray(R.array.retrievebusinessname)[i]);
			mCarInfo.setCode(getResources().getStringArray(R.array.retrievebusinesscode)[i]);
			mCarInfo.setRelation(getResources().getStringArray(R.array.indicatorCodeforBusiness)[i]);
			mCarInfo.setType("businessType");
			types.add(mCarInfo);
		}
		// Selections go to a RetrievePasswordCarSelectListener, not to this activity's
		// onCarSelected, and the dialog is stored in plateTypeDialog.
		showSelectionDialogWithListener(null, types, "选择业务类型", "businessType",
				new RetrievePasswordCarSelectListener(this));
	}

	// 号牌种类
	final void showPlateTypeDialog() {
		// Pairs names from retrievepinpai with codes from retrievedpinpaicode by index and tags
		// each item "pinpai".
		List<CarInfo> types = new ArrayList<CarInfo>();
		for (int i = 0; i < getResources().getStringArray(R.array.retrievepinpai).length; i++) {
			CarInfo mCarInfo = new CarInfo();

			mCarInfo.setName(getResources().getStringArray(R.array.retrievepinpai)[i]);
			mCarInfo.setCode(getResources().getStringArray(R.array.retrievedpinpaicode)[i]);
			mCarInfo.setType("pinpai");
			types.add(mCarInfo);
		}
		showSelectionDialogWithListener(null, types, "选择号牌种类", "pinpai",
				new RetrievePasswordSecondCarSelectListener(this));
	}

	// 提交找回密码请求
	final void submitPasswordRequest() {
		// When validation fails nothing is sent; the validator has already shown one toast for the
		// first bad field.
		if (validateBasicForm()) {
			buildRequestJson();
			// The AtomicInteger(3) goes to RetrievePasswordConfirmTask unchanged; the body is null
			// if building the JSON threw.
			sendRequest(buildRequestJson(), new AtomicInteger(3));
		}
	}

	// 提交找回密码请求——扩展
	final void submitPasswordRequestExtended() {
		// Extended path: engine and frame numbers are always required, and the body adds reserved
		// phone, idno, fdjh and clsbdm.
		if (validateExtendedForm()) {
			buildExtendedRequestJson();
			sendRequest(buildExtendedRequestJson(), new AtomicInteger(3));
		}
	}

	// 构建请求数据
	private JSONObject buildRequestJson() {
		// Basic body: ywlx, hphm, hpzl, an optional zbhm, and sjhm from phoneEdit. Example: area
		// text "AB " and plate text " 12345C" are trimmed and joined into hphm "AB12345C".
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("ywlx", businessCode);
			jsonObject.put(
					"hphm",
					plateAreaEdit.getText().toString().trim()
							+ plateNumberEdit.getText().toString().trim());
			jsonObject.put("hpzl", plateTypeCode);
			// For vehicleType 2 or 4 the key is left out entirely; otherwise it is always present,
			// empty when indicatorNo is blank.
			if (vehicleType != 2 && vehicleType != 4) {
				jsonObject.put("zbhm", indicatorNo.getText().toString().trim());
			}
			jsonObject.put("sjhm", phoneEdit.getText().toString().trim());
		} catch (Exception e) {
			// On any exception the partly filled object is dropped and null is returned.
			e.printStackTrace();
			jsonObject = null;
		}
		return jsonObject;
	}

	// 构建请求数据
	private JSONObject buildExtendedRequestJson() {
		// Same keys as buildRequestJson, plus idno, fdjh and clsbdm; sjhm is taken from
		// reservedPhoneEdit rather than phoneEdit.
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("ywlx", businessCode);
			jsonObject.put(
					"hphm",
					plateAreaEdit.getText().toString().trim()
							+ plateNumberEdit.getText().toString().trim());
			jsonObject.put("hpzl", plateTypeCode);
			if (vehicleType != 2 && vehicleType != 4) {
				jsonObject.put("zbhm", indicatorNo.getText().toString().trim());
			}
			jsonObject.put("sjhm", reservedPhoneEdit.getText().toString()
					.trim());
			jsonObject.put("idno", idNoEdit.getText().toString().trim());
			jsonObject.put("fdjh", engineNoEdit.getText().toString().trim());
			jsonObject.put("clsbdm", frameNoEdit.getText().toString().trim());
		} catch (Exception e) {
			e.printStackTrace();
			jsonObject = null;
		}
		return jsonObject;
	}

	/**
	 * Picks the endpoint from queryMode and stores it in serviceUrl before the task executes;
	 * object may be null when building the JSON failed.
	 */
	void sendRequest(JSONObject object, AtomicInteger messageType) {

		if (queryMode == 0) {
			serviceUrl = ApiUrls.getBackVTPasswordUrl;
		} else {
			serviceUrl = ApiUrls.getBackVTPassword2Url;
		}
		new RetrievePasswordConfirmTask(this, object, messageType).execute();
	}

	// 显示结果
	public void showResultDialog(String result) {
		// Shows the outcome in a custom dialog; in mode 0 the result text is ignored. In other
		// modes result must be a JSON object, e.g. {"yylsh":"A1","yymm":"B2"} shows serial A1 and
		// password B2.
		View layout = LayoutInflater.from(this).inflate(
				R.layout.dialog_retrievepassword_result, null);
		final AlertDialog verifyDialog = new AlertDialog.Builder(this).create();
		verifyDialog.show();
		// Called after show() so the custom layout replaces the content AlertDialog sets up when
		// it is first shown.
		verifyDialog.setContentView(layout);

		TextView titleView = (TextView) layout.findViewById(2131363849);
		TextView messageView = (TextView) layout.findViewById(R.id.message);

		if (queryMode == 0) {
			titleView.setText(getResources().getString(
					R.string.retrieve_password_title));
			messageView.setText(getResources().getString(
					R.string.retrieve_password_success_message));
		} else {
			try {
				JSONObject jsonObject = new JSONObject(result);

				titleView.setText(getResources().getString(
						R.string.retrieve_booking_password_title));
				messageView.setText("预约流水号：" + jsonObject.getString("yylsh")
						+ "\n" + "预 约 密 码：" + jsonObject.getString("yymm"));
			} catch (JSONException e) {
				// Malformed JSON or a missing yylsh/yymm key falls through to a fallback message.
				e.printStackTrace();
				messageView.setText("未获取到预约流水号或预约密码");
			}
		}

		Button exitButton = (Button) layout
				.findViewById(R.id.cancel_button_message);
		// The exit button closes the dialog through CarChangeExitClickListener, which receives
		// both this activity and the dialog.
		exitButton.setOnClickListener(new CarChangeExitClickListener(this,
				verifyDialog));
	}

	// 验证基础查询内容
	private boolean validateBasicForm() {
		// Checks run in a fixed order and stop at the first failure with a single toast. "请选择"
		// counts as no selection, the same as blank text. Rows that are hidden switch off their
		// checks: phone, reserved phone, id number, engine number (tied to frameNoLayout) and
		// frame number (tied to carIdLayout).
		if (businessTypeView.getText().toString().trim().equals("请选择")
				|| TextUtils.isEmpty(businessTypeView.getText().toString()
						.trim())) {
			showToast("请选择业务类型");
			return false;
		}
		if (TextUtils.isEmpty(plateNumberEdit.getText().toString().trim())) {
			showToast("请输入车牌号");
			return false;
		}
		// Length is counted after trim and excludes the area prefix: "12345" (5) fails and
		// "12345C" (6) passes.
		if (plateNumberEdit.getText().toString().trim().length() < 6) {
			showToast("请输入正确的车牌号");
			return false;
		}
		if (TextUtils
				.isEmpty(plateTypeEdit.getText().toString().trim())
				|| "请选择".equals(plateTypeEdit.getText().toString().trim())) {
			showToast("请选择号牌种类");
			return false;
		}
		if (codeNoLayout.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(indicatorNo.getText().toString().trim())) {
			showToast("请输入指标编号");
			return false;
		}
		if (phoneLayout.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
			showToast("请输入手机号码");
			return false;
		}
		if (phoneLayout.getVisibility() == View.VISIBLE
				&& !MobileValidator
						.isMobileNumber(phoneEdit.getText().toString().trim())) {
			showToast("请输入正确的手机号码");
			return false;
		}

		if (reservedphoneLayout.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(reservedPhoneEdit.getText().toString()
						.trim())) {
			showToast("请输入预留手机号码");
			return false;
		}
		if (reservedphoneLayout.getVisibility() == View.VISIBLE
				&& !MobileValidator.isMobileNumber(reservedPhoneEdit.getText()
						.toString().trim())) {
			showToast("请输入正确的预留手机号码");
			return false;
		}
		// The emptiness test uses the untrimmed text and the length test trims it, so "   " passes
		// here and then fails below with 请输入正确证件号码.
		if (idNoLayout.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(idNoEdit.getText())) {
			showToast("请输入证件号码");
			return false;
		}
		if (idNoLayout.getVisibility() == View.VISIBLE
				&& idNoEdit.getText().toString().trim().length() != 6) {
			showToast("请输入正确证件号码");
			return false;
		}
		if (frameNoLayout.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(engineNoEdit.getText())) {
			showToast("请输入发动机号");
			return false;
		}
		if (frameNoLayout.getVisibility() == View.VISIBLE
				&& engineNoEdit.getText().toString().trim().length() != 4) {
			showToast("请输入正确发动机号");
			return false;
		}
		if (carIdLayout.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(frameNoEdit.getText())) {
			showToast("请输入车架号");
			return false;
		}
		if (carIdLayout.getVisibility() == View.VISIBLE
				&& frameNoEdit.getText().toString().trim().length() != 6) {
			showToast("请输入正确车架号");
			return false;
		}
		return true;
	}

	// 验证扩展查询内容
	private boolean validateExtendedForm() {
		// Like validateBasicForm but without the phoneLayout checks; engine number (4 characters)
		// and frame number (6) are required whatever rows are visible, while reserved phone and id
		// number still depend on their rows.
		if (businessTypeView.getText().toString().trim().equals("请选择")
				|| TextUtils.isEmpty(businessTypeView.getText().toString()
						.trim())) {
			showToast("请选择业务类型");
			return false;
		}
		if (TextUtils.isEmpty(plateNumberEdit.getText().toString().trim())) {
			showToast("请输入车牌号");
			return false;
		}
		if (plateNumberEdit.getText().toString().trim().length() < 6) {
			showToast("请输入正确的车牌号");
			return false;
		}
		if (TextUtils
				.isEmpty(plateTypeEdit.getText().toString().trim())
				|| "请选择".equals(plateTypeEdit.getText().toString().trim())) {
			showToast("请选择号牌种类");
			return false;
		}
		if (codeNoLayout.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(indicatorNo.getText().toString().trim())) {
			showToast("请输入指标编号");
			return false;
		}
		if (TextUtils.isEmpty(engineNoEdit.getText().toString().trim())) {
			showToast("请输入发动机号");
			return false;
		}
		if (engineNoEdit.getText().toString().trim().length() != 4) {
			showToast("请输入正确的发动机号");
			return false;
		}
		if (TextUtils.isEmpty(frameNoEdit.getText().toString().trim())) {
			showToast("请输入车架号");
			return false;
		}
		if (frameNoEdit.getText().toString().trim().length() != 6) {
			showToast("请输入正确的车架号");
			return false;
		}
		if (reservedphoneLayout.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(reservedPhoneEdit.getText().toString()
						.trim())) {
			showToast("请输入预留手机号码");
			return false;
		}
		if (reservedphoneLayout.getVisibility() == View.VISIBLE
				&& !MobileValidator.isMobileNumber(reservedPhoneEdit.getText()
						.toString().trim())) {
			showToast("请输入正确的预留手机号码");
			return false;
		}
		if (idNoLayout.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(idNoEdit.getText())) {
			showToast("请输入证件号码");
			return false;
		}
		if (idNoLayout.getVisibility() == View.VISIBLE
				&& idNoEdit.getText().toString().trim().length() != 6) {
			showToast("请输入正确证件号码");
			return false;
		}

		return true;
	}

	/**
	 * Only closes businessTypeDialog without reading carItem; it receives selections only from
	 * dialogs built by showSelectionDialog, which register this activity.
	 */
	@Override
	public void onCarSelected(View selectView, CarInfo carItem) {
		businessTypeDialog.close();
	}

	/**
	 * 显示选择对话框
	 * 
	 * @param list
	 *            要显示的数据列表
	 * @param title
	 *            对话框标题
	 */
	public void showSelectionDialog(View itemView, List<CarInfo> list,
			String title, String type) {
		// Replaces businessTypeDialog with a new CarListDialog whose selections come back to
		// onCarSelected.
		businessTypeDialog = new CarListDialog(this);
		businessTypeDialog.setListener(this);
		businessTypeDialog.setCarList(list);
		businessTypeDialog.setMessage(title);

	}


	/**
	 * 显示选择对话框，使用指定的选择监听
	 * 
	 * @param list
	 *            要显示的数据列表
	 * @param title
	 *            对话框标题
	 */
	public void showSelectionDialogWithListener(View itemView, List<CarInfo> list,
			String title, String type, CarSelectListener listener) {
		// Same setup, but the dialog reports to the supplied listener and is stored in
		// plateTypeDialog.
		plateTypeDialog = new CarListDialog(this);
		plateTypeDialog.setListener(listener);
		plateTypeDialog.setCarList(list);
		plateTypeDialog.setMessage(title);

	}
	
	@Override
	public void onCityPicked(String city) {
		
	}

	/**
	 * Closes businessTypeDialog, then copies a tapped TextView's trimmed text plus a trailing
	 * space into plateAreaEdit; buildRequestJson trims that space off again. Any other view only
	 * closes the dialog.
	 */
	public void getCityName(View view) {
		businessTypeDialog.close();
		Log.d("---getCityName---", " getCityName="+view);
		if(view instanceof TextView){
			plateAreaEdit.setText(((TextView)view).getText().toString().trim() +  " ");
		}
	}
	// 文本框输入监听
	private void watchEditText(EditText editText) {
		// Binds a RetrievePasswordEditUpperCaseWatcher to the given field; onCreate applies it to
		// the plate, id, engine and frame fields.
		editText.addTextChangedListener(new RetrievePasswordEditUpperCaseWatcher(
				this, editText));
	}

}
