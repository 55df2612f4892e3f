/*
 * Runs the first step of a reservation: the user picks a reason from a list dialog, enters an ID
 * number and two name fields, and in one category also a code, then the data is checked with the
 * server. The reason button builds a MyAlertDialog whose choice comes back through onItem and is
 * kept in res. The sure button runs, in order, a network check, checkData, the progress dialog and
 * checkUserInfo. On a success reply the entered and returned values are copied into the
 * ReserveInfo from the intent, which is passed on to ReservationUserInfoAudit2. Any other reply or
 * error puts text in returnMsg and shows it through MyHandler.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.ReserveInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.user.keeper.UserKeeper;
import com.talvirio.trafficpolice.utils.ApplyUtils;
import com.talvirio.trafficpolice.utils.HttpUrl;
import com.talvirio.trafficpolice.utils.PostData;
import com.talvirio.trafficpolice.utils.ResponseHandler;
import com.talvirio.trafficpolice.utils.StringUtil;
import com.talvirio.trafficpolice.utils.Utility;
import com.talvirio.trafficpolice.utils.WicityApplication;
import com.talvirio.trafficpolice.widget.ExitAlertDialog;
import com.talvirio.trafficpolice.widget.MyAlertDialog;
import com.talvirio.trafficpolice.widget.SearchView;
import com.talvirio.trafficpolice.widget.ShowMessageDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ReservationUserInfoAudit1 extends BaseActivity implements
		View.OnClickListener, MyAlertDialog.onItemClickListen {

	private Button preStep;
	private Button sure;
	private MyAlertDialog alert;
	private RelativeLayout reasonLayout;
	private TextView search;
	/**
	 * Reason text chosen in the dialog, set only by onItem; it stays null until a choice is made,
	 * and checkData rejects that case.
	 */
	private String res;
	private ReserveInfo info;
	private EditText exitId;
	private SearchView exitName;
	private SearchView secondName;
	private LinearLayout dwLayout;
	private SearchView dwdm;
	private ProgressDialog processDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resvervation_userinfo_audit1);
		// The rest of the screen uses info without null checks, so the launching screen must put a
		// ReserveInfo under "info".
		info = (ReserveInfo) getIntent()
				.getSerializableExtra("info");
		ExitAlertDialog.addActivity(this);
		initView();
	}

	private void initView() {
		preStep = (Button) findViewById(R.id.pre_step);
		preStep.setOnClickListener(this);
		sure = (Button) findViewById(R.id.sure);
		sure.setOnClickListener(this);
		exitId = (EditText) findViewById(R.id.id);
		exitName = (SearchView) findViewById(R.id.exit_name_layout);
		secondName = (SearchView) findViewById(R.id.exit_birthdat_layout);
		search = (TextView) findViewById(R.id.please_search);
		reasonLayout = (RelativeLayout) findViewById(R.id.reason_layout);
		reasonLayout.setOnClickListener(this);
		dwLayout = (LinearLayout) findViewById(R.id.dwlayout);
		dwdm = (SearchView) findViewById(R.id.dwdm);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.pre_step:
			ExitAlertDialog.finishActivity();
			break;

		case R.id.sure:
			// Checks run first, so the progress dialog is shown and the request sent only after
			// the network check and checkData both pass.
			if(checkNetworkAndLigon()){
				if (checkData()) {
					showAlterDialog();
					checkUserInfo();
				}
			}			
			break;

		case R.id.reason_layout:
			// A new dialog is built on each tap, and onItem dismisses the one held in alert.
			alert = new MyAlertDialog(this);
			alert.setOnClickListener(this);
			alert.setTitle(getString(R.string.exit_reason1));
			// The reason list depends on the category code from info.getSQLB(); for any code other
			// than "101", "102" or "104" no list data is set.
			if (ApplyUtils.getLBBH(info.getSQLB()).equals("101")) {
				alert.setAlertData(ApplyUtils.getHZReason());
			} else if (ApplyUtils.getLBBH(info.getSQLB()).equals("102")) {

				alert.setAlertData(ApplyUtils.getGAReason(info.getUSERTYPE()));
			}else if(ApplyUtils.getLBBH(info.getSQLB()).equals("104")){
				alert.setAlertData(ApplyUtils.getTWReason());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Made during construction, so messages sent from the network callbacks are handled on the
	 * thread that built the activity.
	 */
	private MyHandler hand = new MyHandler();

	private final int RESULE = 1;

	private class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case RESULE:
				new ShowMessageDialog(ReservationUserInfoAudit1.this, "", returnMsg, "");
				break;

			default:
				break;
			}
		}
	}
	/**
	 * Filled just before each RESULE message, then read by the handler to build the dialog.
	 */
	private String returnMsg = "";
	/**
	 * Builds the JSON body from stored login values, info and the form fields, then posts it to
	 * YW_AUDIT_USER_INFO. Replies arrive through the ResponseHandler.
	 */
	private void checkUserInfo() {
		// Read before sending; the success callback uses it only for the phone number copied into
		// LXDH.
		PersonalInfo person = UserKeeper.readUserInfo(getApplicationContext());
		JSONObject jo = new JSONObject();
		try {
			jo.put("loginMobile", UserKeeper.getStringValue(getApplicationContext(), "userTel"));;
			jo.put("SQLB", ApplyUtils.getLBBH(info.getSQLB()));
			jo.put("CJSY", ApplyUtils.getCJSYID(res));
			// The ID is sent upper-cased, though checkData validated the text as typed.
			jo.put("SFZH", exitId.getText().toString().toUpperCase());
			jo.put("USERTYPE", info.getUSERTYPE());
			try {
				// The two name fields are URL-encoded as UTF-8. If encoding threw, both keys would
				// be left out and the request would still be sent.
				jo.put("ZWX",URLEncoder.encode(exitName.getText(), "utf-8"));
				jo.put("ZWM",URLEncoder.encode(secondName.getText(), "utf-8"));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			jo.put("DWZZJGDM", dwdm.getText());
			jo.put("userID",UserKeeper.getStringValue(this, "userId"));
			Log.i("JSONObject", "jo fields = " + jo.length());
			PostData pd = PostData.getInstance();
			pd.HttpPostClientForJson(HttpUrl.YW_AUDIT_USER_INFO, jo,
					new ResponseHandler() {

						@Override
						public void onReceive(Object source, String response) {
							// Relies on showAlterDialog having run first, since processDialog is
							// only created there.
							processDialog.dismiss();
							Log.i("UserInfo", "response = " + response);
							try {
								JSONObject jo = new JSONObject(response);
								// Only the return code from EReturnCode._1 counts as success. The
								// body arrives as a string and is parsed as a second JSON object.
								if (jo.getInt("returnCode") == EReturnCode._1
										.getReturnCode()) {
									JSONObject jo1 = new JSONObject(jo
											.getString("body"));
									boolean isTogether = false;
									// Compared without regard to case, so "TRUE" or "true" sets
									// isTogether, and any other text leaves it false.
									if (jo1.getString("togetherGoHKGMAC")
											.equalsIgnoreCase("true")) {
										isTogether = true;;
									}
									// USERTYPE is overwritten with "3" no matter what value was
									// sent in the request.
									info.setUSERTYPE("3");
									info.setSQLB(info.getSQLB());
									info.setCJSY(res);
									info.setSFZH(exitId.getText().toString().toUpperCase());
									info.setZWX(exitName.getText());
									info.setZWM(secondName.getText());
									info.setRCODE(jo1.getString("RCODE"));
									info.setLXDH(person.getPhoneNum());
									info.setTogetherGoHKGMAC(isTogether);
									info.setMACQZZL(jo1.getString("MACQZZL"));
									info.setHKGQZZL(jo1.getString("HKGQZZL"));
									info.setHKSZD(jo1.getString("HKSZD"));
									Intent intent = new Intent(
											getApplicationContext(),
											ReservationUserInfoAudit2.class);
									intent.putExtra("info", info);
									startActivity(intent);
								} else {
									// Server message shown as is for any non-success code.
									returnMsg = jo.getString("returnMsg");
									hand.sendEmptyMessage(RESULE);
								}
							} catch (JSONException e) {
								e.printStackTrace();
								// A malformed reply, or one missing a read key, is shown as the
								// generic network error.
								returnMsg = getString(R.string.network_error);
								hand.sendEmptyMessage(RESULE);
							}
						}

						@Override
						public void onError(Object source, final Exception e) {
							processDialog.dismiss();
							Log.e("Exception", "Exception：" + e.getMessage());
							returnMsg = getString(R.string.network_error);
							hand.sendEmptyMessage(RESULE);
						}
					});
		} catch (JSONException e) {
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}

	}

	private void showAlterDialog() {
		WicityApplication.KeyBoardCancle(this);
		// The dialog is made once and shown again on later taps. Keyboard hiding comes first.
		if (processDialog == null) {
			processDialog = ProgressDialog.show(this, null,
					getString(R.string.updatedata), true,
					true);
		} else {
			processDialog.show();
		}
	}
	/**
	 * Checks the fields in a fixed order and toasts only the first problem. The order is reason,
	 * ID present, ID format, the two name fields, then the code when needed. Returns false once
	 * any check fails.
	 */
	private boolean checkData() {
		boolean flag = true;
		if (StringUtil.isEmpty(res)) {
			showToast(getString(R.string.select_reason));
			flag = false;
		} else if (StringUtil.isEmpty(exitId.getText())) {
			showToast(getString(R.string.p_sfzh));
			flag = false;
		} else if (!StringUtil.IsIDcard(exitId.getText().toString())) {
			showToast(getString(R.string.correct_id));
			flag = false;
		} else if (StringUtil.isEmpty(exitName.getText())) {
			showToast(getString(R.string.select_china_name));
			flag = false;
		} else if (StringUtil.isEmpty(secondName.getText())) {
			showToast(getString(R.string.select_birthday_d));
			flag = false;
		} else if(ApplyUtils.getLBBH(info.getSQLB()).equals("102")){
			if(res.equals("\u5546\u52a1")){
				if(StringUtil.isEmpty(dwdm.getText())){
					showToast(getString(R.string.p_input_dwdm));
					flag = false;
				}else if(!StringUtil.IsZJJGDM(dwdm.getText())){
					showToast(getString(R.string.p_dwdm));
					flag = false;
				}
			}
		}
		return flag;
	}

	private void showToast(String s) {
		Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Called by MyAlertDialog with the chosen text. It shows the code row under the same condition
	 * checkData later enforces, so the field is visible whenever it is required.
	 */
	@Override
	public void onItem(String res) {		
		if(ApplyUtils.getLBBH(info.getSQLB()).equals("102") && res.equals("\u5546\u52a1")){
			dwLayout.setVisibility(View.VISIBLE);
		}else{
			dwLayout.setVisibility(View.GONE);			
		}
		this.res = res;
		alert.dismissAlert();
		search.setText(res);
	}
	/**
	 * 检查网络是否可用
	 */
	private boolean checkNetworkAndLigon() {
		// Returns false after a network-error toast when Utility.CheckNetworkState returns true,
		// and returns true otherwise.
		boolean flag = true;
		if (Utility.CheckNetworkState(this)) {
			Utility.showToast(this, getResources().getString(R.string.network_error));
			flag = false;
		}
		return flag;
	}
}
