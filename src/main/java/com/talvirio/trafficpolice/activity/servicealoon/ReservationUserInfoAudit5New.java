/*
 * Shows a read-only summary of a reservation passed in through the launching Intent, then submits
 * it to the booking service. onCreate reads the ReserveInfo and initViews fills the personal
 * fields. For each application record, initViews then reveals one of three application-type
 * sections and fills in its reason, purpose and route texts. The submit button checks
 * connectivity, shows a progress dialog and posts the JSON built by ReserveJsonBuilder, and
 * BookingSubmitCallback receives the response. initViews replaces reserveInfo's CSD value after
 * displaying it, so the submitted object carries the looked-up value rather than the displayed
 * text.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ReserveInfo;
import com.talvirio.trafficpolice.model.SQInfo;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.BlankChecker;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.utils.ReserveJsonBuilder;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;

import org.json.JSONObject;

public class ReservationUserInfoAudit5New extends BaseActivity implements View.OnClickListener {
	private TextView typeThreePurposeView;
	private TextView typeThreeDetailView;
	ProgressDialog progressDialog;
	String statusText;
	/**
	 * 如果是按钮，获取按钮对象
	 */
	private Button cancelButton;
	private Button submitButton;
	ReserveInfo reserveInfo;
	private TextView orgCodeStatusView;
	private TextView nameView;
	private TextView idCardView;
	private TextView acceptUnitView;
	private TextView reserveDateView;
	private TextView reserveTimeView;
	private TextView genderLabelView;
	private TextView genderView;
	private TextView ethnicityView;
	private TextView birthPlaceView;
	private TextView phoneView;
	private TextView residenceCodeView;
	private TextView emergencyContactView;
	private TextView emergencyPhoneView;
	private TextView applyTypeOneTitle;
	private TextView applyReasonView;
	private TextView applyTypeTwoTitle;
	private TextView typeTwoReasonView;
	private TextView transitPurposeView;
	private TextView hkRouteView;
	private TextView macauRouteView;
	private TextView applyTypeThreeTitle;
	private TextView typeThreeReasonView;
	private LinearLayout applyTypeOneLayout;
	private LinearLayout applyTypeTwoLayout;
	private LinearLayout typeTwoDetailLayout;
	private LinearLayout typeTwoPurposeLayout;
	private LinearLayout typeTwoRouteLayout;
	private LinearLayout applyTypeThreeLayout;
	private LinearLayout typeThreePurposeLayout;
	private LinearLayout typeThreeDetailLayout;
	private final int stepOne = 1, stepTwo = 2, stepThree = 3;
	Handler messageHandler = new ReservationResultHandler(this);

	/*
	 * 核对申请资料
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reservation_userinfo_audit5_new);
		// Registers this activity with ExitConfirmDialog, whose finishCurrent is what the cancel
		// button calls.
		ExitConfirmDialog.addActivity(this);
		// Precondition: the launching Intent must carry a ReserveInfo under "info", because
		// initViews dereferences reserveInfo from its first lines and must run after this
		// assignment.
		reserveInfo = (ReserveInfo) getIntent().getSerializableExtra("info");
		this.initViews();
		
	}

	/**
	 * 获取控件对象
	 */
	private void initViews() {
		this.cancelButton = (Button) this.findViewById(R.id.audit_cancel_btn);
		cancelButton.setOnClickListener(this);
		this.submitButton = (Button) this.findViewById(R.id.audit_submit_btn);
		submitButton.setOnClickListener(this);
		orgCodeStatusView = (TextView) this
				.findViewById(R.id.reserve_info_child_one_is_union);
		// A blank organization code shows 否 and any other value shows 是.
		if (BlankChecker.isBlank(reserveInfo.getDWZZJGDM())) {
			orgCodeStatusView.setText("否");
		} else {
			orgCodeStatusView.setText("是");
		}
		nameView = (TextView) this.findViewById(R.id.reserve_info_name);
		// getZWX and getZWM are joined with no separator, so "A" and "B" display as "AB".
		nameView.setText(reserveInfo.getZWX() + reserveInfo.getZWM());
		idCardView = (TextView) this.findViewById(R.id.reserve_info_id_card);
		idCardView.setText(reserveInfo.getSFZH());
		acceptUnitView = (TextView) this
				.findViewById(R.id.reserve_info_child_two_title_detail_tv_02);
		acceptUnitView.setText(reserveInfo.getSLDW());
		reserveDateView = (TextView) this
				.findViewById(R.id.reserve_child_one_title_detail_tv);
		reserveDateView.setText(reserveInfo.getWSYYRQ());
		reserveTimeView = (TextView) this
				.findViewById(R.id.audit_child_one_title_detail_tv);
		reserveTimeView.setText(reserveInfo.getWSYYSJ());
		genderLabelView = (TextView) this
				.findViewById(R.id.reserve_child_title_container_left_01);
		genderView = (TextView) this.findViewById(R.id.reserve_child_info_detail_02);
		// Only XB equal to "1" shows 男; every other value, including an empty string, shows 女.
		// equals is called on XB itself, so it must not be null.
		genderView.setText(reserveInfo.getXB().equals("1") ? "男" : "女");
		ethnicityView = (TextView) this.findViewById(R.id.reserve_child_info_detail_03);
		ethnicityView.setText(reserveInfo.getMZ());
		birthPlaceView = (TextView) this.findViewById(R.id.reserve_child_info_detail_04);
		// CSD is displayed first and only then overwritten in reserveInfo with
		// CodeDictionary.lookupCityCode's result. Swapping these two lines would show the
		// looked-up value instead of the original text.
		birthPlaceView.setText(reserveInfo.getCSD());
		reserveInfo.setCSD(CodeDictionary.lookupCityCode(reserveInfo.getCSD()));
		phoneView = (TextView) this
				.findViewById(R.id.reserve_child_info_detail_05);
		phoneView.setText(reserveInfo.getLXDH());
		residenceCodeView = (TextView) this
				.findViewById(R.id.reserve_child_info_detail_06);
		residenceCodeView.setText(reserveInfo.getHkszdCode());
		emergencyContactView = (TextView) this
				.findViewById(R.id.reserve_child_info_detail_07);
		emergencyContactView.setText(reserveInfo.getJJQKLXR());
		emergencyPhoneView = (TextView) this
				.findViewById(R.id.reserve_child_info_detail_08);
		emergencyPhoneView.setText(reserveInfo.getJJQKLXRDH());
		applyTypeOneTitle = (TextView) this
				.findViewById(R.id.audit_child_apply_type_01_title_tv);
		applyReasonView = (TextView) this
				.findViewById(R.id.audit_apply_child_two_detail_tv);
		applyTypeTwoTitle = (TextView) this
				.findViewById(R.id.audit_child_apply_type_02_title_tv);
		typeTwoReasonView = (TextView) this
				.findViewById(R.id.audit_apply_type_two_child_one_detail_tv);
		transitPurposeView = (TextView) this
				.findViewById(R.id.audit_apply_type_two_child_three_detail_tv);
		hkRouteView = (TextView) this
				.findViewById(R.id.audit_apply_type_two_child_four_detail_tv);
		macauRouteView = (TextView) this
				.findViewById(R.id.audit_apply_type_two_child_five_detail_tv);
		applyTypeThreeTitle = (TextView) this
				.findViewById(R.id.audit_child_apply_type_03_title_tv);

		typeThreeReasonView = (TextView) this
				.findViewById(R.id.audit_apply_type_three_child_one_detail_tv);

		typeThreeDetailView = (TextView) this
				.findViewById(R.id.audit_apply_type_three_child_two_detail_tv);
		typeThreePurposeView = (TextView) this
				.findViewById(R.id.audit_apply_type_three_child_three_detail_tv);
		applyTypeOneLayout = (LinearLayout) this
				.findViewById(R.id.audit_apply_type_01_ll);
		applyTypeTwoLayout = (LinearLayout) this
				.findViewById(R.id.audit_apply_type_two_ll);
		typeTwoDetailLayout = (LinearLayout) this
				.findViewById(R.id.audit_apply_type_two_child_two_detail_tv);
		typeTwoPurposeLayout = (LinearLayout) this
				.findViewById(R.id.audit_apply_type_two_child_three_ll);
		typeTwoRouteLayout = (LinearLayout) this
				.findViewById(R.id.audit_apply_type_two_child_four_ll);
		applyTypeThreeLayout = (LinearLayout) this
				.findViewById(R.id.audit_apply_type_three_ll);
		typeThreeDetailLayout = (LinearLayout) this
				.findViewById(R.id.audit_apply_type_three_child_three_ll);
		typeThreePurposeLayout = (LinearLayout) this
				.findViewById(R.id.audit_apply_type_three_child_two_ll);
		// A null list leaves all three application sections at whatever visibility the layout
		// gives them.
		if (reserveInfo.getSqInfos() != null) {
		// Each record picks its section by SQLB: "101" the first, "102" the second, and any other
		// value (including null) the third. Several records can reveal several sections, and two
		// records with the same SQLB write the same views, so the last one wins.
		for (SQInfo info : reserveInfo.getSqInfos()) {
			if (info != null) {

				if ("101".equals(info.getSQLB())) {
					applyTypeOneTitle.setVisibility(View.VISIBLE);
					applyTypeOneLayout.setVisibility(View.VISIBLE);

					// --申请类型 护照证 一般为 “首次申请”--
					if (info.getBZLB().equals("11")) {
						// BZLB "11", "21" and "31" map to fixed texts, and any other code falls
						// through to CodeDictionary.applicationReasonName. BZLB must be non-null
						// because equals is called on it.
						applyReasonView.setText("首次申请");
					} else if (info.getBZLB().equals("21")) {
						applyReasonView.setText("补发");
					} else if (info.getBZLB().equals("31")) {
						applyReasonView.setText("换发");
					} else {
						applyReasonView.setText(CodeDictionary
								.applicationReasonName(info.getBZLB()));
					}

				} else if ("102".equals(info.getSQLB())) {
					applyTypeTwoTitle.setVisibility(View.VISIBLE);
					applyTypeTwoLayout.setVisibility(View.VISIBLE);
					// --申请类型 通行证 一般为 “通行证和签注”--
					if (info.getBZLB().equals("11")) {
						typeTwoReasonView.setText("通行证和签注");
					} else {
						typeTwoReasonView.setText(CodeDictionary
								.applicationReasonName(info.getBZLB()));
					}

					// SQLX "sqtxz" hides the purpose, detail and route rows. Any other value shows
					// purpose and detail, with a null CJSY passed to visitPurposeName as ""
					// together with the flag false.
					if (!info.getSQLX().equals("sqtxz")) {
						typeTwoPurposeLayout.setVisibility(View.VISIBLE);
						typeTwoDetailLayout.setVisibility(View.VISIBLE);
						transitPurposeView.setText(CodeDictionary
								.visitPurposeName(info.getCJSY() == null ? "" : info.getCJSY(), false));

						// QZZL and QWD are comma-separated lists. split returns [""] for an empty
						// string but an empty array for input such as ",", which the length checks
						// below turn into a skip of the route texts.
						String[] qzzlArray = info.getQZZL().split(",");
						String[] qwdArray = info.getQWD().split(",");
						// 判断是否为双签注
						if (qzzlArray != null && qzzlArray.length > 0
								&& qwdArray != null && qwdArray.length > 0) {
							// Two or more entries in both lists mean a double endorsement: the
							// route row is shown, the first QZZL code is decoded onto the 香港 line
							// and the second onto the 澳门 line. For example, QZZL "x,y" puts x's
							// name under 香港 and y's under 澳门.
							if (qzzlArray.length > 1 && qwdArray.length > 1) {
								typeTwoRouteLayout.setVisibility(View.VISIBLE);
								hkRouteView.setText("香港    "
										+ CodeDictionary.visaCodeToName(qzzlArray[0]));
								macauRouteView.setText("澳门     "
										+ CodeDictionary.visaCodeToName(qzzlArray[1]));
							} else {
								// With a single entry the whole QWD string decides the label:
								// exactly "HKG" gives 香港 and anything else 澳门. The whole QZZL
								// string is then decoded and written to hkRouteView.
								String txt = ("HKG".equals(info.getQWD())) ? "香港      "
										: "澳门      ";
								hkRouteView.setText(txt
										+ CodeDictionary.visaCodeToName(info
												.getQZZL()));
							}
						}
					} else {
						typeTwoPurposeLayout.setVisibility(View.GONE);
						typeTwoRouteLayout.setVisibility(View.GONE);
						typeTwoDetailLayout.setVisibility(View.GONE);
					}
				} else {
					// Reached for every SQLB other than "101" and "102", so unknown or null
					// categories are shown as this third type.
					applyTypeThreeTitle.setVisibility(View.VISIBLE);
					applyTypeThreeLayout.setVisibility(View.VISIBLE);

					// 如果是持证申请签注，申请类型为“持证申请签注加注”
					if (info.getBZLB().equals("91")) {
						typeThreeReasonView.setText("持证申请签注加注");
					}

					// --申请类型 签注 一般为 “通行证和签注”--
					else if (info.getBZLB().equals("11")) {
						typeThreeReasonView.setText("通行证和签注");
					} else {
						typeThreeReasonView.setText(CodeDictionary.applicationReasonName(info.getBZLB()));
					}
					if (!info.getSQLX().equals("sqtxz")) {
						typeThreePurposeLayout.setVisibility(View.VISIBLE);
						// Null CJSY becomes "" here so the equals checks below cannot throw.
						String cjsyStr = info.getCJSY() == null ? "" : info.getCJSY();
						// 根据访问事由获取访问目的名称
						typeThreeDetailView.setText(CodeDictionary.visitPurposeName(cjsyStr, true));
						
						// Only CJSY codes "09", "14", "04" and "10" show the extra row with QZZL
						// decoded; every other code, including "", hides it.
						if (cjsyStr.equals("09") || cjsyStr.equals("14")
								|| cjsyStr.equals("04") || cjsyStr.equals("10")) {
							typeThreeDetailLayout.setVisibility(View.VISIBLE);
							typeThreePurposeView
									.setText(CodeDictionary.visaCodeToName(info
											.getQZZL()));

						}else{
							typeThreeDetailLayout.setVisibility(View.GONE);
						}
					} else {
						typeThreeDetailLayout.setVisibility(View.GONE);
						typeThreePurposeLayout.setVisibility(View.GONE);

					}
				}
			}
		}
		}
	}

	/**
	 * 点击事件实现
	 */
	@Override
	public void onClick(View view) {
		// Cancel closes through ExitConfirmDialog. Submit proceeds only when checkNetwork returns
		// true, and the progress dialog is shown before the post so it is visible while the
		// request runs.
		int id = view.getId();
		switch (id) {
		case R.id.audit_cancel_btn:
			ExitConfirmDialog.finishCurrent();

			break;
		case R.id.audit_submit_btn:
			if (checkNetwork()) {
				showProgress();
				this.submitReservation();
			}
			break;
		default:
			break;
		}
 
	}

	private void submitReservation() {
		JSONObject jo = new JSONObject();
		try {
			Log.i("JSONObject", "jo = " + jo.toString());
			// The body comes from ReserveJsonBuilder using this activity and reserveInfo,
			// including the CSD value replaced in initViews. BookingSubmitCallback is handed this
			// activity to act on the response.
			ApiClient.getInstance().post(ApiUrls.bookApply4Url,
					ReserveJsonBuilder.buildReserveJson(this, reserveInfo),
					new BookingSubmitCallback(this));
		} catch (Exception e) {
			// Exceptions from building or posting are logged here and not rethrown to onClick.
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}

	}

	// json请求过程中的过渡页面
	private void showProgress() {
		// prepareForLoading runs on every call. The dialog is created once as indeterminate and
		// cancelable, and later calls reuse it with show.
		ActivityUtils.prepareForLoading(this);
		if (progressDialog == null) {
			progressDialog = ProgressDialog
					.show(this, null, getString(R.string.wait), true, true);

		} else {
			progressDialog.show();
		}
	}

	// 判断网络状态
	private boolean checkNetwork() {
		boolean isAvailable = true;
		// On no connectivity this returns false after showing the network_not_available message;
		// otherwise it returns true without any message.
		if (NetworkUtils.isNetworkUnavailable(this)) {
			isAvailable = false;
			NetworkUtils.showMessage(this, getResources().getString(
					R.string.network_not_available));
		}
		return isAvailable;

	}
}
