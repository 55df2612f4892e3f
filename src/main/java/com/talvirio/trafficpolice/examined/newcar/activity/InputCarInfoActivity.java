/*
 * Collects the data for a new-car inspection booking: the quota number, an identity document, the
 * last four digits of the engine number, the vehicle origin, the vehicle type and the engine
 * displacement. It checks these fields and passes them on. The chosen document type is kept as an
 * index plus a code, taken from two parallel string-array resources. setCardTypeByIndex switches
 * which inputs are visible, and validateInput, buildCheckJson and buildSubmitInfo each branch on
 * the label shown for that type. checkNetworkAndSubmit sends a prepared JSON with a retry counter
 * through InputCarInfoTask. goToValidate turns a response string into a SubmitCarInfo and opens
 * MessageValidateActivity.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.examined.entity.SubmitCarInfo;
import com.talvirio.trafficpolice.model.PubAuth;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.utils.IdCardValidator;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 新车综检----汽车信息录入
 */
@SuppressLint("DefaultLocale")
public class InputCarInfoActivity extends BaseActivity {

	private EditText quotaNumberInput, agentIdInput, agentNameInput,otherCertInput;
	private EditText idCardInput, orgCodeInput;
	private EditText engineNumberInput;
	EditText displacementInput;
	TextView vehicleTypeText, vehicleOriginText;
	private LinearLayout orgLayout;
	private View cardTypeRow, originRow, vehicleTypeRow;
	private TextView cardTypeText, separatorText;
    private Button submitButton, nextButton;
	/**
	 * Both validators only test these for empty or null, and they reject the form while either one
	 * is unset.
	 */
	String vehicleOrigin;
	String vehicleKind;
	// 证件代码
	private String cardTypeCode;
	// 证件类型下标
	private int cardTypeIndex;
	ProgressDialog progressDialog;
	String extraInfo;
	@SuppressLint("DefaultLocale")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_a1_3_1);

		findViews();
		bindListeners();
		initProgressDialog();

		// Selecting entry 0 at startup gives cardTypeCode a value and makes the visible inputs
		// match the first label; if the arrays are empty, this throws.
		setCardTypeByIndex(0);
	}

	private void findViews() {
		quotaNumberInput = (EditText) findViewById(R.id.zbbh);
		idCardInput = (EditText) findViewById(R.id.idcard_num);
		otherCertInput = (EditText) findViewById(R.id.qita_num);
		orgCodeInput = (EditText) findViewById(R.id.jigoudaima_num);
		separatorText = (TextView) findViewById(R.id.separator_text);
		engineNumberInput = (EditText) findViewById(R.id.engine_num);
		displacementInput = (EditText) findViewById(R.id.syl_num);
		agentIdInput = (EditText) findViewById(R.id.wtr_idcard);
		agentNameInput = (EditText) findViewById(R.id.wtr_name);

		orgLayout = (LinearLayout) findViewById(R.id.org_code_layout);
		cardTypeRow = findViewById(R.id.row_card_type);
		cardTypeText = (TextView) findViewById(R.id.tv_card_type);

		originRow = findViewById(R.id.row_vehicle_origin);
		vehicleOriginText = (TextView) findViewById(R.id.vehicle_origin_text);

		vehicleTypeRow = findViewById(R.id.row_vehicle_type);
		vehicleTypeText = (TextView) findViewById(R.id.vehicle_type_text);

		submitButton = (Button) findViewById(R.id.car_info_next_btn);
		nextButton = (Button) findViewById(R.id.car_info_submit_btn);
	}

	private void bindListeners() {
		findViewById(R.id.btn_back).setOnClickListener(new CarInfoBackListener(this));
		cardTypeRow.setOnClickListener(new CardTypeOpenListener(this));
		originRow.setOnClickListener(new VehicleOriginClickListener(this));
		vehicleTypeRow.setOnClickListener(new VehicleTypeClickListener(this));
		submitButton.setOnClickListener(new CarInfoCancelListener(this));
		nextButton.setOnClickListener(new CarInfoSubmitListener(this));
		displacementInput.addTextChangedListener(new LeadingZeroTextWatcher(this));
	}

	private void initProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("检测中...");
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results for request code 11 that come back RESULT_OK with extras are applied; if
		// the index key is missing, the current selection stays.
		if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
			if (data.getExtras().containsKey("result_card_type_index")) {
				int index = data.getExtras().getInt("result_card_type_index", 0);
				setCardTypeByIndex(index);
			}
		}
	}

	/**
	 * Reads the label and code at the same position in the two parallel arrays and picks which
	 * inputs to show by comparing the label text. For example, "组织机构代码证书" shows idCardInput, the
	 * separator and orgCodeInput, so the code is typed in two parts. Any label not listed shows
	 * only otherCertInput. An index outside either array is logged and then raises
	 * IllegalStateException.
	 */
	private void setCardTypeByIndex(int index) {
		String[] cardTypes = getResources().getStringArray(R.array.new_car_card_types);
		String[] cardTypeCodes = getResources().getStringArray(R.array.new_car_card_type_codes);
		// Checking against both arrays stops a shorter code array from throwing
		// ArrayIndexOutOfBoundsException on the lookup below.
		if (index >= 0 && index < cardTypes.length && index < cardTypeCodes.length) {
			cardTypeIndex = index;
			cardTypeCode = cardTypeCodes[index];
			cardTypeText.setText(cardTypes[index]);
			if ("居民身份证".equals(cardTypes[index])) {
				idCardInput.setVisibility(View.VISIBLE);
				otherCertInput.setVisibility(View.GONE);
				orgCodeInput.setVisibility(View.GONE);
				orgLayout.setVisibility(View.GONE);
				separatorText.setVisibility(View.GONE);
			} else if ("组织机构代码证书".equals(cardTypes[index])) {
				idCardInput.setVisibility(View.VISIBLE);
				otherCertInput.setVisibility(View.GONE);
				orgCodeInput.setVisibility(View.VISIBLE);
				separatorText.setVisibility(View.VISIBLE);
				orgLayout.setVisibility(View.VISIBLE);
			} else if ("统一社会信用代码".equals(cardTypes[index])) {
				idCardInput.setVisibility(View.VISIBLE);
				otherCertInput.setVisibility(View.GONE);
				orgCodeInput.setVisibility(View.GONE);
				separatorText.setVisibility(View.GONE);
				orgLayout.setVisibility(View.VISIBLE);
			}  else if("驻华机构证明".equals(cardTypes[index])){
				idCardInput.setVisibility(View.VISIBLE);
				otherCertInput.setVisibility(View.GONE);
				orgCodeInput.setVisibility(View.VISIBLE);
				separatorText.setVisibility(View.VISIBLE);
				orgLayout.setVisibility(View.VISIBLE);
			} else {
				idCardInput.setVisibility(View.GONE);
				otherCertInput.setVisibility(View.VISIBLE);
				orgCodeInput.setVisibility(View.GONE);
				orgLayout.setVisibility(View.GONE);
				separatorText.setVisibility(View.GONE);
			}
			cardTypeText.setTextColor(Color.parseColor("#2a9cdd"));
		} else {
			Log.d("InputCarInfoActivity", "[setCardTypeByIndex][" + index + "]");
			throw new IllegalStateException("设置证件类型错误，传入非法下标");
		}
	}

	/**
	 * Runs the checks in a fixed order and shows only the first failure as a message; returns true
	 * only when every check for the selected type passes. Branches are chosen by the displayed
	 * label text, not by cardTypeCode, so the labels in the resources must match these literals
	 * exactly.
	 */
	final boolean validateInput() {
		if (TextUtils.isEmpty(quotaNumberInput.getText().toString())) {
			showMessage("请输入中小客车指标号码");
		} else if (TextUtils.isEmpty(cardTypeCode)) {
			showMessage("请选择证件类型");
		} else if ("统一社会信用代码".equals(cardTypeText.getText().toString())) {
			String creditCode = idCardInput.getText().toString().trim();
			if (TextUtils.isEmpty(creditCode)) {
				showMessage("请输入统一社会信用代码");
			} else if (creditCode.length() != 18) {
				showMessage("请输入18位统一社会信用代码");
			} else {
				return validateVehicleFields();
			}
		} else {
			String select;
			if ("居民身份证".equals(cardTypeText.getText().toString())) {
				select = idCardInput.getText().toString().trim().toUpperCase();
				if (!select.equals("") || select != null) {
					if (TextUtils.isEmpty(idCardInput.getText().toString().trim())) {
						showMessage("请输入身份证！");
						return false;
					}
					// checkIdNumber returning any non-empty string is treated as an invalid
					// number.
					IdCardValidator iv = new IdCardValidator();
					try {
						if (!TextUtils.isEmpty(iv.checkIdNumber(idCardInput.getText().toString().trim()))) {
							showMessage("身份证不正确！");
							return false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if ("组织机构代码证书".equals(cardTypeText.getText().toString())) {
				String orgCode = idCardInput.getText().toString().trim();
				String checkDigit = orgCodeInput.getText().toString().trim();
				if(TextUtils.isEmpty(orgCode) || TextUtils.isEmpty(checkDigit)){
					showMessage(getResources().getStringArray(R.array.new_car_card_type_hints)[cardTypeIndex]);
					return false;
				}
				// The two parts are joined through the separator's text, e.g. "12345678" plus
				// separator plus "9".
				select = idCardInput.getText().toString().trim() + separatorText.getText().toString().trim() + orgCodeInput.getText().toString();
				// For an organization certificate, the agent ID field must also be filled and must
				// pass checkIdNumber.
				if(TextUtils.isEmpty(agentIdInput.getText().toString().trim())){
					showMessage("请输入身份证");
					return false;
				}else{
					try {
						IdCardValidator iv = new IdCardValidator();
						if(!TextUtils.isEmpty(iv.checkIdNumber(agentIdInput.getText().toString().trim()))){
							showMessage("身份证不正确！");
							return false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if ("驻华机构证明".equals(cardTypeText.getText().toString())) {
				select = idCardInput.getText().toString().trim() + separatorText.getText().toString().trim() + orgCodeInput.getText().toString().trim();
				// If either part is empty, select is cleared so that the type-specific hint is
				// shown below.
				if (TextUtils.isEmpty(idCardInput.getText().toString().trim()) || TextUtils.isEmpty(orgCodeInput.getText().toString().trim())) {
					select = "";
				}
			} else {
				select = otherCertInput.getText().toString().trim();
				Log.e("组织机构代码证书", select);
			}
			if (TextUtils.isEmpty(select)) {
				showMessage(getResources().getStringArray(R.array.new_car_card_type_hints)[cardTypeIndex]);
			} else {
				// For code "A" the value must contain 17 digits followed by x/X, or 18 digits.
				// find() accepts a match anywhere in the string, so a longer string that contains
				// such a run also passes.
				if("A".equals(cardTypeCode)){//为身份证时
					Pattern p = Pattern.compile("\\d{17}[xX]{1}|\\d{18}");
					Matcher m = p.matcher(select);
					if( !m.find()){
						showMessage("请准确填写身份证信息");
						return false;
					}
				}

				// The length is measured on untrimmed text, so " 1234" has length 5 and is
				// rejected.
				String engineNum = engineNumberInput.getText().toString();
				if (TextUtils.isEmpty(engineNum)) {
					showMessage("请填写发动机号后四位");
				} else {
					if(engineNum.length() != 4){
						showMessage("请准确填写发动机号后四位");
						return false;
					}else if (TextUtils.isEmpty(vehicleOrigin)) {
						showMessage("请选择机动车产地");
					} else if(TextUtils.isEmpty(vehicleKind)){//机动车类型
						showMessage("请选择机动车类型");
					} else if (TextUtils.isEmpty(displacementInput.getText().toString())) {
						showMessage("请输入发动机排量");
					} else {
						// Code "B" also needs the agent's name and an agent ID matching the same
						// 17-digit-plus-X or 18-digit pattern.
						if("B".equals(cardTypeCode)){
							if(TextUtils.isEmpty(agentNameInput.getText().toString())){
								showMessage("请输入委托人姓名");
								return false;
							}
							String agentId = agentIdInput.getText().toString();
							if(TextUtils.isEmpty(agentId)){
								showMessage("请输入委托人身份证号码");
								return false;
							}else{
								Pattern p = Pattern.compile("\\d{17}[xX]{1}|\\d{18}");
								Matcher m = p.matcher(agentId.toUpperCase());
								if( !m.find()){
									showMessage("请准确填写委托人身份证号码");
									return false;
								}
							}
						}
						return true;
					}
				}
			}
		}
		// Every failure branch above that only shows a message falls through to here.
		return false;
	}

	/**
	 * Repeats the engine, origin, type and displacement checks from validateInput for the
	 * credit-code path, in the same order and with the same messages.
	 */
	private boolean validateVehicleFields() {
		String engineNum = engineNumberInput.getText().toString();
		if (TextUtils.isEmpty(engineNum)) {
			showMessage("请填写发动机号后四位");
		} else if (engineNum.length() != 4) {
			showMessage("请准确填写发动机号后四位");
		} else if (TextUtils.isEmpty(vehicleOrigin)) {
			showMessage("请选择机动车产地");
		} else if (TextUtils.isEmpty(vehicleKind)) {
			showMessage("请选择机动车类型");
		} else if (TextUtils.isEmpty(displacementInput.getText().toString())) {
			showMessage("请输入发动机排量");
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Builds the check request. sfzmhm is built from the inputs that match the displayed label, in
	 * the same way as buildSubmitInfo. vehicleType is "02" only when the label reads "小型客车" and
	 * "01" otherwise, including when nothing is chosen. Any exception shows a message and returns
	 * null, so callers must handle null.
	 */
	final JSONObject buildCheckJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("auth", PubAuth.getPubAuthJsonStr().toString());
			String param;
			if ("居民身份证".equals(cardTypeText.getText().toString())) {
				param = idCardInput.getText().toString().trim().toUpperCase();
			} else if ("组织机构代码证书".equals(cardTypeText.getText().toString()) || "驻华机构证明".equals(cardTypeText.getText().toString())) {
				// Here the separator text is appended untrimmed; buildSubmitInfo trims it. With a
				// separator "-", inputs "12345678" and "9" give "12345678-9".
				param = idCardInput.getText().toString().trim()+separatorText.getText()+orgCodeInput.getText().toString().trim();
				Log.e("组织机构代码证书", param);
			}else if ("统一社会信用代码".equals(cardTypeText.getText().toString())) {
				param = idCardInput.getText().toString().trim();
			}
			else {
				param = otherCertInput.getText().toString().trim().toUpperCase();
			}
			json.put("sfzmhm", param);
			json.put("sfzmmc", cardTypeCode);
			json.put("zbbh", quotaNumberInput.getText().toString().trim().toUpperCase());
			json.put("fdjh", engineNumberInput.getText().toString().trim());
			json.put("vehicleType", "小型客车".equals(vehicleTypeText.getText().toString().trim()) ? "02" : "01");
		} catch (Exception e) {
			e.printStackTrace();
			showMessage("初始化检查数据错误");
			json = null;
		}
		return json;
	}

	/**
	 * When the network is reported abnormal, only a message is shown: no dialog and no task.
	 */
	final void checkNetworkAndSubmit(JSONObject json, AtomicInteger retryTimes) {
		if (NetworkUtils.isNetworkAbnormal(this)) {
			showMessage("网络出现异常，请检查您的网络");
		} else {
			// Skipping show() when the dialog is already visible lets repeated calls share one
			// dialog.
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
			new InputCarInfoTask(this, json, retryTimes).execute();
		}
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP brings back an existing MessageValidateActivity in the task and
	 * removes the activities above it. If the response cannot be parsed, nothing is started and no
	 * user action is reported.
	 */
	final void goToValidate(String response) {
		Intent i = new Intent(this, MessageValidateActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		SubmitCarInfo info = buildSubmitInfo(response);
		if (info != null) {
			i.putExtra("submitcarinfo", info);
			startActivity(i);
			ActionReporter.getInstance(this).postUserAction(EUserAction._98251002.getNumber());
		} else {
			showMessage("初始化数据错误");
		}
	}

	/**
	 * Copies the trimmed form values into a new SubmitCarInfo; clcd becomes "0" for the origin
	 * label "国产合资车" and "1" otherwise. The response must be JSON holding a "body" object with
	 * string fields syr, tsyy and zbgqrq. If any of these is missing, getString throws and null is
	 * returned.
	 */
	private SubmitCarInfo buildSubmitInfo(String str) {
		SubmitCarInfo info = new SubmitCarInfo();
		info.setZbbh(quotaNumberInput.getText().toString().trim().toUpperCase());
		String param;
		if ("居民身份证".equals(cardTypeText.getText().toString())) {
			param = idCardInput.getText().toString().trim().toUpperCase();
		} else if ("组织机构代码证书".equals(cardTypeText.getText().toString()) || "驻华机构证明".equals(cardTypeText.getText().toString())) {
			param = idCardInput.getText().toString().trim()+separatorText.getText().toString().trim()+orgCodeInput.getText().toString().trim();
			Log.e("组织机构代码证书", param);
		}else if ("统一社会信用代码".equals(cardTypeText.getText().toString())) {
			param = idCardInput.getText().toString().trim();
		}
		else {
			param = otherCertInput.getText().toString().trim().toUpperCase();
		}
		info.setSfzmhm(param);
		info.setSfzmmc(cardTypeCode);
		info.setFdjh(engineNumberInput.getText().toString().trim());
		info.setClpl(displacementInput.getText().toString().trim());
		info.setClcd("国产合资车".equals(vehicleOriginText.getText().toString().trim()) ? "0" : "1");
		info.setVehicleType("小型客车".equals(vehicleTypeText.getText().toString().trim()) ? "02" : "01");
		info.setWtrsfzhm(agentIdInput.getText().toString().trim().toUpperCase());
		info.setWtrxm(agentNameInput.getText().toString().trim());
		try {
			JSONObject json = new JSONObject(str).getJSONObject("body");
			info.setSyr(json.getString("syr"));
			info.setTsyy(json.getString("tsyy"));
			info.setZbgqrq(json.getString("zbgqrq"));
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}
}
