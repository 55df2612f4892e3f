/*
 * Collects the second step of a foreign visitor's application: old visa details, entry details
 * and, depending on the chosen reason, a medical unit or the person being visited. onCreate reads
 * the identity and old-visa values passed in the Intent and a ReserveInfo, then builds the form.
 * Each click records clickedId and opens one of three things: the shared list dialog, a date
 * picker, or a selection activity. onItemSelected and onActivityResult write the choices back into
 * views and code fields, and also set the seeDoctor, seeFriends and seeChinaFriends flags, which
 * decide which sections are shown and which fields validateInput requires. The forward button runs
 * checkNetwork, then validateInput, then readInputFields, and goToAudit3 passes every collected
 * value on to JingwaiUserInfoAudit3Activity.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ReserveInfo;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.AlterListDialog;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.talvirio.trafficpolice.widget.ItemSelectListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 境外人员信息审核第二步 填写入境信息
 * 
 */
public class JingwaiUserInfoAudit2Activity extends BaseActivity implements
		android.view.View.OnClickListener, ItemSelectListener {

	private Handler handler;
	private final int pendingFlag = 1;
	String pendingText = "";
	private String medicalReasonCode = "14";
	/**
	 * A single list dialog shared by every list field; it is built on the first list click and
	 * only its data and title change afterwards, so its listener is always this activity.
	 */
	private AlterListDialog pickerDialog;

	private TextView chinaLabel1;
	private TextView chinaLabel2;
	private LinearLayout chinaLayout1;
	private LinearLayout chinaLayout2;
	private TextView notChinaLabel1;
	private TextView notChinaLabel2;
	private LinearLayout notChinaLayout1;
	private LinearLayout notChinaLayout2;
	private View doctorSection;
	private View friendSection;

	/**
	 * seeDoctor and seeFriends are only changed together, in the sign-reason branch of
	 * onItemSelected, so at most one of them is true; both start false, so neither section is
	 * required until a reason is picked.
	 */
	private boolean seeDoctor;
	private boolean seeFriends;
	/**
	 * Set from the visited person's nationality in onActivityResult; it decides whether
	 * validateInput asks for the Chinese name and phone or for the English given name.
	 */
	private boolean seeChinaFriends;

	private ReserveInfo reserveInfo;
	private String policeStation;

	/**
	 * The old-visa values start from the Intent extras; readInputFields later overwrites oldVisaNo
	 * and oldVisaType from what is on screen.
	 */
	private String chnName, oldVisaNo, oldApprUnit, oldApprUnitName,
			oldVisaType, oldVisaTypeName, telephone, address;
	/**
	 * Holds the raw SIGNVALI text; only the on-screen copy gets hyphens, and this value is passed
	 * on unchanged.
	 */
	String oldVisaValidity;
	private String oldCsignUnit, oldCvisaType;

	String enterDate;
	private String applVisaType, applVisaTypeName, signReason,
			signReasonName, applVisaTime, applVisaTimeName, unitName;
	private String countryCode, refType, refTypeName, refCountry,
			refCountryName, friendEnName, refEnGivenName, refChnName, refPassNo,
			refSex, refIdNo, refPhone, refAddress;
	/**
	 * Package-private like passValidity and enterDate, so classes in the same package can assign
	 * it directly.
	 */
	String refBirthday;
	private String givenName; // 名
	private String surname; // 姓
	private String country; // 国籍
	private String sex; // 性别
	private String birthday;
	private String passNo; // 护照号
	String passValidity; // 护照有效期
	private String identityCode; // 职业
	private String identityName;
	private EditText chnNameEdit;
	private EditText visaNoEdit;
	TextView passValidityView;
	private TextView identityView;
	private TextView oldApprUnitView;
	private TextView visaTypeView;
	private EditText telephoneEdit;
	private EditText addressEdit;
	TextView enterDateView;
	private TextView countryView;
	private TextView signReasonView;
	private TextView applVisaTimeView;
	private EditText unitNameEdit;
	private TextView refTypeView;
	private TextView refCountryView;
	private EditText refPassNoEdit;
	private EditText refIdNoEdit;
	TextView refBirthdayView;
	private EditText refGivenNameEdit;
	private EditText refSurnameEdit;
	private TextView refSexView;
	private EditText refChnNameEdit;
	private EditText refPhoneEdit;
	private EditText refAddressEdit;
	private int clickedId; // 最后点击的控件ID，用来判断onItemSelected中的参数value放到哪个编辑框当中
	TextView validityView;

	/**
	 * The handler is created in the constructor, before onCreate, and is bound to this activity
	 * instance.
	 */
	public JingwaiUserInfoAudit2Activity() {
		handler = new JingwaiAudit2Handler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jingwai_user_info_audit2);
		// Must run before initViews, because initViews and fillHeaderViews fill the views from the
		// fields set here.
		loadIntentData();
		initViews();
		ExitConfirmDialog.addActivity(this);
	}

	private void loadIntentData() {
		Intent intent = getIntent();
		oldVisaType = intent.getStringExtra("VISATYPE");
		policeStation = intent.getStringExtra("POLICESTATION");
		oldVisaNo = intent.getStringExtra("VISANO");
		oldApprUnit = intent.getStringExtra("SIGNUNIT");
		oldVisaValidity = intent.getStringExtra("SIGNVALI");
		address = intent.getStringExtra("ADDRESS");
		oldCsignUnit = intent.getStringExtra("CSIGNUNIT");
		oldApprUnit = intent.getStringExtra("SIGNUNIT");
		// The display name starts out as the CSIGNUNIT text, while oldApprUnit keeps the SIGNUNIT
		// code; onActivityResult later replaces both together.
		oldApprUnitName = oldCsignUnit;
		oldCvisaType = intent.getStringExtra("CVISATYPE");
		// The "info" extra is required: getSerializableExtra returns null when it is missing, and
		// the next line would then throw.
		reserveInfo = (ReserveInfo) intent.getSerializableExtra("info");
		givenName = reserveInfo.getENGIVENAME();
		surname = reserveInfo.getENSURNAME();
		sex = reserveInfo.getXB();
		birthday = reserveInfo.getBIRTHDAY();
		country = reserveInfo.getCAREA();
		passNo = reserveInfo.getPASSNO();
		countryCode = reserveInfo.getCAREACODE();
	}

	/**
	 * 初始化所有的EditView，TextView，按钮的效果等。
	 */
	private void initViews() {
		fillHeaderViews();
		Calendar cal = Calendar.getInstance(Locale.CHINA);
		cal.setTime(new Date());
		doctorSection = findViewById(R.id.llayout_yiliaoxinxi);
		friendSection = findViewById(R.id.llayout_qinyouxinxi);
		chnNameEdit = (EditText) findViewById(R.id.et_chnname);
		visaNoEdit = (EditText) findViewById(R.id.et_visano);
		// The visa number and address start from the Intent values but stay editable, and
		// readInputFields reads back whatever the user leaves there.
		visaNoEdit.setText(oldVisaNo);
		telephoneEdit = (EditText) findViewById(R.id.et_telephone);
		addressEdit = (EditText) findViewById(R.id.et_address);
		addressEdit.setText(address);

		passValidityView = (TextView) findViewById(R.id.tv_passvalidity);
		identityView = (TextView) findViewById(R.id.tv_primaryidentity);
		oldApprUnitView = (TextView) findViewById(R.id.tv_oldsignunit);
		// The old sign unit and visa type are shown as names; a code is only derived again from
		// the visa type name in readInputFields.
		oldApprUnitView.setText(oldApprUnitName);
		visaTypeView = (TextView) findViewById(R.id.tv_visatype);
		visaTypeView.setText(oldCvisaType);

		validityView = (TextView) findViewById(R.id.tv_validity);
		StringBuilder str = new StringBuilder();
		str.append(oldVisaValidity);
		// A compact 8-character value gets hyphens; for example "12345678" becomes "1234-5678"
		// after the first insert, then "1234-56-78" after the second. The second insert uses index
		// 7 because the first hyphen shifted the digits by one. Values of any other length are
		// shown as they are.
		if (str.length() == 8) {
			str.insert(4, "-");
			str.insert(7, "-");
		}
		validityView.setText(str.toString());
		enterDateView = (TextView) findViewById(R.id.tv_enterdate);
		countryView = (TextView) findViewById(R.id.tv_shorstaycountry);
		signReasonView = (TextView) findViewById(R.id.tv_signreason);
		applVisaTimeView = (TextView) findViewById(R.id.tv_applvisatime);
		// 就诊
				unitNameEdit = (EditText) findViewById(R.id.et_unitname);

				// 亲属访问信息，被访者
				refTypeView = (TextView) findViewById(R.id.tv_reftype);
				refCountryView = (TextView) findViewById(R.id.tv_refcountry);
				refSexView = (TextView) findViewById(R.id.tv_refsex);
				refBirthdayView = (TextView) findViewById(R.id.tv_refbirthday);
				refPassNoEdit = (EditText) findViewById(R.id.et_refpassNo);
				refIdNoEdit = (EditText) findViewById(R.id.et_refidno);
				refAddressEdit = (EditText) findViewById(R.id.et_refaddress);
				refChnNameEdit = (EditText) findViewById(R.id.et_refchnname);
				refPhoneEdit = (EditText) findViewById(R.id.et_refphone);
				chinaLabel1 = (TextView) findViewById(R.id.tv_chinarefchinaname);
				chinaLabel2 = (TextView) findViewById(R.id.tv_chinarefphone);
				chinaLayout1 = (LinearLayout) findViewById(R.id.llayout_chinarefchinaname);
				chinaLayout2 = (LinearLayout) findViewById(R.id.llayout_chinarefphone);

				refGivenNameEdit = (EditText) findViewById(R.id.et_reftengivename);
				refSurnameEdit = (EditText) findViewById(R.id.et_reftensurname);
				notChinaLabel1 = (TextView) findViewById(R.id.tv_notchinarefengivename);
				notChinaLabel2 = (TextView) findViewById(R.id.tv_notchinarefensurname);
				notChinaLayout1 = (LinearLayout) findViewById(R.id.llayout_notchinarefengivename);
				notChinaLayout2 = (LinearLayout) findViewById(R.id.llayout_notchinarefensurname);

				// These fields are filled only by picking from a list or another activity, not by
				// typing; validateInput checks their displayed text.
				oldApprUnitView.setOnClickListener(this);
				identityView.setOnClickListener(this);
				visaTypeView.setOnClickListener(this);
				countryView.setOnClickListener(this);
				signReasonView.setOnClickListener(this);
				applVisaTimeView.setOnClickListener(this);
				refCountryView.setOnClickListener(this);
				refTypeView.setOnClickListener(this);
		/*********** 点击监听器 ************/
		passValidityView.setOnClickListener(this);
		validityView.setOnClickListener(this);
		enterDateView.setOnClickListener(this);
		refBirthdayView.setOnClickListener(this);
		refSexView.setOnClickListener(this);
		// The backward button simply acts like the system back key; the forward button starts the
		// checks and then the move to the next page.
		findViewById(R.id.bt_backward).setOnClickListener(this);
		findViewById(R.id.bt_forward).setOnClickListener(this);
	}

	/**
	 * 填充基本用户信息的显示，已经存在ReserveInfo对象中。
	 */
	private void fillHeaderViews() {
		((TextView) findViewById(R.id.tv_name)).setText(givenName + " "
				+ surname);
		((TextView) findViewById(R.id.tv_sex)).setText(sex);
		((TextView) findViewById(R.id.tv_birthday)).setText(birthday);
		((TextView) findViewById(R.id.tv_nationality)).setText(country);
		((TextView) findViewById(R.id.tv_passNo)).setText(passNo);
	}

	@Override
	public void onClick(View v) {
		// Stored before the switch so that onItemSelected, which the shared dialog calls later,
		// knows which field opened it.
		clickedId = v.getId();
		switch (clickedId) {
		case R.id.bt_backward:
			onBackPressed();
			break;
		case R.id.bt_forward:
			// Short-circuit order matters: validation is skipped when checkNetwork returns false,
			// and the fields are read only after validation passes, so goToAudit3 always sends
			// freshly read text.
			if (checkNetwork() && validateInput()) {
				readInputFields();
				goToAudit3();
			}
			break;

		case R.id.tv_passvalidity: // 护照有效期
			// The date fields build a new DatePickerDialog on every click, set to today, and pass
			// the view id so the listener knows which field to fill.
			onCreateDialog(R.id.tv_passvalidity).show();
			break;
		case R.id.tv_primaryidentity: // 职业
			// One pickerDialog serves every list. Its data is reloaded on each click because
			// another field may have loaded a different list since. The title is set again as well;
			// the listener is set only when the dialog is first built.
			if (pickerDialog == null) {
				pickerDialog = new AlterListDialog(this);
				pickerDialog.setData(CodeDictionary.occupationList());
				pickerDialog.setTitle(getString(R.string.select_occupation));
				pickerDialog.setItemListener(this);
			} else {
				pickerDialog.setData(CodeDictionary.occupationList());
				pickerDialog.setTitle(getString(R.string.select_occupation));
				pickerDialog.showAgain();
			}
			break;
		case 2131363313:
		case R.id.tv_refsex: // 性别。
			if (pickerDialog == null) {
				pickerDialog = new AlterListDialog(this);
				pickerDialog.setData(CodeDictionary.loadLabels(this));
				pickerDialog.setTitle(getString(R.string.dialog_select_sex));
				pickerDialog.setItemListener(this);
			} else {
				pickerDialog.setData(CodeDictionary.loadLabels(this));
				pickerDialog.setTitle(getString(R.string.dialog_select_sex));
				pickerDialog.showAgain();
			}
			break;
		case 2131363521:
			Intent visaPicIntent = new Intent(this, GZYYMessageActivity.class);
			visaPicIntent.putExtra("TITLE", "证照类型");
			visaPicIntent.putExtra("REQUSET_CODE", 65570);
			startActivityForResult(visaPicIntent, 65570);
			break;
		case R.id.tv_visatype: // 证照类型
			if (pickerDialog == null) {
				pickerDialog = new AlterListDialog(this);
				pickerDialog.setData(CodeDictionary.visaTypeList());
				pickerDialog.setTitle(getString(R.string.dialog_select_visa_type));
				pickerDialog.setItemListener(this);
			} else {
				pickerDialog.setData(CodeDictionary.visaTypeList());
				pickerDialog.setTitle(getString(R.string.dialog_select_visa_type));
				pickerDialog.showAgain();
			}
			break;
		case R.id.tv_enterdate: // 入境时间
			onCreateDialog(R.id.tv_enterdate).show();
			break;
		case R.id.tv_shorstaycountry: // 申请证件类型
			if (pickerDialog == null) {
				pickerDialog = new AlterListDialog(this);
				pickerDialog.setData(CodeDictionary.shortStayTypeList());
				pickerDialog.setTitle(getString(R.string.dialog_select_short_stay_type));
				pickerDialog.setItemListener(this);
			} else {
				pickerDialog.setData(CodeDictionary.shortStayTypeList());
				pickerDialog.setTitle(getString(R.string.dialog_select_short_stay_type));
				pickerDialog.showAgain();
			}
			break;
		case R.id.tv_signreason:
			if (pickerDialog == null) {
				pickerDialog = new AlterListDialog(this);
				pickerDialog.setData(CodeDictionary.relationPurposeList());
				pickerDialog.setTitle(getString(R.string.dialog_select_relation_purpose));
				pickerDialog.setItemListener(this);
			} else {
				pickerDialog.setData(CodeDictionary.relationPurposeList());
				pickerDialog.setTitle(getString(R.string.dialog_select_relation_purpose));
				pickerDialog.showAgain();
			}
			break;
		case R.id.tv_applvisatime:
			if (pickerDialog == null) {
				pickerDialog = new AlterListDialog(this);
				pickerDialog.setData(CodeDictionary.entryCountList());
				pickerDialog.setTitle(getString(R.string.dialog_select_entry_count));
				pickerDialog.setItemListener(this);
			} else {
				pickerDialog.setData(CodeDictionary.entryCountList());
				pickerDialog.setTitle(getString(R.string.dialog_select_entry_count));
				pickerDialog.showAgain();
			}
			break;
		case R.id.tv_validity: // 证照有效期
			onCreateDialog(R.id.tv_validity).show();
			break;
		case R.id.tv_reftype: // 关系
			if (pickerDialog == null) {
				pickerDialog = new AlterListDialog(this);
				pickerDialog.setData(CodeDictionary.kinshipList());
				pickerDialog.setTitle(getString(R.string.dialog_select_kinship));
				pickerDialog.setItemListener(this);
			} else {
				pickerDialog.setData(CodeDictionary.kinshipList());
				pickerDialog.setTitle(getString(R.string.dialog_select_kinship));
				pickerDialog.showAgain();
			}
			break;
		case R.id.tv_refbirthday: // 出生日期
			onCreateDialog(R.id.tv_refbirthday).show();
			break;
		case R.id.tv_refcountry: // 被探视人国籍
			// The result returns through onActivityResult with request code 65569, where the
			// nationality also switches between the Chinese and non-Chinese name rows.
			Intent nationIntent = new Intent(this, CSDSelectActivity.class);
			nationIntent.putExtra("TITLE", getString(R.string.title_nation));
			nationIntent.putExtra("REQUSET_CODE", 65569);
			startActivityForResult(nationIntent, 65569);
			break;

		case R.id.tv_oldsignunit: // 旧签证号的签发地
			// The result returns with request code 65571 and replaces both the display name and
			// the derived code of the old sign unit.
			Intent selectIntent = new Intent(this, CSDSelectActivity.class);
			selectIntent.putExtra("TITLE", getString(R.string.title_old_sign_unit));
			selectIntent.putExtra("REQUSET_CODE", 65571);
			startActivityForResult(selectIntent, 65571);
			break;
		}
	}

	/**
	 * 转入下一个页面
	 */
	private void goToAudit3() {
		Intent nextIntent = new Intent(this, JingwaiUserInfoAudit3Activity.class);
		// The three flags tell the next page which optional sections apply; the values of every
		// section are sent regardless of the flags.
		nextIntent.putExtra("isSeeDoctor", seeDoctor);
		nextIntent.putExtra("isSeeChinaFriends", seeChinaFriends);
		nextIntent.putExtra("isSeeFriends", seeFriends);
		nextIntent.putExtra("POLICESTATION", policeStation);
		nextIntent.putExtra("ADDRESS", address);
		// 基本身份信息
		nextIntent.putExtra("ENGIVENAME", givenName);// 英文名
		nextIntent.putExtra("ENSURNAME", surname);// 英文姓
		// chnName and the other typed values were filled by readInputFields just before this call;
		// the picker-derived codes were set in onItemSelected and may be null if never picked.
		nextIntent.putExtra("CHNNAME", chnName);// 中文名
		nextIntent.putExtra("SEX", sex);// 性别
		nextIntent.putExtra("BIRTHDAY", birthday);// 出生日期
		nextIntent.putExtra("COUNTRY", country);// 国籍
		nextIntent.putExtra("COUNTRYCODE", countryCode);
		nextIntent.putExtra("PASSNO", passNo);
		nextIntent.putExtra("PASSVALI", passValidity);
		nextIntent.putExtra("IDENTITY", identityCode);
		nextIntent.putExtra("IDENTITYNAME", identityName);

		// 旧签证信息
		nextIntent.putExtra("OLDVISANO", oldVisaNo);
		nextIntent.putExtra("OLDAPPRUNIT", oldApprUnit);
		nextIntent.putExtra("OLDAPPRUNITNAME", oldApprUnitName);
		nextIntent.putExtra("OLDVISATYPE", oldVisaType);
		nextIntent.putExtra("OLDVISATYPENAME", oldVisaTypeName);
		nextIntent.putExtra("OLDVISAVALI", oldVisaValidity);

		// 来华信息
		nextIntent.putExtra("ENTERDATE", enterDate);
		nextIntent.putExtra("TELEPHONE", telephone);
		nextIntent.putExtra("REFTYPE", refType);// 被访者关系
		nextIntent.putExtra("REFTYPENAME", refTypeName);
		nextIntent.putExtra("REFCOUNTRY", refCountry);
		nextIntent.putExtra("REFCOUNTRYNAME", refCountryName);
		nextIntent.putExtra("SIGNRESN", signReason);// 签证原因
		nextIntent.putExtra("SIGNRESNNAME", signReasonName);
		nextIntent.putExtra("APPLVISATYPE", applVisaType);// 申请证件类型
		nextIntent.putExtra("APPLVISATYPENAME", applVisaTypeName);
		nextIntent.putExtra("APPLVISATIME", applVisaTime);// 申请入境次数
		nextIntent.putExtra("APPLVISATIMENAME", applVisaTimeName);

		// 去医疗场所
		nextIntent.putExtra("UNITNAME", unitName);// 单位名称

		// 被访者信息
		nextIntent.putExtra("REFENGIVENAME", friendEnName);// 被访者的姓名,英文名
		nextIntent.putExtra("REFENSURNAME", refEnGivenName);// 被访者的姓名,英文姓
		nextIntent.putExtra("REFCHNNAME", refChnName);// 被访者的姓名,中文名
		nextIntent.putExtra("REFPASSNO", refPassNo);
		nextIntent.putExtra("REFSEX", refSex);
		nextIntent.putExtra("REFBIRTHDAY", refBirthday);
		nextIntent.putExtra("REFIDNO", refIdNo);
		nextIntent.putExtra("REFLXDH", refPhone);
		nextIntent.putExtra("REFADDRESS", refAddress);
		startActivity(nextIntent);
	}

	/***
	 * 从界面上读取对应的EditView/TextView的输入信息。
	 */
	private void readInputFields() {
		// Copies the current text of each typed field into the values that goToAudit3 sends;
		// picker-backed codes are not read here because onItemSelected already set them.
		chnName = chnNameEdit.getText().toString();
		oldVisaNo = visaNoEdit.getText().toString();
		oldVisaTypeName = visaTypeView.getText().toString();
		// The code is derived from the displayed name, so it works whether the name came from the
		// CVISATYPE extra or from the list dialog.
		oldVisaType = CodeDictionary.visaTypeCode(oldVisaTypeName);
		telephone = telephoneEdit.getText().toString();
		address = addressEdit.getText().toString();

		// Names are upper-cased before being sent, so "smith" is passed on as "SMITH".
		friendEnName = refGivenNameEdit.getText().toString().toUpperCase();
		refEnGivenName = refSurnameEdit.getText().toString().toUpperCase();
		refChnName = refChnNameEdit.getText().toString();
		refPassNo = refPassNoEdit.getText().toString();
		refIdNo = refIdNoEdit.getText().toString();
		refPhone = refPhoneEdit.getText().toString();
		refAddress = refAddressEdit.getText().toString();
		unitName = unitNameEdit.getText().toString();

	}

	/**
	 * 验证所有的输入信息。
	 */
	private boolean validateInput() {
		// The else-if chain stops at the first empty required field and shows only its toast; for
		// example, if the phone and the sign reason are both empty, only the phone message
		// appears.
		boolean flag = true;
		if (CommonUtils.isEmpty(passValidityView.getText().toString())) {
			showToast(getString(R.string.validity_cannot_be_empty));
			flag = false;
		} else if (CommonUtils.isEmpty(identityView.getText().toString())) {
			showToast(getString(R.string.select_occupation));
			flag = false;
		} else if (CommonUtils.isEmpty(enterDateView.getText().toString())) {
			showToast(getString(R.string.enter_date_cannot_be_empty));
			flag = false;
		} else if (CommonUtils.isEmpty(telephoneEdit.getText().toString())) {
			showToast(getString(R.string.phone_cannot_be_empty));
			flag = false;
		} else if (CommonUtils.isEmpty(countryView.getText().toString())) {
			showToast(getString(R.string.select_needed));
			flag = false;
		} else if (CommonUtils.isEmpty(signReasonView.getText().toString())) {
			showToast(getString(R.string.signreason_cannot_be_empty));
			flag = false;
		} else if (CommonUtils.isEmpty(applVisaTimeView.getText().toString())) {
			showToast(getString(R.string.entercount_cannot_be_empty));
			flag = false;
		} else if (seeDoctor && CommonUtils.isEmpty(unitNameEdit.getText().toString())) {
			showToast(getString(R.string.unitname_cannot_be_empty));
			flag = false;
		} else if (seeFriends) {
			if (CommonUtils.isEmpty(refTypeView.getText().toString())) {
				showToast(getString(R.string.reftype_cannot_be_empty));
				flag = false;
			} else if (CommonUtils.isEmpty(refCountryView.getText().toString())) {
				showToast(getString(R.string.refcountry_cannot_be_empty));
				flag = false;
			} else if (CommonUtils.isEmpty(refPassNoEdit.getText().toString())
					&& CommonUtils.isEmpty(refIdNoEdit.getText().toString())) {
				showToast(getString(R.string.no_passno_or_idno));
				flag = false;
			} else if (CommonUtils.isEmpty(refSexView.getText().toString())) {
				showToast(getString(R.string.refsex_cannot_be_empty));
				flag = false;
			} else if (CommonUtils.isEmpty(refBirthdayView.getText().toString())) {
				showToast(getString(R.string.refbirthday_cannot_be_empty));
				flag = false;
			} else if (CommonUtils.isEmpty(refAddressEdit.getText().toString())) {
				showToast(getString(R.string.refaddress_cannot_be_empty));
				flag = false;
			}
			// 被访者姓名与电话的检查不受上面检查结果的影响
			if (seeChinaFriends) {
				if (CommonUtils.isEmpty(refChnNameEdit.getText().toString())) {
					showToast(getString(R.string.refchn_cannot_be_empty));
					return false;
				}
				if (CommonUtils.isEmpty(refPhoneEdit.getText().toString())) {
					showToast(getString(R.string.refphone_cannot_be_empty));
					return false;
				}
			} else if (CommonUtils.isEmpty(refGivenNameEdit.getText().toString())) {
				showToast(getString(R.string.refname_cannot_be_empty));
				return false;
			}
		}
		// Reached with flag still true only when no check above failed; the name and phone checks
		// return false directly instead of going through flag.
		return flag;
	}

	private boolean checkNetwork() {
		boolean isConnected = true;
		if (NetworkUtils.isNetworkAvailable(this)) {
			NetworkUtils.showNetworkMessage(this,
					getResources().getString(R.string.network_error));
			isConnected = false;
		}
		return isConnected;
	}

	private void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onItemSelected(String value) {
		// 根据不同的组件来调用不同的资源值
		pickerDialog.hide();
		switch (clickedId) {
		case 2131363519:
			oldApprUnitView.setText(value);
			break;
		case R.id.tv_primaryidentity: // 职业
			identityView.setText(value);
			identityName = value;
			// The displayed name and its code are kept together; the name is shown and also passed
			// on as IDENTITYNAME.
			identityCode = CodeDictionary.occupationCode(value);
			break;
		case R.id.tv_visatype: // 证照类型
			visaTypeView.setText(value);
			break;
		case R.id.tv_shorstaycountry: // 申请证件类型
			countryView.setText(value);
			applVisaTypeName = value;
			applVisaType = CodeDictionary.shortStayTypeCode(value);
			break;
		case R.id.tv_reftype: // 被访者关系
			refTypeView.setText(value);
			refTypeName = value;
			refType = CodeDictionary.kinshipCode(value);
			break;
		case R.id.tv_refsex: // 被访者性别
			refSexView.setText(value);
			// Any label other than "男" is coded "2", so the code depends on the exact label text
			// from CodeDictionary.loadLabels.
			refSex = value.equals("男") ? "1" : "2";
			break;
		case R.id.tv_signreason: // 签证原因
			signReasonView.setText(value);
			signReasonName = value;
			signReason = CodeDictionary.relationPurposeCode(value);
			// The reason code chooses the section: the medical case shows the unit section, the
			// visiting case shows the visited-person section, and any other code hides both and
			// clears both flags, so neither section is validated.
			if (signReason.equals("14")) { // 签证原因为就医
				seeDoctor = true;
				seeFriends = false;
				doctorSection.setVisibility(View.VISIBLE);
				friendSection.setVisibility(View.GONE);
			} else if (signReason.equals("06")) { // 签证原因为访友
				seeDoctor = false;
				seeFriends = true;
				doctorSection.setVisibility(View.GONE);
				friendSection.setVisibility(View.VISIBLE);
			} else {
				seeDoctor = false;
				seeFriends = false;
				doctorSection.setVisibility(View.GONE);
				friendSection.setVisibility(View.GONE);
			}
			break;
		case R.id.tv_applvisatime: // 申请签证次数
			applVisaTimeView.setText(value);
			applVisaTimeName = value;
			// Like the other picked values, the name is shown while the code derived from it is
			// kept for goToAudit3.
			applVisaTime = CodeDictionary.entryCountCode(value);
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Time.month is zero-based, the same as DatePickerDialog expects, so the picker opens on
		// today's date in the GMT+8 zone.
		Time time = new Time("GMT+8");
		time.setToNow();
		year = time.year;
		month = time.month;
		day = time.monthDay;

		// The id passed to the listener lets one listener class fill whichever of the date fields
		// was clicked.
		return (new DatePickerDialog(this,
				new JingwaiAudit2DateListener(this, id), year, month, day));
	}

	/**
	 * Overwritten on each onCreateDialog call with today's date; they do not keep the user's
	 * previous choice.
	 */
	int year;
	int month;
	int day;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed selection leaves all fields and visibility as they were.
		if (resultCode == RESULT_OK) {
			if (requestCode == 65571) { // 旧签证的签发地
				// The extra key "RESOULT_PARAM" must match, letter for letter, the key the
				// selection activity uses.
				oldApprUnitName = data.getStringExtra("RESOULT_PARAM")
						.toString();
				oldApprUnitView.setText(oldApprUnitName);
				// The code is looked up from the selected display name, so the name and the code
				// always change together.
				oldApprUnit = CodeDictionary
						.lookupCountryCode(oldApprUnitName);
				Log.v("logcat", oldApprUnit);
			} else if (requestCode == 65569) { // 代表被访者的国籍，判断是中方还是外方
				refCountryName = data.getStringExtra("RESOULT_PARAM");
				refCountry = CodeDictionary.lookupCountryCode(refCountryName);
				refCountryView.setText(refCountryName);
				// Chinese nationality shows the Chinese-name and phone rows and hides the
				// English-name rows; any other code does the reverse. seeChinaFriends is set to
				// match, so validateInput checks only the rows that are visible.
				if (refCountry.equals("CHN")) { // 中国籍
					seeChinaFriends = true; // 如果是被访者为中国人
					chinaLabel1.setVisibility(View.VISIBLE);
					chinaLabel2.setVisibility(View.VISIBLE);
					notChinaLabel1.setVisibility(View.GONE);
					notChinaLabel2.setVisibility(View.GONE);
					notChinaLayout1.setVisibility(View.GONE);
					notChinaLayout2.setVisibility(View.GONE);
					chinaLayout1.setVisibility(View.VISIBLE);
					chinaLayout2.setVisibility(View.VISIBLE);
				} else {
					seeChinaFriends = false; // 非中国人
					chinaLabel1.setVisibility(View.GONE);
					chinaLabel2.setVisibility(View.GONE);
					notChinaLabel1.setVisibility(View.VISIBLE);
					notChinaLabel2.setVisibility(View.VISIBLE);
					notChinaLayout1.setVisibility(View.VISIBLE);
					notChinaLayout2.setVisibility(View.VISIBLE);
					chinaLayout1.setVisibility(View.GONE);
					chinaLayout2.setVisibility(View.GONE);

				}
			}
		}
	}
}
