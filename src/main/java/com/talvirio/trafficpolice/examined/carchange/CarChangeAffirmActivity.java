/*
 * Shows a read-only summary of the vehicle change appointment held in the launching intent's
 * "data" extra, then submits it. onCreate runs bindViews before fillData, because fillData writes
 * into the fields that bindViews assigns. fillData chooses which sections appear from the business
 * type value and the id type value. Pressing submit runs buildParams, which reads the same extra
 * again and maps its fields to request keys, then submitRequest, which checks the network before
 * starting CarChangeAffirmTask behind a progress dialog. showVerifyDialog turns a JSON reply into
 * a dialog that the back key cannot dismiss.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.dialog.MessageDialog;
import com.talvirio.trafficpolice.model.CarChange;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class CarChangeAffirmActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView stationNameText;
	private TextView appointmentTimeText;
	private TextView transfereeText;
	private LinearLayout transfereeLayout;
	private LinearLayout agentLayout;
	private TextView agentNameText;
	private TextView agentIdText;
	private TextView agentPhoneText;
	private View separatorView;// 分割线
	private LinearLayout separatorLayout;
	private Button cancelButton;
	private Button submitButton;
	/**
	 * Package-visible and assigned only in showVerifyDialog, which builds a new dialog on each
	 * call and replaces the previous reference.
	 */
	MessageDialog verifyDialog;
	private Button backButton;
	private TextView titleText;
	private TextView businessTypeText;
	private LinearLayout certNumLayout;
	private TextView certNumText;
	private TextView plateTypeText;
	private TextView plateNumText;
	private TextView engineNumText;
	private LinearLayout invoiceLayout;
	private LinearLayout invoiceExtraLayout;
	private View invoiceExtraView;
	private TextView invoiceCodeText;
	private TextView invoiceNumText;
	private LinearLayout zrdLayout;
	private TextView ownerLabel;
	private TextView zrdText;
	private TextView ownerIdLabel;
	private TextView idNumText;
	private TextView addressText;
	private LinearLayout phoneLayout;
	private TextView ownerPhoneLabel;
	private TextView phoneText;
	private LinearLayout ownerInfoLayout;
	private TextView ownerNameText;
	private TextView ownerPhoneText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: bindViews must fill the view fields before fillData writes into them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_change_affirm);
		bindViews();
		fillData();
	}

	private void bindViews() {
		backButton = (Button) findViewById(R.id.btn_back_title);
		titleText = (TextView) findViewById(R.id.tv_title);

		businessTypeText = (TextView) findViewById(R.id.tv_yewuType);
		certNumLayout = (LinearLayout) findViewById(R.id.ll_zbhm);
		certNumText = (TextView) findViewById(R.id.tv_zbhm);
		plateTypeText = (TextView) findViewById(R.id.tv_hpzl);
		plateNumText = (TextView) findViewById(R.id.tv_hphm);
		engineNumText = (TextView) findViewById(R.id.tv_fdjh);
		invoiceLayout = (LinearLayout) findViewById(R.id.ll_fapiao);
		invoiceCodeText = (TextView) findViewById(R.id.tv_fpdm);
		invoiceExtraLayout = (LinearLayout) findViewById(R.id.ll_fphm);
		invoiceExtraView = findViewById(R.id.v_fphm);
		invoiceNumText = (TextView) findViewById(R.id.tv_fphm);
		zrdLayout = (LinearLayout) findViewById(R.id.ll_xcz);
		zrdText = (TextView) findViewById(R.id.tv_xcz);
		ownerLabel = (TextView) findViewById(R.id.tv_xczmc);
		idNumText = (TextView) findViewById(R.id.tv_xczsfzmhm);
		ownerIdLabel = (TextView) findViewById(R.id.tv_zjlx);
		addressText = (TextView) findViewById(R.id.tv_xczzsdz);
		phoneText = (TextView) findViewById(R.id.tv_xczsjhm);
		ownerPhoneLabel = (TextView) findViewById(R.id.tv_phone_label);
		phoneLayout = (LinearLayout) findViewById(R.id.ll_phpne);
		ownerInfoLayout = (LinearLayout) findViewById(R.id.ll_ownername);
		ownerNameText = (TextView) findViewById(R.id.tv_ownername);
		ownerPhoneText = (TextView) findViewById(R.id.tv_phone);

		transfereeText = (TextView) findViewById(R.id.tv_zrd);
		transfereeLayout = (LinearLayout) findViewById(R.id.ll_zrd);
		agentLayout = (LinearLayout) findViewById(R.id.ll_wtr);
		agentNameText = (TextView) findViewById(R.id.tv_daili_name);
		agentIdText = (TextView) findViewById(R.id.tv_daili_sfz);
		agentPhoneText = (TextView) findViewById(R.id.tv_daili_phone);
		stationNameText = (TextView) findViewById(R.id.tv_yyfs);
		appointmentTimeText = (TextView) findViewById(R.id.tv_yyrq);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		submitButton = (Button) findViewById(R.id.btn_submit);

		separatorView = findViewById(R.id.v_yhc_middle_line);
		separatorLayout = (LinearLayout) findViewById(R.id.rl_bottom);

		// All three buttons share this activity's onClick, which tells them apart by view id.
		backButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	private void fillData() {
		// Expects the intent to carry a CarChange under "data"; every value shown below comes from
		// this one object.
		CarChange data = (CarChange) getIntent().getSerializableExtra("data");

		titleText.setText(data.getYewuTypeValue() + "确认");

		businessTypeText.setText(data.getYewuTypeValue());
		// TextUtils.isEmpty is true for null as well as "", so a missing value also hides the
		// certificate row instead of showing blank text.
		if (TextUtils.isEmpty(data.getZbhm())) {
			certNumLayout.setVisibility(View.GONE);
		} else {
			certNumText.setText(data.getZbhm());
		}
		plateTypeText.setText(data.getHpzlValue());
		plateNumText.setText(data.getCarNum());
		engineNumText.setText(data.getFdjh());

		// The sections are chosen by exact string match on the display value of the business type.
		// Any value that matches none of the four strings falls into the final else, which shows
		// both the owner block and the full invoice block.
		if (data.getYewuTypeValue().equals("转移迁出")) {
			ownerInfoLayout.setVisibility(View.VISIBLE);
			ownerNameText.setText(data.getJdcsyr());
			ownerPhoneText.setText(data.getYczsjhm());
			ownerNameText.setText(data.getJdcsyr());
			ownerPhoneText.setText(data.getYczsjhm());
			transfereeLayout.setVisibility(View.GONE);
			invoiceLayout.setVisibility(View.VISIBLE);
			// For 转移迁出 the invoice block is visible but invoiceExtraLayout and its divider are
			// hidden, while both invoice text fields are still filled.
			invoiceExtraLayout.setVisibility(View.GONE);
			invoiceExtraView.setVisibility(View.GONE);
			invoiceCodeText.setText(data.getFpdm());
			invoiceNumText.setText(data.getFphm());
		} else if (data.getYewuTypeValue().equals("转移迁入")) {
			ownerInfoLayout.setVisibility(View.VISIBLE);
			ownerNameText.setText(data.getJdcsyr());
			ownerPhoneText.setText(data.getYczsjhm());
			ownerNameText.setText(data.getJdcsyr());
			ownerPhoneText.setText(data.getYczsjhm());
			transfereeLayout.setVisibility(View.GONE);
			invoiceLayout.setVisibility(View.GONE);
		} else if (data.getYewuTypeValue().equals("变更迁入")) {
			invoiceLayout.setVisibility(View.GONE);
			ownerInfoLayout.setVisibility(View.GONE);
			// Only the two 变更 branches rewrite these three labels; every other branch keeps the
			// label text from the layout.
			ownerPhoneLabel.setText("车主手机号：");
			ownerIdLabel.setText("车主证件号：");
			ownerLabel.setText("车主：");
		} else if (data.getYewuTypeValue().equals("变更迁出")) {
			// 变更迁出 is the only branch that hides separatorView and the rl_bottom container.
			separatorView.setVisibility(View.GONE);
			separatorLayout.setVisibility(View.GONE);
			invoiceLayout.setVisibility(View.GONE);
			transfereeLayout.setVisibility(View.GONE);
			ownerInfoLayout.setVisibility(View.GONE);
			ownerPhoneLabel.setText("车主手机号：");
			ownerIdLabel.setText("车主证件号：");
			ownerLabel.setText("车主：");
		} else {
			invoiceLayout.setVisibility(View.VISIBLE);
			ownerInfoLayout.setVisibility(View.VISIBLE);
			ownerNameText.setText(data.getJdcsyr());
			ownerPhoneText.setText(data.getYczsjhm());
			ownerNameText.setText(data.getJdcsyr());
			ownerPhoneText.setText(data.getYczsjhm());
			invoiceCodeText.setText(data.getFpdm());
			invoiceNumText.setText(data.getFphm());
		}

		// Same empty-or-null rule as the certificate row, here applied to the xcz row.
		if (TextUtils.isEmpty(data.getXcz())) {
			zrdLayout.setVisibility(View.GONE);
		} else {
			zrdText.setText(data.getXcz());
		}
		idNumText.setText(data.getZjhm());
		addressText.setText(data.getAddress());
		// These two checks only ever hide phoneLayout and never show it again. Example: with id
		// type 统一社会信用代码 and a non-empty phone, the first check sets the text, the second hides the
		// row, and the row ends up hidden.
		if (data.getZjlxValue().equals("组织机构代码证书")
				|| TextUtils.isEmpty(data.getSjhm())) {
			phoneLayout.setVisibility(View.GONE);
		} else {
			phoneText.setText(data.getSjhm());
		}
		addressText.setText(data.getAddress());
		if (data.getZjlxValue().equals("统一社会信用代码")
				|| TextUtils.isEmpty(data.getSjhm())) {
			phoneLayout.setVisibility(View.GONE);
		} else {
			phoneText.setText(data.getSjhm());
		}

		// This row is also hidden when zrd equals the literal 请选择. Nothing here sets the row
		// visible again, so a business type branch above that hid it keeps it hidden even when zrd
		// has a value.
		if (TextUtils.isEmpty(data.getZrd())
				|| data.getZrd().equals("请选择")) {
			transfereeLayout.setVisibility(View.GONE);
		} else {
			transfereeText.setText(data.getZrd());
		}
		stationNameText.setText(data.getFsmc());
		// Date and time slot are joined with one space; Java string concatenation prints a null
		// part as "null".
		appointmentTimeText.setText(data.getYyrq() + " " + data.getSjd());

		// The agent block is shown only for the same two id type values tested above; every other
		// id type hides it.
		if (data.getZjlxValue().equals("组织机构代码证书")
				|| data.getZjlxValue().equals("统一社会信用代码")) {
			agentNameText.setText(data.getDailiName());
			agentIdText.setText(data.getDailiSfz());
			agentPhoneText.setText(data.getDailiPhone());
		} else {
			agentLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Back and cancel both just close the screen; only the submit button sends anything.
		switch (v.getId()) {
		case R.id.btn_back_title:
			finish();
			break;
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.btn_submit:
			submit();
			break;
		default:
			break;
		}
	}

	/**
	 * Created once with the activity and handed to every MessageDialog that showVerifyDialog
	 * builds.
	 */
	View.OnClickListener clickListener = new CarChangeAffirmDialogListener(this);

	private void submit() {
		try {
			JSONObject params = buildParams();
			// A new counter starting at 3 is made on each submit, so separate taps never share
			// one; it passes through submitRequest into the task.
			AtomicInteger atomicInteger = new AtomicInteger(3);
			submitRequest(params, atomicInteger);
		} catch (Exception e) {
			e.printStackTrace();
			showMessage("初始化数据失败，请重新预约");
		}
	}

	final void submitRequest(JSONObject params, AtomicInteger atomicInteger) {
		// The network check runs first; when it fails, only a message is shown, with no progress
		// dialog and no task.
		if (NetworkUtils.isNetworkUnavailable(CarChangeAffirmActivity.this)) {
			showMessage("网络出现异常，请检查您的网络");
		} else {
			// The progress dialog is shown here before the task starts; this method never
			// dismisses it.
			showProgressDialog("正在提交");
			new CarChangeAffirmTask(this, params, atomicInteger).execute();
		}
	}

	private JSONObject buildParams() throws JSONException {
		// Reads the extra again instead of reusing fillData's object. It sends the coded values
		// (getYewuType, getZjlx, getHpzl), whereas the screen shows the matching display values.
		// Android's JSONObject.put removes the key when the value is null, so null fields are left
		// out of the body rather than sent as null.
		CarChange data = (CarChange) getIntent().getSerializableExtra("data");
		JSONObject params = new JSONObject();
		params.put("ywlx", data.getYewuType());
		params.put("xczsfzmhm", data.getZjhm());
		params.put("xczsfzmmc", data.getZjlx());
		params.put("zbbh", data.getZbhm());
		params.put("hphm", data.getCarNum());
		params.put("hpzl", data.getHpzl());
		params.put("fdjh", data.getFdjh());
		params.put("clcd", data.getChandi());
		params.put("yyrq", data.getYyrq());
		params.put("sjdxh", data.getXh());
		params.put("fsbh", data.getFsbh());
		params.put("yczsjhm", data.getYczsjhm());
		params.put("xczzsdz", data.getAddress());
		params.put("xczsjhm", data.getSjhm());
		params.put("wtrxm", data.getDailiName());
		params.put("wtrsfzmhm", data.getDailiSfz());
		params.put("wtrsjhm", data.getDailiPhone());
		params.put("fpdm", data.getFpdm());
		params.put("fphm", data.getFphm());
		// Both Base64 image strings travel inside the same JSON object as the text fields.
		params.put("fpzp", data.getFapiaoBase64());
		params.put("djzszp", data.getZhengshuBase64());
		params.put("zcss", data.getZrd());
		return params;
	}

	final void showVerifyDialog(String result) {
		JSONObject jsonResult;
		try {
			// The reply must be a JSON object with string fields serialNum and password. getString
			// throws if either is missing, and the catch below only logs it, so no dialog appears.
			jsonResult = new JSONObject(result);
			verifyDialog = new MessageDialog(this, clickListener);
			verifyDialog.setTitle(jsonResult.getString("serialNum"));
			verifyDialog.setMessage(jsonResult.getString("password"));
			// With cancelable set to false, the back key cannot close the dialog.
			verifyDialog.setCancelable(false);
			verifyDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
