/*
 * A form screen for the third step of a reservation. It reads a ReserveInfo from the launching
 * intent and shows its fixed fields. It lets the user open up to three application sections by
 * checkbox and fills choice fields from list dialogs or from CSDSelectActivity results. On submit
 * it checks the fields in order and builds one SQInfo per checked section. It then passes the
 * updated ReserveInfo to ReservationUserInfoAudit4. List dialogs share one AlterListDialog.
 * openPicker records which field is being chosen in pendingRequestCode, and onItemSelected reads
 * that code back to decide where the chosen text goes.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.model.ReserveInfo;
import com.talvirio.trafficpolice.model.SQInfo;
import com.talvirio.trafficpolice.utils.BlankChecker;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.widget.AlterListDialog;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.talvirio.trafficpolice.widget.ItemClickCallback;
import com.talvirio.trafficpolice.widget.ItemSelectListener;
import com.talvirio.trafficpolice.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the listener for view clicks, checkbox changes, list-dialog selections
 * and the two-argument onClick fired by the SearchView date fields, so each handler switches on
 * view id or on the pending request code.
 */
public class GZUserInfoAudit3Activity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener, ItemSelectListener,
		ItemClickCallback {

	/**
	 * These codes serve two routes: startActivityForResult for the nationality and city screens,
	 * and pendingRequestCode for the list dialogs. Within each switch they must stay distinct,
	 * since Java rejects duplicate case labels.
	 */
	private static final int REQUEST_NATIONALITY = 65537;
	private static final int REQUEST_SEX = 65538;
	private static final int REQUEST_CITY = 65539;
	private static final int REQUEST_PERMIT_ACTION = 65540;
	private static final int REQUEST_APPLICATION_TYPE = 65541;
	private static final int REQUEST_VISITING_PURPOSE = 65542;
	private static final int REQUEST_HKG_DESTINATION = 65543;
	private static final int REQUEST_MAC_DESTINATION = 65544;
	private static final int REQUEST_HKG_OPTION = 65545;
	private static final int REQUEST_MAC_OPTION = 65552;
	private static final int REQUEST_RELATIVE_GENDER = 65553;
	private static final int REQUEST_RELATIVE_RELATION = 65554;
	private static final int REQUEST_TRIP_PURPOSE = 65555;
	private static final int REQUEST_REISSUE_TYPE = 65556;
	private static final int REQUEST_TRIP_DESTINATION = 65557;
	private static final int REQUEST_CERTIFICATE_MODE = 65561;
	private static final int REQUEST_PERMIT_MODE = 65568;

	// ---基本属性--- //
	TextView companyFlagView;
	TextView typeLabelView;
	TextView fullNameView;
	TextView idNumberView;
	TextView unitView;
	TextView applyDateView;
	TextView applyTimeView;
	TextView nationalityView;
	TextView genderView;
	TextView birthPlaceView;
	EditText surnameInput;
	EditText givenNameInput;
	EditText phoneInput;
	EditText hkAddressInput;
	EditText contactNameInput;
	EditText contactPhoneInput;
	/**
	 * Each section checkbox shows or hides its section in onCheckedChanged, and its checked state
	 * alone decides whether submitForm validates that section and adds it to the list.
	 */
	CheckBox visaCheckBox;
	CheckBox permitCheckBox;
	CheckBox tripCheckBox;

	// --本页面属性，签注内容--- //
	LinearLayout visaContentLayout;
	LinearLayout addendumContentLayout;
	TextView permitActionView;
	LinearLayout reissueOptionLayout;
	TextView permitTypeView;
	/**
	 * Read in submitForm only when the visa action maps to code "21" or "31", together with the
	 * expiry from xczjYxqPicker.
	 */
	EditText xczjhmInput;
	/**
	 * Tapping this SearchView calls the two-argument onClick, which opens a date picker dialog.
	 */
	SearchView xczjYxqPicker;
	/**
	 * These three inputs are required only when the visa action maps to code "93".
	 */
	EditText zymjzInput;
	EditText nameAddInput;
	EditText hzhmOldInput;

	LinearLayout visaSectionLayout;
	LinearLayout travelLayout;
	LinearLayout tourGroupLayout;
	LinearLayout visitGroupLayout;
	LinearLayout escortGroupLayout;
	LinearLayout endorsementLayout;

	// 前往地选择
	CheckBox hkgCheckBox;
	CheckBox macCheckBox;
	/**
	 * Used for every other purpose; updateCheckBoxState keeps at most one of the pair checked.
	 */
	CheckBox hkgSingleCheckBox;
	CheckBox macSingleCheckBox;

	/**
	 * Holds the chosen application reason. onItemSelected resets it to the placeholder when the
	 * main type changes to 仅申请签注.
	 */
	TextView certificateTypeView;
	TextView visitPurposeView;

	TextView hkgDestinationView;
	TextView macDestinationView;
	TextView hkgOptionView;
	TextView macOptionView;

	/**
	 * Holds the certificate mode. The REQUEST_APPLICATION_TYPE picker will not open until this
	 * holds a real choice instead of its placeholder.
	 */
	TextView mainTypeView;

	// 探亲
	TextView relativeGenderView;
	TextView relationView;
	EditText relativeNameInput;
	EditText relativeIdInput;
	EditText travelDocInput;

	// 持证申请签注
	EditText originalPermitInput;
	SearchView originalExpiryPicker;

	// 行程申请
	LinearLayout reissueSectionLayout;	
	LinearLayout addendumOptionLayout;	
	LinearLayout invitationLayout;	
	LinearLayout permitLayout;
	TextView reissueTypeView;
	TextView purposeView;
	TextView destinationView;
	EditText originalPermitInput2;
	SearchView originalExpiryPicker2;

	/**
	 * Overwritten with today's date each time createDatePickerDialog builds a dialog.
	 */
	int pickYear;
	int pickMonth;
	int pickDay;

	// ---细出页面变量--- //
	// 申请基本信息
	private ReserveInfo reserveInfo;
	// 签注申请
	SQInfo visaRequest = null;
	// 加注申请
	SQInfo permitRequest = null;
	/**
	 * Written by openPicker before a list is shown and read by onItemSelected. Only the most
	 * recently opened picker is remembered, and it is updated even when openPicker ends up showing
	 * no dialog.
	 */
	private int pendingRequestCode = 0;
	// 行程申请
	SQInfo tripRequest = null;
	/**
	 * Copied from ReserveInfo in onCreate and never changed. It picks checkbox visibility, label
	 * text and several list contents.
	 */
	String userType = null;
	/**
	 * Set to the last visiting purpose chosen. While it is null, the four HKG and MAC destination
	 * pickers show a toast instead of opening, because their lists are built from it.
	 */
	String selectedOption = null;
	/**
	 * Set to the last trip purpose chosen and passed to multiYearOptions when the trip destination
	 * list is built.
	 */
	private String selectedVehicleCode = null;
	/**
	 * Created on the first openPicker call that has a title, then reused with a new title and data
	 * for later pickers.
	 */
	private AlterListDialog optionDialog = null;
	/**
	 * Records which date field was tapped, set in the two-argument onClick just before the date
	 * dialog is shown.
	 */
	int pendingClickRequest = 0;
	/**
	 * Mirrors invitationLayout visibility: true exactly when updateInvitationVisibility shows it.
	 */
	boolean invitationFlag = false;

	/**
	 * The launching intent must carry a ReserveInfo under "info", because userType is read from it
	 * straight away. bindViews must run before fillForm, since fillForm writes into the bound
	 * views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903315);
		reserveInfo = (ReserveInfo) getIntent().getSerializableExtra("info");
		userType = reserveInfo.getUSERTYPE();
		// Registers this screen with ExitConfirmDialog, whose finishCurrent is what the back
		// view's click calls.
		ExitConfirmDialog.addActivity(this);
		bindViews();
		fillForm();
	}

	/**
	 * For userType "3", the flag view shows 是 when DWZZJGDM is not blank and 否 otherwise. For
	 * every other type it shows the identity type name. The full name joins ZWX and ZWM with no
	 * separator, so surname 王 and given name 明 display as 王明.
	 */
	private void fillForm() {
		if (userType.equals("3")) {
			typeLabelView.setText(getString(2131166015));
			companyFlagView.setText(BlankChecker.isBlank(reserveInfo
					.getDWZZJGDM()) ? "否" : "是");
		} else {
			typeLabelView.setText(getString(2131166033));
			companyFlagView.setText(CodeDictionary.identityTypeName(userType));
		}
		fullNameView.setText(new StringBuilder().append(
				reserveInfo.getZWX()).append(reserveInfo.getZWM()).toString());
		idNumberView.setText(reserveInfo.getSFZH());
		unitView.setText(reserveInfo.getSLDW());
		applyDateView.setText(reserveInfo.getWSYYRQ());
		applyTimeView.setText(reserveInfo.getWSYYSJ());
		phoneInput.setText(reserveInfo.getLXDH());
		// Only type "3" turns the HKSZD code into a district name. Other types show the stored
		// value unchanged, and submitForm later saves whatever text is shown.
		if (userType.equals("3")) {
			hkAddressInput.setText(CodeDictionary.districtName(reserveInfo
					.getHKSZD()));
		} else {
			hkAddressInput.setText(reserveInfo.getHKSZD());
		}

		// For "5", the second call leaves visaCheckBox GONE, so only permitCheckBox is visible.
		// Types "1", "2", "3", "19" and "20" show all three boxes. Any other type hides only
		// permitCheckBox.
		if (userType.equals("5")) {
			visaCheckBox.setVisibility(View.VISIBLE);
			permitCheckBox.setVisibility(View.VISIBLE);
			tripCheckBox.setVisibility(View.GONE);
			visaCheckBox.setVisibility(View.GONE);
		} else if (userType.equals("3") || userType.equals("2")
				|| userType.equals("1") || userType.equals("20")) {
			visaCheckBox.setVisibility(View.VISIBLE);
			permitCheckBox.setVisibility(View.VISIBLE);
			tripCheckBox.setVisibility(View.VISIBLE);
		} else {
			if (userType.equals("19")) {
				visaCheckBox.setVisibility(View.VISIBLE);
				permitCheckBox.setVisibility(View.VISIBLE);
				tripCheckBox.setVisibility(View.VISIBLE);
			} else {
				visaCheckBox.setVisibility(View.VISIBLE);
				permitCheckBox.setVisibility(View.GONE);
				tripCheckBox.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Many rows register both a label view and a value view, and onClick puts both ids in one
	 * case, so tapping either part opens the same chooser.
	 */
	private void bindViews() {
		companyFlagView = (TextView) this.findViewById(2131362417);
		typeLabelView = (TextView) this.findViewById(2131363330);

		fullNameView = (TextView) this.findViewById(2131362473);
		idNumberView = (TextView) this.findViewById(2131362056);
		unitView = (TextView) this.findViewById(2131362474);
		applyDateView = (TextView) this.findViewById(2131362419);
		applyTimeView = (TextView) this.findViewById(2131362059);
		nationalityView = (TextView) this.findViewById(2131362428);
		genderView = (TextView) this.findViewById(2131363332);
		birthPlaceView = (TextView) this.findViewById(2131362429);
		surnameInput = (EditText) this.findViewById(2131362485);
		givenNameInput = (EditText) this.findViewById(2131362486);
		phoneInput = (EditText) this.findViewById(2131362441);
		hkAddressInput = (EditText) this.findViewById(2131362495);
		contactNameInput = (EditText) this.findViewById(2131363334);
		contactPhoneInput = (EditText) this.findViewById(2131363335);
		visaCheckBox = (CheckBox) this.findViewById(2131363337);
		visaCheckBox.setOnCheckedChangeListener(this);
		permitCheckBox = (CheckBox) this.findViewById(2131363338);
		permitCheckBox.setOnCheckedChangeListener(this);
		tripCheckBox = (CheckBox) this.findViewById(2131363339);
		tripCheckBox.setOnCheckedChangeListener(this);

		findViewById(2131362487).setOnClickListener(this);
		nationalityView.setOnClickListener(this);
		findViewById(2131362488).setOnClickListener(this);
		findViewById(2131363331).setOnClickListener(this);
		genderView.setOnClickListener(this);
		findViewById(2131363333).setOnClickListener(this);
		findViewById(2131362492).setOnClickListener(this);
		birthPlaceView.setOnClickListener(this);
		findViewById(2131362493).setOnClickListener(this);

		// Controls for the visa section (SQLB "101"), shown by visaCheckBox.
		visaContentLayout = (LinearLayout) findViewById(2131362447);
		addendumContentLayout = (LinearLayout) findViewById(2131363347);
		permitActionView = (TextView) findViewById(2131363343);
		reissueOptionLayout = (LinearLayout) findViewById(2131363344);
		permitActionView.setOnClickListener(this);
		findViewById(2131363340).setOnClickListener(this);
		findViewById(2131363342).setOnClickListener(this);
		xczjhmInput = (EditText) findViewById(2131363345);
		xczjYxqPicker = (SearchView) findViewById(2131363346);
		xczjYxqPicker.setOnVClickListener(this);
		zymjzInput = (EditText) findViewById(2131363348);
		nameAddInput = (EditText) findViewById(2131363349);
		hzhmOldInput = (EditText) findViewById(2131363350);

		// Controls for the permit section (SQLB "102"), shown by permitCheckBox.
		visaSectionLayout = (LinearLayout) findViewById(2131363267);
		tourGroupLayout = (LinearLayout) findViewById(2131363281);
		visitGroupLayout = (LinearLayout) findViewById(2131363286);
		escortGroupLayout = (LinearLayout) findViewById(2131363291);
		endorsementLayout = (LinearLayout) findViewById(2131363275);
		travelLayout = (LinearLayout) findViewById(2131362451);
		hkgCheckBox = (CheckBox) findViewById(2131363282);
		macCheckBox = (CheckBox) findViewById(2131363284);
		hkgSingleCheckBox = (CheckBox) findViewById(2131363287);
		macSingleCheckBox = (CheckBox) findViewById(2131363289);
		hkgCheckBox.setOnCheckedChangeListener(this);
		macCheckBox.setOnCheckedChangeListener(this);
		hkgSingleCheckBox.setOnCheckedChangeListener(this);
		macSingleCheckBox.setOnCheckedChangeListener(this);
		certificateTypeView = (TextView) findViewById(2131363273);
		visitPurposeView = (TextView) findViewById(2131363278);
		hkgDestinationView = (TextView) findViewById(2131363283);
		macDestinationView = (TextView) findViewById(2131363285);
		hkgDestinationView.setOnClickListener(this);
		macDestinationView.setOnClickListener(this);
		hkgOptionView = (TextView) findViewById(2131363288);
		macOptionView = (TextView) findViewById(2131363290);
		hkgOptionView.setOnClickListener(this);
		macOptionView.setOnClickListener(this);
		mainTypeView = (TextView) findViewById(2131363269);
		findViewById(2131363268).setOnClickListener(this);
		mainTypeView.setOnClickListener(this);
		findViewById(2131363272).setOnClickListener(this);
		findViewById(2131363273).setOnClickListener(this);
		findViewById(2131363270).setOnClickListener(this);
		findViewById(2131362451).setOnClickListener(this);
		visitPurposeView.setOnClickListener(this);

		// 探亲
		relativeGenderView = (TextView) findViewById(2131363294);
		relativeGenderView.setOnClickListener(this);
		relationView = (TextView) findViewById(2131363297);
		relationView.setOnClickListener(this);
		relativeNameInput = (EditText) findViewById(2131363292);
		relativeIdInput = (EditText) findViewById(2131363295);
		travelDocInput = (EditText) findViewById(2131363296);

		// 持证申请签注
		originalPermitInput = (EditText) findViewById(2131363276);
		originalExpiryPicker = (SearchView) findViewById(2131363277);
		originalExpiryPicker.setOnVClickListener(this);

		// 行程申请
		reissueSectionLayout = (LinearLayout) findViewById(2131363298);
		addendumOptionLayout = (LinearLayout) findViewById(2131363305);
		invitationLayout = (LinearLayout) findViewById(2131363310);
		permitLayout = (LinearLayout) findViewById(2131363308);
		reissueTypeView = (TextView) findViewById(2131363304);
		purposeView = (TextView) findViewById(2131363309);
		destinationView = (TextView) findViewById(2131363311);
		originalPermitInput2 = (EditText) findViewById(2131363306);
		originalExpiryPicker2 = (SearchView) findViewById(2131363307);
		originalExpiryPicker2.setOnVClickListener(this);
		permitTypeView = (TextView) findViewById(2131363300);
		findViewById(2131363299).setOnClickListener(this);
		permitTypeView.setOnClickListener(this);
		reissueTypeView.setOnClickListener(this);
		findViewById(2131363301).setOnClickListener(this);
		purposeView.setOnClickListener(this);
		findViewById(2131363308).setOnClickListener(this);
		destinationView.setOnClickListener(this);
		// In onClick these ids open the trip destination list, call
		// ExitConfirmDialog.finishCurrent, and run submitForm respectively.
		findViewById(2131362461).setOnClickListener(this);
		findViewById(2131362060).setOnClickListener(this);
		findViewById(2131362061).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Cases are grouped by action, so every id in a group behaves the same. Ids that are not
		// listed fall into default and do nothing.
		case 2131362060:
			ExitConfirmDialog.finishCurrent();
			break;
		case 2131362061:
			submitForm();
			break;
		// Nationality and birthplace are chosen in CSDSelectActivity rather than in the list
		// dialog. Its result comes back through onActivityResult with the same request code, and
		// the extra key "REQUSET_CODE" is spelled as the receiving screen expects.
		case 2131362428:
		case 2131362487:
		case 2131362488:
			intent = new Intent(this, CSDSelectActivity.class);
			intent.putExtra("TITLE", getString(2131165664));
			intent.putExtra("REQUSET_CODE", REQUEST_NATIONALITY);
			startActivityForResult(intent, REQUEST_NATIONALITY);
			break;
		case 2131362429:
		case 2131362492:
		case 2131362493:
			intent = new Intent(this, CSDSelectActivity.class);
			intent.putExtra("TITLE", getString(2131165721));
			intent.putExtra("REQUSET_CODE", REQUEST_CITY);
			startActivityForResult(intent, REQUEST_CITY);
			break;
		case 2131362451:
		case 2131363278:
			openPicker(REQUEST_VISITING_PURPOSE);
			break;
		case 2131362461:
		case 2131363311:
			openPicker(REQUEST_TRIP_DESTINATION);
			break;
		case 2131363268:
		case 2131363269:
			// 申请事项类型
			openPicker(REQUEST_CERTIFICATE_MODE);
			break;
		case 2131363270:
		case 2131363272:
		case 2131363273:
			openPicker(REQUEST_APPLICATION_TYPE);
			break;
		// The four destination pickers require a visiting purpose first, since openPicker builds
		// their lists from selectedOption.
		case 2131363283:
			if (selectedOption != null) {
				openPicker(REQUEST_HKG_DESTINATION);
			} else {
				showToast(getString(2131165601));
			}
			break;
		case 2131363285:
			if (selectedOption != null) {
				openPicker(REQUEST_MAC_DESTINATION);
			} else {
				showToast(getString(2131165601));
			}
			break;
		case 2131363288:
			if (selectedOption != null) {
				openPicker(REQUEST_HKG_OPTION);
			} else {
				showToast(getString(2131165601));
			}
			break;
		case 2131363290:
			if (selectedOption != null) {
				openPicker(REQUEST_MAC_OPTION);
			} else {
				showToast(getString(2131165601));
			}
			break;
		case 2131363294:
			openPicker(REQUEST_RELATIVE_GENDER);
			break;
		case 2131363297:
			openPicker(REQUEST_RELATIVE_RELATION);
			break;
		case 2131363299:
		case 2131363300:
			openPicker(REQUEST_PERMIT_MODE);
			break;
		case 2131363301:
		case 2131363304:
			openPicker(REQUEST_REISSUE_TYPE);
			break;
		case 2131363308:
			openPicker(REQUEST_TRIP_PURPOSE);
			break;
		case 2131363331:
		case 2131363332:
		case 2131363333:
			openPicker(REQUEST_SEX);
			break;
		case 2131363340:
		case 2131363342:
		case 2131363343:
			openPicker(REQUEST_PERMIT_ACTION);
			break;
		default:
			break;
		}
	}

	/**
	 * Checks run top to bottom and stop at the first failure with a toast. Fields already set on
	 * reserveInfo before the failure stay set, because it is the same object that the next attempt
	 * overwrites. The next screen starts only when every enabled check passes and at least one
	 * section is checked.
	 */
	private void submitForm() {
		// 第三页
		reserveInfo.setYWX(null);
		reserveInfo.setYWM(null);

		// 性别
		if (genderView.getText().equals(getString(2131165264))) {
			showToast(getString(2131166026));
			return;
		}
		reserveInfo.setXB(genderView.getText().toString().equals("男") ? "1"
				: "2");
		// 国籍
		if (nationalityView.getText().equals(
				getString(2131165264))) {
			showToast(getString(2131165664));
			return;
		}
		reserveInfo.setMZ(nationalityView.getText().toString());
		// 出生地
		if (birthPlaceView.getText()
				.equals(getString(2131165264))) {
			showToast(getString(2131165721));
			return;
		}
		reserveInfo.setCSD(birthPlaceView.getText().toString());
		// 联系电话
		if (BlankChecker.isBlank(phoneInput.getText().toString()
				.trim())) {
			showToast(getString(2131165487));
			return;
		}
		reserveInfo.setLXDH(phoneInput.getText().toString().trim());
		
		// 紧急情况联络人
		if (BlankChecker.isBlank(contactNameInput.getText().toString()
				.trim())) {
			showToast(getString(2131166018));
			return;
		}
		reserveInfo.setJJQKLXR(contactNameInput.getText().toString()
				.trim());
		// 紧急情况电话
		if (BlankChecker.isBlank(contactPhoneInput.getText().toString()
				.trim())) {
			showToast(getString(2131166019));
			return;
		}
		
		//联系人电话号码
		if (!CommonUtils.isPhoneNumber(contactPhoneInput.getText().toString().trim())) {
			
			showToast(getString(2131166035));
			
			return;
		}

		reserveInfo.setJJQKLXRDH(contactPhoneInput.getText()
				.toString().trim());
		// 户口所在地
		if (BlankChecker.isBlank(hkAddressInput.getText().toString()
				.toString())) {
			showToast(getString(2131165671));
			return;
		}
		// The shown text is saved as HkszdCode. For userType "3", that text is the district name
		// fillForm put in, not the raw code.
		reserveInfo.setHkszdCode(hkAddressInput.getText().toString());
		// 签注申请
		if (visaCheckBox.isChecked()) {
			// A new request object is built on each submit attempt, so no field set by an earlier
			// attempt remains. Unchecking the box replaces it with an empty SQInfo on the next
			// submit.
			visaRequest = new SQInfo();
			// 办证类别
			String zzType = permitActionView.getText().toString();
			// The same resource string is used as the unselected placeholder and as the toast
			// shown when nothing has been chosen.
			if (zzType.equals(getString(2131165728))) {
				showToast(getString(2131165728));
				return;
			}
			visaRequest.setSQLB("101");
			// The shown action text is turned into a BZLB code, and the code decides which extra
			// inputs are required. With "93", the reason, NAMEADD and HZHMOLD must each be
			// non-blank, checked in that order. With "21" or "31", the old number and expiry are
			// required. Any other code needs no extra input.
			String dictZZType = CodeDictionary.applicationTypeCode(zzType);
			visaRequest.setBZLB(dictZZType);
			if (dictZZType.equals("93")) {
				String overdueReason = zymjzInput.getText().toString();
				String jxNAMEADD = nameAddInput.getText().toString();
				String hzhmOld = hzhmOldInput.getText().toString();
				if (BlankChecker.isBlank(overdueReason)) {
					showToast(getString(2131166012));
					return;
				}
				visaRequest.setZYMJZ(overdueReason);
				
				if (BlankChecker.isBlank(jxNAMEADD)) {
					showToast(getString(2131165486));
					return;
				}
				visaRequest.setNAMEADD(jxNAMEADD);

				if (BlankChecker.isBlank(hzhmOld)) {
					showToast(getString(2131166014));
					return;
				}
				visaRequest.setHZHMOLD(hzhmOld);
			}
			if ((dictZZType.equals("21")) || (dictZZType.equals("31"))) {
				String reservation_cz_older_phone_text = xczjhmInput.getText()
						.toString();
				String reservation_cz_jzyyxq_qz2 = xczjYxqPicker.getText().toString();
				if (BlankChecker.isBlank(reservation_cz_older_phone_text)) {
					showToast(getString(2131165744));
					return;
				}
				visaRequest.setXCZJHM(reservation_cz_older_phone_text);
				
				if (BlankChecker.isBlank(reservation_cz_jzyyxq_qz2)) {
					showToast(getString(2131165749));
					return;
				}
				visaRequest.setXCZJYXQZ(reservation_cz_jzyyxq_qz2);
			}
		}else{
			visaRequest = new SQInfo();
		}
		// 加注
		if (permitCheckBox.isChecked()) {
			permitRequest = new SQInfo();
			// 申请事项与类型
			String applicationType = mainTypeView.getText().toString();
			if (applicationType.equals(getString(2131166030))) {
				showToast(getString(2131166030));
				return;
			}
			// certificateModeCode turns the mode text into SQLX. When it is "sqtxz", the whole
			// purpose and destination block below is skipped.
			String sqlx = CodeDictionary.certificateModeCode(applicationType);
			permitRequest.setSQLX(sqlx);
			
			String visa_Type = certificateTypeView.getText()
					.toString();
			if (visa_Type.equals(getString(2131165728))) {
				showToast(getString(2131165728));
				return;
			}
			permitRequest.setBZLB(CodeDictionary.applicationReasonCode(visa_Type));
			permitRequest.setSQLB("102");
			// 持证申请签注需提供原通行证
			if(visa_Type.equals("持证申请签注")){
				String permitNo = originalPermitInput.getText().toString();
				String expiry = originalExpiryPicker.getText().toString();
				if(BlankChecker.isBlank(permitNo)){
					showToast("请输入原通行证号码");
					return;
				}else if(BlankChecker.isBlank(expiry)){
					showToast("请输入原通行证有效日期至");
					return;
				}else if(!(permitNo.substring(0,1).toUpperCase().equals("W") || permitNo.substring(0,1).toUpperCase().equals("C"))){
					showToast("请输入正确的原通行证号码");
					return;
				}
				permitRequest.setXCZJHM(permitNo);
				permitRequest.setXCZJHM(permitNo);
				permitRequest.setXCZJYXQZ(expiry);
			}
			
			if (!sqlx.equals("sqtxz")) {
				String xcsy = visitPurposeView.getText().toString();
				if (xcsy.equals(getString(2131165601))) {
					showToast(getString(2131165601));
					return;
				}
				// The false flag goes to visitPurposeName here, while the trip section passes true
				// for its purpose.
				permitRequest.setCJSY(CodeDictionary.visitPurposeName(xcsy,false));
				// 个人旅游 uses the multi-select pair. Both checked gives QWD "HKG,MAC" and QZZL made
				// of the HKG code, a comma, then the MAC code, in that order. One checked gives
				// that single area. Neither checked stops with a toast.
				if (xcsy.equals("个人旅游")) {
					if (hkgCheckBox.isChecked() && macCheckBox.isChecked()) {
						String macDestination = macDestinationView.getText()
								.toString();
						String hkgDestination = hkgDestinationView.getText()
								.toString();
						if (hkgDestination.equals(getString(2131165626))
								|| macDestination.equals(getString(2131165626))) {
							showToast(getString(2131165626));
							return;
						}
						permitRequest.setQWD("HKG,MAC");
						permitRequest.setQZZL(CodeDictionary.visaNameToCode(hkgDestination)+","+CodeDictionary.visaNameToCode(macDestination));
					} else if (macCheckBox.isChecked()) {
						// 澳门选项
						String reservation_info_enterpousi_dan = macDestinationView
								.getText().toString();
						if (reservation_info_enterpousi_dan
								.equals(getString(2131165626))) {
							showToast(getString(2131165626));
							return;
						}
						permitRequest.setQWD("MAC");
						String qzlb = CodeDictionary
								.visaNameToCode(reservation_info_enterpousi_dan);
						permitRequest.setQZZL(qzlb);
					} else if (hkgCheckBox.isChecked()) {
						// 香港选项
						String reservation_info_enterronetime_dan = hkgDestinationView
								.getText().toString();
						if (reservation_info_enterronetime_dan
								.equals(getString(2131165626))) {
							showToast(getString(2131165626));
							return;
						}
						permitRequest.setQWD("HKG");
						String qzlb = CodeDictionary
								.visaNameToCode(reservation_info_enterronetime_dan);
						permitRequest.setQZZL(qzlb);
					} else {
						showToast("请选择至少一个前往地");
						return;
					}
				} else {
					// For purposes other than 个人旅游, at most one single box is checked. If neither
					// is checked, a toast is shown and submission stops.
					if (hkgSingleCheckBox.isChecked()) {
						// 香港选项
						String reservation_info_enterpousi_dan = hkgOptionView
								.getText().toString();
						if (reservation_info_enterpousi_dan
								.equals(getString(2131165626))) {
							showToast(getString(2131165626));
							return;
						}
						permitRequest.setQWD("HKG");
						String qzlb = CodeDictionary
								.visaNameToCode(reservation_info_enterpousi_dan);
						permitRequest.setQZZL(qzlb);

					} else if (macSingleCheckBox.isChecked()) {
						// 澳门选项
						String reservation_info_enterronetime_dan = macOptionView
								.getText().toString();
						if (reservation_info_enterronetime_dan
								.equals(getString(2131165626))) {
							showToast(getString(2131165626));
							return;
						}
						permitRequest.setQWD("MAC");
						String qzlb = CodeDictionary
								.visaNameToCode(reservation_info_enterronetime_dan);
						permitRequest.setQZZL(qzlb);
					} else {
						showToast("请选择至少一个前往地");
						return;
					}		
					//探亲
					if(xcsy.equals("探亲")){
						// 港澳亲属姓名
						String travel_relation_name = relativeNameInput.getText()
								.toString();
						if (BlankChecker.isBlank(travel_relation_name)) {
							showToast("请输入港澳亲属姓名");
							return;
						}
						permitRequest.setGAQSZWXM(travel_relation_name);
						// 亲属性别
						String travel_relation_sex_show = relativeGenderView
								.getText().toString();
						if (travel_relation_sex_show
								.equals(getString(2131166026))) {
							showToast(getString(2131166026));
							return;
						}
						permitRequest.setGAQSXB(travel_relation_sex_show.equals("男") ? "1":"2");
						// 身份证明号码
						String reservation_cx1_2_sfzhm_et = relativeIdInput
								.getText().toString();
						if (BlankChecker.isBlank(reservation_cx1_2_sfzhm_et)) {
							showToast("请输入港澳亲属身份证号码");
							return;
						}
						permitRequest.setGAQSSFZHM(reservation_cx1_2_sfzhm_et);

						// 旅行证件号码
						String reservation_info_passId = travelDocInput.getText()
								.toString();
						if (BlankChecker.isBlank(reservation_info_passId)) {
							showToast("请输入旅行证件号码");
							return;
						}
						permitRequest.setGAQSLXZJHM(reservation_info_passId);

						// 与申请人关系
						String relationship = relationView.getText().toString();
						if (relationship.equals(getString(2131166028))) {
							showToast(getString(2131166028));
							return;
						}
						permitRequest.setYSQRGX(CodeDictionary
								.familyKinshipCode(relationship));
					}
				}
			}
		}else{
			permitRequest = new SQInfo();
		}
		// 行程申请
		if (tripCheckBox.isChecked()) {
			// For 持证申请加注, BZLB is fixed at "91" and the old permit number must start with T or L;
			// the whole string is upper-cased before the first character is taken, so "t88"
			// passes. For any other reason, BZLB comes from applicationTypeCode.
			tripRequest = new SQInfo();
			String reservation1_cx1_tab2_zjlx_lx = permitTypeView.getText()
					.toString();
			if (reservation1_cx1_tab2_zjlx_lx.equals(getString(2131166030))) {
				showToast(getString(2131166030));
				return;
			}
			String sqlx = CodeDictionary
					.certificateModeCode(reservation1_cx1_tab2_zjlx_lx);
			tripRequest.setSQLX(sqlx);
			
			String sqyy = reissueTypeView.getText().toString();
			if (sqyy.equals(getString(2131165728))) {
				showToast(getString(2131165728));
				return;
			}
			tripRequest.setSQLB("104");
			//申请加注
			if(sqyy.equals("持证申请加注")){
				tripRequest.setBZLB("91");
				String permitNo = originalPermitInput2.getText().toString();
				String expiry = originalExpiryPicker2.getText().toString();
				if(BlankChecker.isBlank(permitNo)){
					showToast("请输入原通行证号码");
					return;
				}else if(BlankChecker.isBlank(expiry)){
					showToast("请输入原通行证有效日期至");
					return;
				}else if(!(permitNo.toUpperCase().substring(0,1).equals("T") || permitNo.toUpperCase().substring(0,1).equals("L"))){
					showToast("请输入正确的原通行证号码");
					return;
				}
				tripRequest.setXCZJHM(permitNo);
				tripRequest.setXCZJYXQZ(expiry);
			}
			else{
				tripRequest.setBZLB(CodeDictionary
						.applicationTypeCode(sqyy));
			}
			// As in the permit section, SQLX "sqtxz" skips the purpose and destination checks.
			if (!sqlx.equals("sqtxz")) {
				// 出行事由
				String reservation1_cx1_sqyy = purposeView.getText().toString();
				if (reservation1_cx1_sqyy.equals(getString(2131165601))) {
					showToast(getString(2131165601));
					return;
				}
				tripRequest.setCJSY(CodeDictionary.visitPurposeName(reservation1_cx1_sqyy,true));
				// Only the purposes that show the invitation layout in updateInvitationVisibility
				// read a destination.
				if (reservation1_cx1_sqyy.equals("应邀") || reservation1_cx1_sqyy.equals("团队旅游")|| reservation1_cx1_sqyy.equals("探亲") || reservation1_cx1_sqyy.equals("商务") || reservation1_cx1_sqyy.equals("乘务")) {
					String destination = destinationView.getText().toString();
					if (destination.equals(getString(2131165626))) {
						showToast(getString(2131165626));
						return;
					}
					String qzzl = CodeDictionary.visaNameToCode(destination);
					tripRequest.setQZZL(qzzl);
				}				
			}
		} else{
			tripRequest = new SQInfo();
		}

		// Only checked sections are added, always in the order visa, permit, trip. For example,
		// with permit and trip checked the list is the 102 request followed by the 104 request.
		// The same reserveInfo object is passed on under "info", and this screen is not finished,
		// so going back returns to it.
		if(visaCheckBox.isChecked() || permitCheckBox.isChecked() || tripCheckBox.isChecked()){
			List<SQInfo> sqInfos = new ArrayList<SQInfo>();
			//添加签注申请，加注申请，行程申请
			if (visaCheckBox.isChecked()){
				sqInfos.add(visaRequest);
			}
			
			if (permitCheckBox.isChecked()){
				sqInfos.add(permitRequest);
			}
			
			if (tripCheckBox.isChecked()){
				sqInfos.add(tripRequest);
			}
			reserveInfo.setSqInfos(sqInfos);

			//前往下一个页面
			Intent intent = new Intent(this, ReservationUserInfoAudit4.class);
			intent.putExtra("info", reserveInfo);
			startActivity(intent);
		}
		else{
			showToast("办证类型至少要选择一个");
		}

	}

	private void showToast(String toast){
		Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Sets pendingRequestCode first, then builds a title and list for the request. When a case
	 * leaves title null, as REQUEST_APPLICATION_TYPE and REQUEST_REISSUE_TYPE do while their mode
	 * is still the placeholder, only a toast appears and no dialog opens.
	 */
	private void openPicker(int requestCode) {
		this.pendingRequestCode = requestCode;
		List<String> datalist = new ArrayList<String>();
		String title = null;
		switch (requestCode) {
		case REQUEST_SEX:
			datalist = CodeDictionary.loadLabels(this);
			title = getString(2131166026);
			break;
		case REQUEST_CITY:
			title = getString(2131165721);
			datalist = CodeDictionary.loadCityNames(this);
			break;
		case REQUEST_PERMIT_ACTION:
			title = getString(2131165728);
			datalist = CodeDictionary.certificateRenewalTypes(userType);
			break;
		case REQUEST_APPLICATION_TYPE:
			String typeA = mainTypeView.getText().toString();
			if (typeA.equals(getString(2131166030))) {
				showToast(getString(2131166030));
				break;
			}
			title = getString(2131165681);
			// The list depends on the mode: certificateApplicationTypes(true) is used only when
			// the mode is 仅申请签注.
			datalist = CodeDictionary.certificateApplicationTypes(typeA.equals("仅申请签注"));
			break;
		case REQUEST_VISITING_PURPOSE:
			title = getString(2131165600);
			// Type "19" gets its own purpose list; the break keeps travelPurposeList from
			// replacing it.
			if (userType.equals("19")) {
				datalist = CodeDictionary.individualAndTeamPurposes();
				break;
			}
			datalist = CodeDictionary.travelPurposeList();
			break;
		case REQUEST_HKG_DESTINATION:
			title = getString(2131165626);
			datalist = CodeDictionary.visaValidityOptions(selectedOption);
			break;
		case REQUEST_MAC_DESTINATION:
			datalist = CodeDictionary.visaValidityOptionsShort(selectedOption);
			title = getString(2131165626);
			break;
		case REQUEST_HKG_OPTION:
			datalist = CodeDictionary.visaValidityOptions(selectedOption);
			title = getString(2131165626);
			break;
		case REQUEST_MAC_OPTION:
			datalist = CodeDictionary.visaValidityOptionsShort(selectedOption);
			title = getString(2131165626);
			break;
		case REQUEST_RELATIVE_GENDER:
			datalist = CodeDictionary.loadLabels(this);
			title = getString(2131166026);
			break;
		case REQUEST_RELATIVE_RELATION:
			datalist = CodeDictionary.familyKinshipList();
			title = getString(2131166028);
			break;
		case REQUEST_TRIP_PURPOSE:
			// For type "19", the list depends on whether HKSZD equals one of four codes. Every
			// other type gets allVisitPurposes.
			if (userType.equals("19")) {
				if (reserveInfo.getHKSZD().equals("440100")
						|| reserveInfo.getHKSZD().equals("440300")
						|| reserveInfo.getHKSZD().equals("442000")
						|| reserveInfo.getHKSZD().equals("441300")) {
					datalist = CodeDictionary.visitPurposesWithoutSettle();
				} else {
					datalist = CodeDictionary.groupVisitPurposes();
				}
			} else {
				datalist = CodeDictionary.allVisitPurposes();
			}
			title = getString(2131165600);
			break;
		case REQUEST_REISSUE_TYPE:
			String typeB = permitTypeView.getText().toString();
			if (typeB.equals(getString(2131166030))) {
				showToast(getString(2131166030));
				break;
			}
			datalist = CodeDictionary.certificateReissueTypes(userType,typeB.equals("仅申请签注"));
			title = getString(2131165681);
			break;
		case REQUEST_TRIP_DESTINATION:
			datalist = CodeDictionary
					.multiYearOptions(selectedVehicleCode);
			title = getString(2131165626);
			break;
		case REQUEST_CERTIFICATE_MODE:
			title = getString(2131166031);
			datalist = CodeDictionary.certificateModeList();
			break;
		case REQUEST_PERMIT_MODE:
			title = getString(2131166031);
			datalist = CodeDictionary.certificateModeList();
			break;
		default:
			break;
		}

		// On first use the dialog is created and wired to this listener. Later calls swap the
		// title and data and call showAgain on the same dialog.
		if (title != null) {
			if (this.optionDialog == null) {
				optionDialog = new AlterListDialog(this);
				optionDialog.setItemListener(this);
				optionDialog.setTitle(title);
				optionDialog.setData(datalist);
			} else {
				optionDialog.setTitle(title);
				optionDialog.setData(datalist);
				optionDialog.showAgain();
			}
		}
	}

	/**
	 * The dialog is hidden before routing. The choice is applied according to pendingRequestCode,
	 * so it always lands on the field of the picker opened last.
	 */
	@Override
	public void onItemSelected(String item) {
		optionDialog.hide();
		switch (this.pendingRequestCode) {
		case REQUEST_SEX:
			genderView.setText(item);
			break;
		case REQUEST_CITY:
			birthPlaceView.setText(item);
			break;
		case REQUEST_PERMIT_ACTION:
			updateAccompanyVisibility(item);
			break;
		case REQUEST_APPLICATION_TYPE:
			certificateTypeView.setText(item);
			updateTravelVisibility(item);
			break;
		case REQUEST_VISITING_PURPOSE:
			// Storing the purpose here is what lets the four destination pickers open afterwards.
			this.selectedOption = item;
			updateVisitVisibility(item);
			break;
		case REQUEST_HKG_DESTINATION:
			hkgDestinationView.setText(item);
			break;
		case REQUEST_MAC_DESTINATION:
			macDestinationView.setText(item);
			break;
		case REQUEST_HKG_OPTION:
			hkgOptionView.setText(item);
			break;
		case REQUEST_MAC_OPTION:
			macOptionView.setText(item);
			break;
		case REQUEST_RELATIVE_GENDER:
			relativeGenderView.setText(item);
			break;
		case REQUEST_RELATIVE_RELATION:
			relationView.setText(item);
			break;
		case REQUEST_TRIP_PURPOSE:
			selectedVehicleCode = item;
			updateInvitationVisibility(item);
			break;
		case REQUEST_REISSUE_TYPE:
			updateReissueVisibility(item);
			break;
		case REQUEST_TRIP_DESTINATION:
			destinationView.setText(item);
			break;
		case REQUEST_CERTIFICATE_MODE:
			mainTypeView.setText(item);
			// Switching the mode to 仅申请签注 puts the dependent reason back to its placeholder, so a
			// reason picked under another mode is not kept. Here that is the permit reason, and in
			// the next case it is the trip reason.
			if (item.equals("仅申请签注")) {
				certificateTypeView
						.setText(getString(2131165728));
			}
			break;
		case REQUEST_PERMIT_MODE:
			permitTypeView.setText(item);
			if (item.equals("仅申请签注")) {
				reissueTypeView.setText(getString(2131165728));
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Shows the chosen reason. permitLayout is hidden when the trip mode is 仅申请通行证, and
	 * invitationLayout is hidden with it. addendumOptionLayout appears only for 持证申请加注, the reason
	 * for which submitForm needs the old permit fields.
	 */
	private void updateReissueVisibility(String item) {
		// 申请补发
		reissueTypeView.setText(item);
		
		if (permitTypeView.getText().toString().equals("仅申请通行证")) {
			permitLayout.setVisibility(View.GONE);
			invitationLayout.setVisibility(View.GONE);
		} else {
			permitLayout.setVisibility(View.VISIBLE);
		}
		if (item.equals("持证申请加注")) {
			addendumOptionLayout.setVisibility(View.VISIBLE);
		} else {
			addendumOptionLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Travel controls follow the current mode in mainTypeView, not the chosen item. The item only
	 * decides endorsementLayout, which is shown for 持证申请签注, the reason that requires the old
	 * permit fields in submitForm.
	 */
	private void updateTravelVisibility(String item) {
		if(!mainTypeView.getText().toString().equals("仅申请通行证")){
			travelLayout.setVisibility(View.VISIBLE);
		}else{
			travelLayout.setVisibility(View.GONE);
			tourGroupLayout.setVisibility(View.GONE);
			findViewById(2131363279).setVisibility(View.GONE);
			escortGroupLayout.setVisibility(View.GONE);
			visitGroupLayout.setVisibility(View.GONE);
		}
		if (item.equals("持证申请签注")) {
			endorsementLayout.setVisibility(View.VISIBLE);
		} else {
			endorsementLayout.setVisibility(View.GONE);
		}
	}

	private void updateInvitationVisibility(String item) {
		// 签注申请事由
		purposeView.setText(item);
		// This list of five purposes matches the one submitForm uses to decide when a trip
		// destination is required.
		if ((item.equals("应邀")) || (item.equals("团队旅游"))
				|| (item.equals("探亲")) || (item.equals("商务"))
				|| (item.equals("乘务"))) {
			invitationLayout.setVisibility(View.VISIBLE);
			invitationFlag = true;
		} else {
			invitationLayout.setVisibility(View.GONE);
			invitationFlag = false;
		}
	}

	/**
	 * 个人旅游 shows the multi-select group. 探亲 shows the single-select group together with the
	 * relative fields. Any other purpose shows only the single-select group. The view looked up by
	 * id is made visible in all three branches.
	 */
	private void updateVisitVisibility(String item) {
		visitPurposeView.setText(item);
		if (item.equals("个人旅游")) {
			tourGroupLayout.setVisibility(View.VISIBLE);
			findViewById(2131363279).setVisibility(View.VISIBLE);
			escortGroupLayout.setVisibility(View.GONE);
			visitGroupLayout.setVisibility(View.GONE);
		} else if (item.equals("探亲")) {
			tourGroupLayout.setVisibility(View.GONE);
			findViewById(2131363279).setVisibility(View.VISIBLE);
			escortGroupLayout.setVisibility(View.VISIBLE);
			visitGroupLayout.setVisibility(View.VISIBLE);
		} else {
			tourGroupLayout.setVisibility(View.GONE);
			escortGroupLayout.setVisibility(View.GONE);
			findViewById(2131363279).setVisibility(View.VISIBLE);
			visitGroupLayout.setVisibility(View.VISIBLE);
		}
	}

	private void updateAccompanyVisibility(String item) {
		permitActionView.setText(item);
		if (item.equals("加注")) {
			addendumContentLayout.setVisibility(View.VISIBLE);
		} else {
			addendumContentLayout.setVisibility(View.GONE);
		}
		if (item.equals("补发") || item.equals("换发")) {
			reissueOptionLayout.setVisibility(View.VISIBLE);
		} else {
			reissueOptionLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The HKG and MAC multi boxes show or hide their destination views. The section boxes show or
	 * hide their sections.
	 */
	@Override
	public void onCheckedChanged(CompoundButton btn, boolean flag) {
		switch (btn.getId()) {
		case 2131363282:
			if (flag) {
				hkgDestinationView.setVisibility(View.VISIBLE);
			} else {
				hkgDestinationView.setVisibility(View.GONE);
			}
			break;
		case 2131363284:
			if (flag) {
				macDestinationView.setVisibility(View.VISIBLE);
			} else {
				macDestinationView.setVisibility(View.GONE);
			}
			break;
		// Only a check is handled. updateCheckBoxState unchecks the other box, which calls back
		// here with flag false and does nothing, so the two boxes do not keep toggling each other.
		case 2131363287:
			if (flag) {
				updateCheckBoxState(2131363287);
			}
			break;
		case 2131363289:
			if (flag) {
				updateCheckBoxState(btn.getId());
			}
			break;
		case 2131363337:
			if (flag) {
				visaContentLayout.setVisibility(View.VISIBLE);
			} else {
				visaContentLayout.setVisibility(View.GONE);
			}
			break;
		case 2131363338:
			if (flag) {
				visaSectionLayout.setVisibility(View.VISIBLE);
			} else {
				visaSectionLayout.setVisibility(View.GONE);
			}
			break;
		case 2131363339:
			if(flag){
				reissueSectionLayout.setVisibility(View.VISIBLE);
			}else{
				reissueSectionLayout.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Makes the single HKG and MAC boxes act like radio buttons. The chosen box stays checked, the
	 * other is cleared, the two button drawables are swapped between them, and only the chosen
	 * area's option view stays visible. Calling setChecked(true) on a box that is already checked
	 * fires no new change event.
	 */
	private void updateCheckBoxState(int toId) {
		if (toId == 2131363287) {
			hkgSingleCheckBox.setChecked(true);
			macSingleCheckBox.setChecked(false);
			macSingleCheckBox.setButtonDrawable(2130837651);
			hkgSingleCheckBox
					.setButtonDrawable(2130837646);
			macOptionView.setVisibility(View.GONE);
			hkgOptionView.setVisibility(View.VISIBLE);
		} else if (toId == 2131363289) {
			hkgSingleCheckBox.setChecked(false);
			macSingleCheckBox.setChecked(true);
			macSingleCheckBox
					.setButtonDrawable(2130837646);
			hkgSingleCheckBox.setButtonDrawable(2130837651);
			macOptionView.setVisibility(View.VISIBLE);
			hkgOptionView.setVisibility(View.GONE);
		}
	}

	protected Dialog createDatePickerDialog() {
		// Builds the date in the "GMT+8" zone so the dialog opens on today's date there.
		// Time.month is zero-based, as DatePickerDialog expects.
		Time t = new Time("GMT+8");
		t.setToNow();
		pickYear = t.year;
		pickMonth = t.month;
		pickDay = t.monthDay;
		return new DatePickerDialog(this, new AuditDateSetListener(
				this), pickYear, pickMonth, pickDay);
	}

	/**
	 * Records which date field was tapped, then always builds and shows a new date dialog. An
	 * unknown view still opens one and leaves pendingClickRequest unchanged.
	 */
	@Override
	public void onClick(String labelStr, View v) {
		switch (v.getId()) {
		case 2131363277:
			this.pendingClickRequest = 65542;
			break;
		case 2131363307:
			this.pendingClickRequest = 65555;
			break;
		case 2131363346:
			this.pendingClickRequest = 65540;
			break;
		default:
			break;
		}
		createDatePickerDialog().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are used, read under the key "RESOULT_PARAM". The city code fills
		// birthplace, the nationality code fills nationality, and any other code is ignored.
		if(resultCode==Activity.RESULT_OK) {
			if(requestCode==REQUEST_CITY) {
				birthPlaceView.setText(data.getStringExtra("RESOULT_PARAM"));
			} else if(requestCode==REQUEST_NATIONALITY){
				nationalityView.setText(data.getStringExtra("RESOULT_PARAM"));
			}
		}
	}
}
