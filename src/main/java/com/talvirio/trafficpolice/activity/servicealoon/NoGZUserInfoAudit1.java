/*
 * Collects and checks the applicant's identity details for a reservation before moving on to the
 * next audit screen. onCreate reads the ReserveInfo from the intent, and initView shows or hides
 * the sbh and gxr sections by USERTYPE. Picking a reason in MyAlertDialog calls onItem, which
 * toggles the dwdm and sbh sections. Pressing sure runs checkNetworkAndLigon, checkData,
 * showAlterDialog and checkUserInfo in that order. checkUserInfo posts the fields as JSON; its
 * callback either fills info and starts ReservationUserInfoAudit2, or shows the server's returnMsg
 * in a ShowMessageDialog through hand.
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

/**
 * 预约信息核对1
 */
public class NoGZUserInfoAudit1 extends BaseActivity implements View.OnClickListener, MyAlertDialog.onItemClickListen {
	private Button preStep;// 上一步
	private Button sure;
	private RelativeLayout reasonLayout;// 请选择复审理由
	private EditText exitId;
	private SearchView exitName;// 姓
	private SearchView secondName;// 名
	private TextView reason;// 请选择复审理由
	private SearchView sbh;
	private SearchView dwdm;
	private SearchView gxrFirstName;// 共现人姓
	private SearchView gxrSecondName;// 共现人名
	private EditText gxrId;// 共现人证件号
	private MyAlertDialog alert;
	private ReserveInfo info;
	private ProgressDialog processDialog;
	private LinearLayout sbhLayout, gxrLayout, dwLayout;
	private TextView line;
	/**
	 * The message code sent to hand; it must equal the case 1 label handled there.
	 */
	private final int RESULE = 1;
	/**
	 * Written by the response callback and read by hand when it builds the message dialog.
	 */
	private String returnMsg = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.no_gz_userinfo_audit1);
		ExitAlertDialog.addActivity(this);
		// Must be present, because initView and every later step dereference info without a null
		// check.
		info = (ReserveInfo) getIntent().getSerializableExtra("info");
		initView();
	}

	private void initView() {
		preStep = (Button) findViewById(R.id.pre_step);
		preStep.setOnClickListener(this);

		sure = (Button) findViewById(R.id.sure);
		sure.setOnClickListener(this);

		reasonLayout = (RelativeLayout) findViewById(R.id.z);
		reasonLayout.setOnClickListener(this);

		exitId = (EditText) findViewById(R.id.id);
		exitName = (SearchView) findViewById(R.id.exit_name_layout);
		secondName = (SearchView) findViewById(R.id.exit_birthdat_layout);
		sbh = (SearchView) findViewById(R.id.sbh);
		sbhLayout = (LinearLayout) findViewById(R.id.sbh_layout);
		reason = (TextView) findViewById(R.id.hk_select);
		dwLayout = (LinearLayout) findViewById(R.id.dwlayout);
		line = (TextView) findViewById(R.id.line);
		dwdm = (SearchView) findViewById(R.id.dwdm);
		gxrFirstName = (SearchView) findViewById(R.id.gxr_x);// 共现人姓
		gxrSecondName = (SearchView) findViewById(R.id.gxr_m);// 共现人名
		gxrId = (EditText) findViewById(R.id.gxr_id);// 共现人证件号
		gxrLayout = (LinearLayout) findViewById(R.id.gxrlayout);

		// USERTYPE "4", "6", "7", "8", "11" or "12" shows the gxr fields and relabels sbh. The
		// next check hides sbh for any type other than "1", "7" or "8", so "7" and "8" show both
		// sections while "4" shows gxr only.
		if (info.getUSERTYPE().equals("4") || info.getUSERTYPE().equals("6")
				|| info.getUSERTYPE().equals("7")
				|| info.getUSERTYPE().equals("8")
				|| info.getUSERTYPE().equals("11")
				|| info.getUSERTYPE().equals("12")) {
			sbh.setHint(getResources().getString(R.string.gxrsbh));
			gxrLayout.setVisibility(View.VISIBLE);
		}
		if (!info.getUSERTYPE().equals("1") && !info.getUSERTYPE().equals("7")
				&& !info.getUSERTYPE().equals("8")) {
			sbhLayout.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pre_step:
			finish();
			break;
		case R.id.sure:
			// The dialog is shown before the request so the callbacks can dismiss processDialog.
			// checkData stops at the first failed field.
			if (checkNetworkAndLigon()) {
				if (checkData()) {
					showAlterDialog();
					checkUserInfo();
				}
			}
			break;
		case R.id.z:
			// The reason list depends on the LBBH code of SQLB: "101", "102" (which also uses
			// USERTYPE) or "104". For any other code no data is set.
			alert = new MyAlertDialog(this);
			alert.setOnClickListener(this);
			if (ApplyUtils.getLBBH(info.getSQLB()).equals("101")) {
				alert.setAlertData(ApplyUtils.getHZReason());
			} else if (ApplyUtils.getLBBH(info.getSQLB()).equals("102")) {
				alert.setAlertData(ApplyUtils.getGAReason(info.getUSERTYPE()));
			} else if (ApplyUtils.getLBBH(info.getSQLB()).equals("104")) {
				alert.setAlertData(ApplyUtils.getTWReason());
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 校验数据
	 */
	private boolean checkData() {
		// Only the first failing check in the else-if chain shows a toast. The "102"-with-"商务"
		// branch comes before the USERTYPE "1" branches, so a type "1" applicant choosing "商务"
		// needs a valid dwdm instead of sbh.
		boolean flag = true;
		// The reason TextView keeps the please_search text until onItem sets a choice, so an
		// unchanged label means no reason was picked.
		if (reason.getText().toString().equals(getString(R.string.please_search))) {
			showToast(getString(R.string.select_reason));
			flag = false;
		} else if (StringUtil.isEmpty(exitId.getText().toString())) {
			showToast(getString(R.string.p_sfzh));
			flag = false;
		}

		else if (!StringUtil.IsIDcard(exitId.getText().toString())) {
			showToast(getString(R.string.correct_id));
			flag = false;
		} else if (StringUtil.isEmpty(exitName.getText())) {
			showToast(getString(R.string.select_first_name));
			flag = false;
		} else if (StringUtil.isEmpty(secondName.getText())) {
			showToast(getString(R.string.select_second_name));
			flag = false;
		} else if (ApplyUtils.getLBBH(info.getSQLB()).equals("102")
				&& reason.getText().toString().equals("商务")) {
			if (StringUtil.isEmpty(dwdm.getText())) {
				showToast(getString(R.string.p_input_dwdm));
				flag = false;
			} else if (!StringUtil.IsZJJGDM(dwdm.getText())) {
				showToast(getString(R.string.p_dwdm));
				flag = false;
			}
		} else if (info.getUSERTYPE().equals("1")
				&& !ApplyUtils.getLBBH(info.getSQLB()).equals("102")) {
			if (StringUtil.isEmpty(sbh.getText())) {
				showToast(getString(R.string.select_sbh));
				flag = false;
			}
		} else if (info.getUSERTYPE().equals("1")
				&& ApplyUtils.getLBBH(info.getSQLB()).equals("102")) {
			if (!reason.getText().toString().equals("商务")) {
				if (StringUtil.isEmpty(sbh.getText())) {
					showToast(getString(R.string.select_sbh));
					flag = false;
				}
			}
		}
		// Runs only when everything above passed and the gxr section is visible. For example,
		// USERTYPE "7" with every field filled except sbh passes the first chain, which has no
		// branch for "7", and fails here with p_gxr_sbh.
		if (flag && gxrLayout.getVisibility() == View.VISIBLE) {
			if (StringUtil.isEmpty(gxrId.getText().toString())) {
				showToast(getString(R.string.p_gxr_id));
				flag = false;
			} else if (!StringUtil.IsIDcard(gxrId.getText().toString())) {
				showToast(getString(R.string.correct_gxr_id));
				flag = false;
			} else if (StringUtil.isEmpty(gxrFirstName.getText())) {
				showToast(getString(R.string.p_gxr_x));
				flag = false;
			} else if (StringUtil.isEmpty(gxrSecondName.getText())) {
				showToast(getString(R.string.p_gxr_m));
				flag = false;
			} else if ((info.getUSERTYPE().equals("7") || info.getUSERTYPE()
					.equals("8"))
					&& sbhLayout.getVisibility() == View.VISIBLE
					&& StringUtil.isEmpty(sbh.getText())) {
				showToast(getString(R.string.p_gxr_sbh));
				flag = false;
			}
		}

		return flag;
	}

	private void showToast(String string) {
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
	}

	private void checkUserInfo() {
		final PersonalInfo person = UserKeeper
				.readUserInfo(getApplicationContext());
		JSONObject jo = new JSONObject();
		try {
			jo.put("userID",
					UserKeeper.getStringValue(this,
							"userId"));
			jo.put("loginMobile", UserKeeper.getStringValue(
					getApplicationContext(), "userTel"));
			jo.put("SQLB", ApplyUtils.getLBBH(info.getSQLB()));
			jo.put("CJSY", ApplyUtils.getCJSYID(reason.getText().toString()));
			// The same sbh value is sent as GXRGRSBH when the gxr section is shown and as GRSBH
			// otherwise. An empty sbh is left out.
			if (gxrLayout.getVisibility() == View.VISIBLE) {
				jo.put("GXRSFZH", gxrId.getText().toString().toUpperCase());
				if (!StringUtil.isEmpty(sbh.getText())) {
					jo.put("GXRGRSBH", sbh.getText());
				}
				try {
					// Names are percent-encoded as UTF-8. Every Java platform supports UTF-8, so
					// the catch is not expected to run.
					jo.put("GXRZWX",
							URLEncoder.encode(gxrFirstName.getText(), "utf-8"));
					jo.put("GXRZWM",
							URLEncoder.encode(gxrSecondName.getText(), "utf-8"));
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
			} else {
				if (!StringUtil.isEmpty(sbh.getText())) {
					jo.put("GRSBH", sbh.getText());
				}

			}
			// Uppercased here and again when stored in info, so the value sent and the value kept
			// match.
			jo.put("SFZH", exitId.getText().toString().toUpperCase());
			try {
				jo.put("ZWX", URLEncoder.encode(exitName.getText(), "utf-8"));
				jo.put("ZWM", URLEncoder.encode(secondName.getText(), "utf-8"));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}

			// DWZZJGDM is sent whatever the dwLayout visibility.
			jo.put("DWZZJGDM", dwdm.getText());
			jo.put("USERTYPE", info.getUSERTYPE());
			PostData pd = PostData.getInstance();
			pd.HttpPostClientForJson(HttpUrl.YW_AUDIT_USER_INFO, jo,
					new ResponseHandler(){
				public void onReceive(Object source, String response) {
			// Dismissed first on this path and also in onError, so the progress dialog closes
			// whatever the outcome.
			processDialog.dismiss();
			
					Log.i("UserInfo", "response = " + response);
					try {
						JSONObject jo = new JSONObject(response);
						// Only the code of EReturnCode._1 counts as success. body is itself a JSON
						// string, so it is parsed a second time.
						if (jo.getInt("returnCode") == EReturnCode._1
								.getReturnCode()) {
							String body = jo.getString("body");
							JSONObject jo1 = new JSONObject(body);
							boolean isTogether = false;
							// Any letter case of "true" counts, for example "TRUE"; other values
							// leave isTogether false.
							if (jo1.getString("togetherGoHKGMAC")
									.equalsIgnoreCase("true")) {
								isTogether = true;
							}
							// info is filled from the current fields plus RCODE, MACQZZL and
							// HKGQZZL from the reply. It is then passed whole to
							// ReservationUserInfoAudit2 as the "info" extra.
							info.setSHBXZH(sbh.getText());
							info.setSQLB(info.getSQLB());
							info.setCJSY(reason.getText().toString());
							info.setSFZH(exitId.getText().toString()
									.toUpperCase());
							info.setZWX(exitName.getText());
							info.setZWM(secondName.getText());
							info.setLXDH(person.getPhoneNum());
							info.setRCODE(jo1.getString("RCODE"));
							info.setTogetherGoHKGMAC(isTogether);
							info.setMACQZZL(jo1.getString("MACQZZL"));
							info.setHKGQZZL(jo1.getString("HKGQZZL"));
							Intent intent = new Intent(NoGZUserInfoAudit1.this,
									ReservationUserInfoAudit2.class);
							intent.putExtra("info", info);
							startActivity(intent);
						} else {
							// Any return code other than EReturnCode._1 shows returnMsg in a
							// ShowMessageDialog through hand.
							hand.sendEmptyMessage(RESULE);
							returnMsg = jo.getString("returnMsg");
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// A malformed reply is reported with the network_error text through the
						// same dialog path.
						returnMsg = getString(R.string.network_error);
						hand.sendEmptyMessage(RESULE);
					}
				
				}

				@Override
				public void onError(Object source, Exception e) {
					// Transport errors only close the dialog and write a log entry; no message is
					// shown.
					processDialog.dismiss();
					Log.e("Exception", "Exception：" + e.getMessage());
					
				}
			});
		} catch (JSONException e) {
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}
	}

	private Handler hand = new Handler() {

		// Shows returnMsg as it stands at the moment the message is handled.
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				new ShowMessageDialog(NoGZUserInfoAudit1.this, returnMsg, "", "");
				break;
			}
		};
	};

	@Override
	public void onItem(String res) {
		// The dwdm section replaces sbh only for LBBH "102", reason "商务" and USERTYPE "1", "7" or
		// "8". Any other choice shows sbh for those three types, hides it for the rest, and hides
		// dwdm.
		if (ApplyUtils.getLBBH(info.getSQLB()).equals("102")
				&& res.equals("商务")
				&& (info.getUSERTYPE().equals("1")
						|| info.getUSERTYPE().equals("7") || info.getUSERTYPE()
						.equals("8"))) {
			dwLayout.setVisibility(View.VISIBLE);
			sbhLayout.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
			alert.dismissAlert();
			// checkData later reads this text, so setting it is what marks a reason as chosen.
			reason.setText(res);
		} else {
			if (!info.getUSERTYPE().equals("1")
					&& !info.getUSERTYPE().equals("7")
					&& !info.getUSERTYPE().equals("8")) {
				sbhLayout.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
				dwLayout.setVisibility(View.GONE);
			} else {
				sbhLayout.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
				dwLayout.setVisibility(View.GONE);
			}
			alert.dismissAlert();
			reason.setText(res);
		}
	}
	private void showAlterDialog() {
		WicityApplication.KeyBoardCancle(this);
		// The dialog is built once, indeterminate and cancelable, and reused by later presses.
		if (processDialog == null) {
			processDialog = ProgressDialog.show(this, null,
					getString(R.string.updatedata), true, true);
		} else {
			processDialog.show();
		}
	}
	private boolean checkNetworkAndLigon() {
		// A true result from Utility.CheckNetworkState is treated as the failing case: the
		// network_error toast is shown and returning false stops the submit.
		if (Utility.CheckNetworkState(this)) {
			Utility.showToast(this, getResources().getString(R.string.network_error));
			return false;
		}
		return true;
	}
}
