/*
 * Collects the applicant's remaining personal details for a reservation, writes them into the
 * ReserveInfo received under the intent extra "info", and passes the same object on to
 * ReservationUserInfoAudit4 under that key. One AlterListDialog is shared by every list picker,
 * and the int pendingRequest records which picker opened it, so onItemSelected knows which
 * TextView gets the choice. Birthplace, household-registration location and delivery unit come
 * back through onActivityResult from separate selector activities instead. When SQLB maps to
 * passport type code "102", a Hong Kong / Macau permit block is shown. In that case validateInput
 * turns the checkbox and permit selections into comma-joined region, type and code strings, which
 * onClick then copies into ReserveInfo.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.HKCityInfo;
import com.talvirio.trafficpolice.model.ProvinceInfo;
import com.talvirio.trafficpolice.model.ReserveInfo;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.widget.AlterListDialog;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.talvirio.trafficpolice.widget.ItemClickCallback;
import com.talvirio.trafficpolice.widget.ItemSelectListener;
import com.talvirio.trafficpolice.widget.SearchView;
import com.cylalix.wicity.core.Log;

import java.util.List;

public class ReservationUserInfoAudit3 extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener ,
		ItemSelectListener , ItemClickCallback{

	private Button backButton;
	private Button nextButton;
	/**
	 * Bound only in onItemSelected, after a category starting with 持证申请 is chosen while SQLB is
	 * not 普通护照申请, so it is null before that. Every read of it is guarded by hkMacauLayout being
	 * visible.
	 */
	private SearchView cardNumberSearch;
	SearchView validitySearch;

	private TextView businessTypeText; // 业务类型
	private TextView purposeText; // 出境事由

	private TextView chineseNameText; // 中文姓名
	private TextView idNumberText; // 身份证号码
	private TextView unitText; // 受理单位

	private TextView dateText; // 预约日期
	private TextView timeText; // 时间
	private TextView categoryText; // 办理类别

	private TextView ethnicText; // 民族
	private TextView maritalText; // 婚姻状况
	private TextView birthplaceText; // 出生地

	private EditText englishSurnameEdit; // 英文姓氏
	private EditText englishNameEdit; // 英文名

	private EditText phoneEdit; // 联系电话
	private TextView hkszdText; // 户口所在地
	private EditText hkAddressEdit; // 户口所在地
	private EditText addressEdit; // 住址地址

	private LinearLayout hkMacauLayout; // 证件号码 -- 有效期至 -- 寄回地
	private LinearLayout certificateLayout; // 出境证件布局
	private ImageView hkImage; // 往来港澳通行证
	private ImageView macImage; // 往来港澳通行证
	private CheckBox hkCheckBox; // 往来港澳通行证
	private CheckBox macCheckBox; // 往来港澳通行证
	private TextView hkPermitText; // 往来港澳通行证
	private TextView macPermitText; // 往来港澳通行证
	private TextView deliveryText; // 寄回执法单位

	private RelativeLayout ethnicLayout;
	private RelativeLayout maritalLayout;
	private RelativeLayout birthplaceLayout;
	/**
	 * Tells which picker is open: 1 ethnicity, 2 marital status, 4 category, 5 HK permit, 6 Macau
	 * permit, read back in onItemSelected and reset to 0 there. Values 3 and 7 also serve as
	 * request codes for startActivityForResult. The household-location picker passes a literal 2
	 * and leaves this field unchanged.
	 */
	private int pendingRequest = 0;
	/**
	 * Copied from ReserveInfo. When false, checking either permit box always unchecks the other.
	 * When true, the boxes stay exclusive only if the checked box's permit list is empty.
	 */
	private boolean togetherGoHkMac = false;

	private ProvinceInfo province;
	/**
	 * Null until ProvinceSelectActivity returns. onClick uses it to decide how HkszdCode is built,
	 * and validateInput requires it unless USERTYPE is "3".
	 */
	private HKCityInfo hkCity;

	/**
	 * These three are filled only by validateInput when the passport type code is "102", and
	 * onClick copies them into ReserveInfo right after a successful validation.
	 */
	private String permitCode;
	private String permitRegion;
	private String permitCity;

	/**
	 * Created lazily by whichever picker is tapped first. Later taps swap in new data and call
	 * showAgain, and the first-time branch never calls showAgain.
	 */
	private AlterListDialog optionPicker;
	private ReserveInfo reserveInfo;

	/**
	 * Both lists are parsed only in the "102" branch of initViews and stay null for other passport
	 * types.
	 */
	private List<String> hkPermitList = null;
	List<String> macPermitList = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resvervation_userinfo_audit3);

		// Every later step dereferences reserveInfo, so the starting intent must carry a
		// ReserveInfo under "info".
		reserveInfo = (ReserveInfo) getIntent().getSerializableExtra("info");
		togetherGoHkMac = reserveInfo.isTogetherGoHKGMAC();
		ExitConfirmDialog.addActivity(ReservationUserInfoAudit3.this);
		initViews();
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);

		nextButton = (Button) findViewById(R.id.next_button);
		nextButton.setOnClickListener(this);

		englishSurnameEdit = (EditText) findViewById(R.id.editText1);
		englishNameEdit = (EditText) findViewById(R.id.editText2);

		businessTypeText = (TextView) findViewById(R.id.yyzw_textView1);
		businessTypeText.setText(reserveInfo.getSQLB());
		purposeText = (TextView) findViewById(R.id.yyzw_textView2);
		purposeText.setText(reserveInfo.getCJSY());

		chineseNameText = (TextView) findViewById(R.id.textView1);
		// Surname and given name are joined with no separator.
		chineseNameText.setText(reserveInfo.getZWX() + reserveInfo.getZWM());
		idNumberText = (TextView) findViewById(R.id.textView2);
		idNumberText.setText(reserveInfo.getSFZH());
		unitText = (TextView) findViewById(R.id.textView3);
		unitText.setText(reserveInfo.getSLDW());

		dateText = (TextView) findViewById(R.id.yyzw_textView3);
		dateText.setText(reserveInfo.getWSYYRQ());
		timeText = (TextView) findViewById(R.id.yyzw_textView4);
		timeText.setText(reserveInfo.getWSYYSJ());

		categoryText = (TextView) findViewById(R.id.textView4);
		categoryText.setOnClickListener(this);

		ethnicText = (TextView) findViewById(R.id.textView5);
		maritalText = (TextView) findViewById(R.id.textView6);
		birthplaceText = (TextView) findViewById(R.id.textView7);

		ethnicLayout = (RelativeLayout) findViewById(R.id.rel1);
		ethnicLayout.setOnClickListener(this);
		maritalLayout = (RelativeLayout) findViewById(R.id.rel2);
		maritalLayout.setOnClickListener(this);
		birthplaceLayout = (RelativeLayout) findViewById(R.id.rel3);
		birthplaceLayout.setOnClickListener(this);
		
		phoneEdit = (EditText) findViewById(R.id.phoneEdit);
		phoneEdit.setText(reserveInfo.getLXDH());
		hkszdText = (TextView)  findViewById(R.id.hkszdText);
		// For USERTYPE "3" the location picker is hidden and never clickable, and validateInput
		// skips the hkCity requirement for that user type.
		if (reserveInfo.getUSERTYPE().equals("3")){
			hkszdText.setVisibility(View.GONE);
		}else{
			hkszdText.setOnClickListener(this);
		}
		hkAddressEdit = (EditText) findViewById(R.id.hkAddressEdit);
		addressEdit = (EditText) findViewById(R.id.addressEdit);

		hkMacauLayout = (LinearLayout) findViewById(R.id.rel_hk_macau);
		// The certificate block and its views are bound only for passport type code "102", so
		// hkCheckBox, macCheckBox and the permit texts remain null for other types.
		if (CodeDictionary.passportTypeCode(reserveInfo.getSQLB()).equals(
				"102")) {
			certificateLayout = (LinearLayout) findViewById(R.id.rel_certificate);
			certificateLayout.setVisibility(View.VISIBLE);

			hkImage = (ImageView) findViewById(R.id.hkImage);
			macImage = (ImageView) findViewById(R.id.macImage);

			hkCheckBox = (CheckBox) findViewById(R.id.hkCheckBox);
			macCheckBox = (CheckBox) findViewById(R.id.macCheckBox);
			hkCheckBox.setOnCheckedChangeListener(this);
			macCheckBox.setOnCheckedChangeListener(this);

			hkPermitText = (TextView) findViewById(R.id.hkPermitText);
			hkPermitText.setOnClickListener(this);
			macPermitText = (TextView) findViewById(R.id.macPermitText);
			macPermitText.setOnClickListener(this);

			hkPermitList = CodeDictionary.parseVisaCodes(reserveInfo
					.getHKGQZZL());
			macPermitList = CodeDictionary.parseVisaCodes(reserveInfo
					.getMACQZZL());
			
			// With no HK permit types, the HK type picker is hidden, and validateInput then
			// records only the region 香港, without a type or code. The Macau side has no matching
			// hiding here.
			if (hkPermitList.size() == 0) {
				hkImage.setVisibility(View.GONE);
				hkPermitText.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			ExitConfirmDialog.finishCurrent();
			break;

		case R.id.next_button:
			if (validateInput()) {
				Intent intent = new Intent(ReservationUserInfoAudit3.this,
						ReservationUserInfoAudit4.class);
				
				reserveInfo.setMZ(ethnicText.getText().toString());
				reserveInfo.setBZLB(categoryText.getText().toString());
				// English surname and name are stored upper-cased, but any surrounding spaces are
				// kept, since only emptiness after trim was checked.
				reserveInfo.setYWX(englishSurnameEdit.getText().toString().toUpperCase());
				reserveInfo.setYWM(englishNameEdit.getText().toString().toUpperCase());
				reserveInfo.setHYZK(maritalText.getText().toString());
				reserveInfo.setCSD(birthplaceText.getText().toString());
				reserveInfo.setLXDH(phoneEdit.getText().toString());
				// HkszdCode must be built before HKSZD is overwritten below. For example, with
				// HKSZD "X" and address text "Y" and no new city picked, the code becomes "XY",
				// then HKSZD becomes the displayed location text plus "Y". Reversing the two steps
				// would prefix the code with the already-appended address.
				if(hkCity!=null){//更换过地址
					reserveInfo.setHkszdCode(hkCity.getCode() + hkAddressEdit.getText().toString());
				}else{//未更换过地址
					reserveInfo.setHkszdCode(reserveInfo.getHKSZD()+hkAddressEdit.getText().toString());
				}
				Log.i("cityInfo", "cityInfo==" + (hkCity==null ? false : true)
						+ "===" +reserveInfo.getHKSZD());
				reserveInfo.setHKSZD(hkszdText.getText()+hkAddressEdit.getText().toString());
				reserveInfo.setZZDZ(addressEdit.getText().toString().trim());
				// The card number, validity and delivery unit are stored only when the card block
				// is visible, and the same check guards reading the lazily bound views.
				if (hkMacauLayout.getVisibility() == View.VISIBLE) {
					reserveInfo.setXCZJHM(cardNumberSearch.getText());
					reserveInfo.setXCZJYXQZ(validitySearch.getText());
					reserveInfo.setJHZCFD(deliveryText.getText().toString());
				}
				// permitRegion, permitCity and permitCode were just computed by validateInput in
				// the same click.
				if (CodeDictionary.passportTypeCode(reserveInfo.getSQLB())
						.equals("102")) {
					reserveInfo.setQWD(permitRegion);
					reserveInfo.setQZZL(permitCity);
					reserveInfo.setQzzlCode(permitCode);
				}
				intent.putExtra("info", reserveInfo);
				startActivity(intent);
			}
			break;

		case R.id.textView4:
			// The category list depends on the passport type, so loadCategoryOptions refills the
			// dialog on every tap rather than reusing the last list.
			pendingRequest = 4;
			if (optionPicker == null) {
				optionPicker = new AlterListDialog(ReservationUserInfoAudit3.this);
				optionPicker.setItemListener(this);
				loadCategoryOptions(reserveInfo.getSQLB());
			} else {
				loadCategoryOptions(reserveInfo.getSQLB());
				optionPicker.showAgain();
			}
			optionPicker.setTitle("办理类别");
			break;

		case R.id.rel1:
			pendingRequest = 1;
			if (optionPicker == null) {
				optionPicker = new AlterListDialog(ReservationUserInfoAudit3.this);
				optionPicker.setData(CodeDictionary.ethnicityList());
				optionPicker.setItemListener(this);
			} else {
				optionPicker.setData(CodeDictionary.ethnicityList());
				optionPicker.showAgain();
			}
			optionPicker.setTitle("名族");
			break;

		case R.id.rel2:
			pendingRequest = 2;
			if (optionPicker == null) {
				optionPicker = new AlterListDialog(ReservationUserInfoAudit3.this);
				optionPicker.setItemListener(this);
				optionPicker.setData(CodeDictionary.maritalStatusList());
			} else {
				optionPicker.setData(CodeDictionary.maritalStatusList());
				optionPicker.showAgain();
			}
			optionPicker.setTitle("婚姻状况");
			break;

		case R.id.rel3:
			pendingRequest = 3;
			// CSDSelectActivity must answer with result code 3, the same as this request code, for
			// onActivityResult to accept the city name.
			startActivityForResult(new Intent(ReservationUserInfoAudit3.this,
					CSDSelectActivity.class), pendingRequest);
			break;
		case R.id.hkszdText://户口所在地
			// Request code 2 matches the check in onActivityResult, which also needs result code 2
			// and reads both proInfo and cityInfo.
			startActivityForResult(new Intent(ReservationUserInfoAudit3.this,
					ProvinceSelectActivity.class), 2);
			break;
			
		case R.id.hkPermitText:
			pendingRequest = 5;
			if (optionPicker == null) {
				optionPicker = new AlterListDialog(ReservationUserInfoAudit3.this);
				optionPicker.setItemListener(this);
				optionPicker.setData(hkPermitList);
			} else {
				optionPicker.setData(hkPermitList);
				optionPicker.showAgain();
			}
			optionPicker.setTitle(getString(R.string.person_you_select));
			break;

		case R.id.macPermitText:
			pendingRequest = 6;
			if (optionPicker == null) {
				optionPicker = new AlterListDialog(ReservationUserInfoAudit3.this);
				optionPicker.setItemListener(this);
				optionPicker.setData(macPermitList);
			} else {
				optionPicker.setData(macPermitList);
				optionPicker.showAgain();
			}
			optionPicker.setTitle(getString(R.string.person_you_select));
			break;

		case R.id.jhzcdwTextView:
			// deliveryText gets this click listener only once the card block has been revealed in
			// onItemSelected. QFDSelectActivity must return result code 7.
			pendingRequest = 7;
			startActivityForResult(new Intent(ReservationUserInfoAudit3.this,
					QFDSelectActivity.class), pendingRequest);
			break;

		default:
			break;
		}
	}

	/**
	 * Picks the category list from the passport type code of the given SQLB value: "101", "102"
	 * and "104" each load their own list. Any other code leaves the dialog's previous data in
	 * place.
	 */
	private void loadCategoryOptions(String boo) {
		if(CodeDictionary.passportTypeCode(boo).equals("101"))
		{
			optionPicker.setData(CodeDictionary.certificateRenewalTypes(reserveInfo.getUSERTYPE()));
		}
		else if(CodeDictionary.passportTypeCode(boo).equals("102"))
		{
			optionPicker.setData(CodeDictionary.certificateApplicationTypes(false));
		}
		else if(CodeDictionary.passportTypeCode(boo).equals("104"))
		{
			optionPicker.setData(CodeDictionary.certificateReissueTypes(reserveInfo.getUSERTYPE(), false));
		}
	}

	/**
	 * Checks run in screen order and stop at the first failing required field, each showing its
	 * own toast. The permit rules for passport type code "102" run only after all of those pass,
	 * and so does the hkCity rule for other types.
	 */
	private boolean validateInput() {
		// failures in the card block and the HK pass type only mark the result; the later checks still run
		boolean valid = true;
		if (hkMacauLayout.getVisibility() == View.VISIBLE) {
			if (CommonUtils.isEmptyValue(cardNumberSearch.getText())) {
				showToast(getString(R.string.prompt_carnum));
				valid = false;
			} else if (CommonUtils.isEmptyValue(validitySearch.getText())) {
				showToast(getString(R.string.prompt_validity));
				valid = false;
			} else if (CommonUtils.isEmptyValue(deliveryText.getText())) {
				showToast(getString(R.string.prompt_feedback));
				valid = false;
			}
		}

		if (categoryText.getText().equals(getString(R.string.please_select))) {
			showToast(getString(R.string.voc_select_handling_type));
			return false;
		} else if (CommonUtils.isEmpty(englishSurnameEdit.getText().toString().trim())) {
			showToast(getString(R.string.toast_alert_en_surname));
			return false;
		} else if (CommonUtils.isEmpty(englishNameEdit.getText().toString().trim())) {
			showToast(getString(R.string.toast_alert_en_name));
			return false;
		} else if (ethnicText.getText().equals(getString(R.string.please_select))) {
			showToast(getString(R.string.toast_alert_ethnicity));
			return false;
		} else if (maritalText.getText().equals(getString(R.string.please_select))) {
			showToast(getString(R.string.toast_alert_marital_status));
			return false;
		} else if (CommonUtils.isEmpty(hkAddressEdit.getText().toString().trim())) {
			showToast(getString(R.string.toast_alert_hk_address));
			return false;
		} else if (CommonUtils.isEmpty(addressEdit.getText().toString().trim())) {
			showToast(getString(R.string.toast_alert_address));
			return false;
		} else if (birthplaceText.getText().equals(getString(R.string.please_select))) {
			showToast(getString(R.string.toast_alert_birthplace));
			return false;
		} else if (CommonUtils.isEmpty(phoneEdit.getText().toString().trim())) {
			showToast(getString(R.string.toast_alert_phone_number));
			return false;
		} else if (phoneEdit.getText().toString().length() < 11 ||
				phoneEdit.getText().toString().length() > 12) {
			showToast(getString(R.string.phone_validation));
			return false;
		}

		if (CodeDictionary.passportTypeCode(reserveInfo.getSQLB()).equals("102")) {
			// The CJSY value 逗留 skips the permit-type rules entirely and only records the checked
			// regions. Any other CJSY value requires at least one box to be checked.
			if (!reserveInfo.getCJSY().equals("逗留")) {
				if (!hkCheckBox.isChecked() && !macCheckBox.isChecked()) {
					showToast(getString(R.string.toast_alert_no_permit_selected));
					return false;
				}

				if (hkCheckBox.isChecked()) {
					if (hkPermitList.size() == 0) {
						permitRegion = "香港";
					} else if (hkPermitText.getText().equals(getString(R.string.please_select))) {
						showToast(getString(R.string.toast_alert_no_hk_permit_selected));
						valid = false;
					} else {
						permitRegion = "香港";
						permitCity = hkPermitText.getText().toString();
						permitCode = CodeDictionary.entryFrequencyCode(hkPermitText
								.getText().toString());
					}
				}

				if (macCheckBox.isChecked()) {
					if (macPermitText.getText().equals(getString(R.string.please_select))) {
						showToast(getString(R.string.toast_alert_no_mac_permit_selected));
						return false;
					}

					// When both boxes are checked the values are comma-joined. For example, types
					// A and B give region "香港,澳门", city "A,B" and code codeA + "," + codeB, the
					// Macau part being appended to what the HK branch set just above.
					if (hkCheckBox.isChecked()) {
						permitRegion += ",澳门";
						permitCity += "," + macPermitText.getText().toString();
						permitCode += ","
								+ CodeDictionary.entryFrequencyCode(macPermitText.getText().toString());
					} else {
						permitRegion = "澳门";
						permitCity = macPermitText.getText().toString();
						permitCode = CodeDictionary.entryFrequencyCode(macPermitText.getText().toString());
					}
				}
			} else {
				if (hkCheckBox.isChecked()) {
					permitRegion = "香港";
				}

				if (macCheckBox.isChecked()) {
					if (hkCheckBox.isChecked()) {
						permitRegion += ",澳门";
					} else {
						permitRegion = "澳门";
					}
				}
			}
		} else {
			// For passport types other than "102", a household location must have been picked
			// through ProvinceSelectActivity, except for USERTYPE "3", which never sees that
			// picker.
			if (!reserveInfo.getUSERTYPE().equals("3")) {
				if (CommonUtils.isEmptyValue(hkCity)) {
					showToast(getString(R.string.toast_alert_select_hk_address));
					return false;
				}
			}
		}
		return valid;
	}

	private void showToast(String text) {
		Toast.makeText(ReservationUserInfoAudit3.this, text, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Hides the shared dialog and routes the choice by pendingRequest. The reset to 0 at the end
	 * means a stray later selection changes no field.
	 */
	@Override
	public void onItemSelected(String text) {
		optionPicker.hide();
		if (pendingRequest == 1) {
			ethnicText.setText(text);
		} else if (pendingRequest == 2) {
			maritalText.setText(text);
		} else if (pendingRequest == 4) {
			categoryText.setText(text);
			// The card block appears only when SQLB is not 普通护照申请 and the chosen category starts
			// with 持证申请. Its views and listeners are bound at that moment, and any other choice
			// hides the block again.
			if (!reserveInfo.getSQLB().equals("普通护照申请") && text.startsWith("持证申请")) {
				hkMacauLayout.setVisibility(View.VISIBLE);
				cardNumberSearch = (SearchView) findViewById(R.id.info_search1);
				validitySearch = (SearchView) findViewById(R.id.info_search2);
				validitySearch.setOnVClickListener(this);
				deliveryText = (TextView) findViewById(R.id.jhzcdwTextView);
				deliveryText.setOnClickListener(this);
			} else {
				hkMacauLayout.setVisibility(View.GONE);
			}
		} else if (pendingRequest == 5) {
			hkPermitText.setText(text);
		} else if (pendingRequest == 6) {
			macPermitText.setText(text);
		}
		pendingRequest = 0;
	}

	/**
	 * Starts the picker at today's date in the "GMT+8" zone. Time.month is zero-based, matching
	 * what DatePickerDialog expects, so no adjustment is made.
	 */
	@SuppressWarnings("deprecation")
	protected Dialog createDatePickerDialog() {
		Time time = new Time("GMT+8");
		time.setToNow();
		pickedYear = time.year;
		pickedMonth = time.month;
		pickedDay = time.monthDay;
		return new DatePickerDialog(ReservationUserInfoAudit3.this, new DateSetListener(
				ReservationUserInfoAudit3.this), pickedYear, pickedMonth, pickedDay);
	}

	/**
	 * Hold the picker's initial date and are written each time createDatePickerDialog runs.
	 */
	int pickedYear;
	int pickedMonth;
	int pickedDay;

	/**
	 * Callback registered on validitySearch through setOnVClickListener; any call opens a fresh
	 * date picker.
	 */
	@Override
	public void onClick(String text, View qView) {
		createDatePickerDialog().show();
	}

	/**
	 * The first parameter is the request code and shadows the pendingRequest field. Each branch
	 * needs the result code to equal the request code: 2, 3 or 7.
	 */
	@Override
	protected void onActivityResult(int pendingRequest, int resultCode,
			Intent data) {
		super.onActivityResult(pendingRequest, resultCode, data);

		if (pendingRequest == 2 && resultCode == 2) {
			province = (ProvinceInfo) data.getSerializableExtra("proInfo");
			hkCity = (HKCityInfo) data.getSerializableExtra("cityInfo");
			// The location display is the province name followed directly by the city name.
			hkszdText.setText(province.getName() + hkCity.getName());
		} else if (pendingRequest == 3 && resultCode == 3) {
			birthplaceText.setText(data.getStringExtra("cityName"));
		} else if (pendingRequest == 7 && resultCode == 7) {
			deliveryText.setText(data.getStringExtra("cityName"));
		}
	}

	/**
	 * CompoundButton.setChecked does nothing when the state is unchanged, so setting the box to
	 * its own state here is harmless. Unchecking the other box fires this listener again for it
	 * with checked false, which only hides that box's permit views. For example, with
	 * togetherGoHkMac false and both lists non-empty, checking HK shows its picker and unchecks
	 * Macau, hiding the Macau picker.
	 */
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		switch (compoundButton.getId()) {
		case R.id.hkCheckBox:
			if (togetherGoHkMac) {
				// An empty HK list means there is no type picker to show, so only the exclusivity
				// with Macau is applied.
				if(hkPermitList.size() == 0) {
					if(checked){
						hkCheckBox.setChecked(checked);
						macCheckBox.setChecked(!checked);						
					} else {
						hkCheckBox.setChecked(checked);
					}
				} else {
					if (checked) {
						hkPermitText.setVisibility(View.VISIBLE);
						hkImage.setVisibility(View.VISIBLE);
	
						hkCheckBox.setChecked(checked);
					} else {
						hkCheckBox.setChecked(checked);
						hkPermitText.setVisibility(View.GONE);
						hkImage.setVisibility(View.GONE);
					}
				}
			} else {
				if(hkPermitList.size() == 0) {
					if(checked){
						hkCheckBox.setChecked(checked);
						macCheckBox.setChecked(!checked);						
					} else {
						hkCheckBox.setChecked(checked);
					}
				} else {
					if (checked) {
						hkPermitText.setVisibility(View.VISIBLE);
						hkImage.setVisibility(View.VISIBLE);
	
						hkCheckBox.setChecked(checked);
						macCheckBox.setChecked(!checked);
						macPermitText.setVisibility(View.GONE);
						macImage.setVisibility(View.GONE);
					} else {
						hkPermitText.setVisibility(View.GONE);
						hkImage.setVisibility(View.GONE);
	
						hkCheckBox.setChecked(checked);
					}
				}
			}
			break;

		case R.id.macCheckBox:
			if (togetherGoHkMac) {
				// The Macau branch mirrors the HK branch, using macPermitList and the Macau views.
				if(macPermitList.size() == 0) {
					if(checked){
						macCheckBox.setChecked(checked);
						hkCheckBox.setChecked(!checked);						
					} else {
						macCheckBox.setChecked(checked);
					}
				} else {
					if (checked) {
						macPermitText.setVisibility(View.VISIBLE);
						macImage.setVisibility(View.VISIBLE);
	
						macCheckBox.setChecked(checked);
					} else {
						macPermitText.setVisibility(View.GONE);
						macImage.setVisibility(View.GONE);
						macCheckBox.setChecked(checked);
					}
				}
			} else {
				if(macPermitList.size() == 0) {
					if(checked){
						macCheckBox.setChecked(checked);
						hkCheckBox.setChecked(!checked);						
					} else {
						macCheckBox.setChecked(checked);
					}
				} else {
					if (checked) {
						macPermitText.setVisibility(View.VISIBLE);
						macImage.setVisibility(View.VISIBLE);
	
						macCheckBox.setChecked(checked);
						hkCheckBox.setChecked(!checked);
					} else {
						macPermitText.setVisibility(View.GONE);
						macImage.setVisibility(View.GONE);
	
						macCheckBox.setChecked(checked);
					}
				}
			}
			break;

		default:
			break;
		}
	}

}
