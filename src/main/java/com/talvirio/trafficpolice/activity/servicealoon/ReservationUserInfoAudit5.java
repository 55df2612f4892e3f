/*
 * Shows a read-only summary of the ReserveInfo passed in the intent and, on confirm, submits it to
 * YW_APPLY_USER_INFO. initView fills each text view from info and reveals optional rows only when
 * their condition holds. checkUserInfo turns display values into the codes the server expects
 * through ApplyUtils, leaves out empty optional fields and URL-encodes text fields. On a success
 * reply the returned booking data goes in a Bundle to MyHandler, which shows YWSuccessAlertDialog.
 * A non-success reply stores returnMsg in the message field and shows GZCRJSuccessAlertDialog in
 * its error state.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ApplyMode;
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
import com.talvirio.trafficpolice.widget.GZCRJSuccessAlertDialog;
import com.talvirio.trafficpolice.widget.YWSuccessAlertDialog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ReservationUserInfoAudit5 extends BaseActivity implements
		View.OnClickListener {

	private TextView cjsy;
	private TextView sqlb;
	private TextView yyrq;
	private TextView sldw;
	private TextView yysj;
	private TextView zwxm;
	private TextView bzlb;
	private TextView pyxm;
	private TextView sfz;
	private TextView mz;
	private TextView csd;
	private TextView hyzk;
	private TextView lxdh;
	private TextView hk;
	private TextView jtxzz;
	private TextView lqfs;
	private TextView address;
	private TextView qzzl;
	private Button preStep;
	private Button sure;
	private ReserveInfo info;
	private LinearLayout qwdLayout;
	private LinearLayout qzzlLayout;
	private TextView qwd;
	private TextView sjr;
	private ProgressDialog processDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reservation_userinfo_audit5);
		ExitAlertDialog.addActivity(this);
		// Every getter below is called on info without a null check, so the extra must be present.
		info = (ReserveInfo) getIntent().getSerializableExtra(
				"info");
		initView();
	}

	private void initView() {

		preStep = (Button) findViewById(R.id.pre_step);
		preStep.setOnClickListener(this);
		sure = (Button) findViewById(R.id.sure);
		sure.setOnClickListener(this);
		sqlb = (TextView) findViewById(R.id.sqlb);
		sqlb.setText(info.getSQLB());
		cjsy = (TextView) findViewById(R.id.cjsy);
		cjsy.setText(info.getCJSY());
		yyrq = (TextView) findViewById(R.id.yyrq);
		yyrq.setText(info.getWSYYRQ());
		sldw = (TextView) findViewById(R.id.sldw);
		sldw.setText(info.getSLDW());
		yysj = (TextView) findViewById(R.id.yysj);
		yysj.setText(info.getWSYYSJ());
		zwxm = (TextView) findViewById(R.id.china_name);
		// The two name parts, and below the YWX and YWM parts, are joined with no separator.
		zwxm.setText(info.getZWX() + info.getZWM());
		bzlb = (TextView) findViewById(R.id.bzlb);
		bzlb.setText(info.getBZLB());
		pyxm = (TextView) findViewById(R.id.pyxm);
		pyxm.setText(info.getYWX() + info.getYWM());
		sfz = (TextView) findViewById(R.id.sfz);
		sfz.setText(info.getSFZH());
		mz = (TextView) findViewById(R.id.mz);
		mz.setText(info.getMZ());
		csd = (TextView) findViewById(R.id.csd);
		csd.setText(info.getCSD());
		hyzk = (TextView) findViewById(R.id.hyzk);
		hyzk.setText(info.getHYZK());
		lxdh = (TextView) findViewById(R.id.lxdh);
		lxdh.setText(info.getLXDH());
		hk = (TextView) findViewById(R.id.hk);
		hk.setText(getString(R.string.hk)
				+ info.getHKSZD());
		jtxzz = (TextView) findViewById(R.id.jtxzz);
		jtxzz.setText(getString(R.string.jtxzz)
				+ info.getZZDZ());
		lqfs = (TextView) findViewById(R.id.lqfs);
		lqfs.setText(info.getSFXTKZD());
		address = (TextView) findViewById(R.id.address);
		address.setText(getString(R.string.address)
				+ info.getEMSDZ());
		// The recipient row is shown only when the pick-up method equals the kuai_di string, and
		// getSFXTKZD() must not be null here.
		if(info.getSFXTKZD().equals(getString(R.string.kuai_di))){
			sjr = (TextView) findViewById(R.id.sjr);
			sjr.setVisibility(View.VISIBLE);
			sjr.setText(getString(R.string.accept_name)
					+ info.getSJR());
		}
		// The QWD row is shown only for category "102", the same condition under which
		// checkUserInfo sends QWD.
		if(ApplyUtils.getLBBH(info.getSQLB()).equals("102")){
			qwdLayout = (LinearLayout) findViewById(R.id.l3);
			qwdLayout.setVisibility(View.VISIBLE);
			qwd = (TextView) findViewById(R.id.qwd);
			qwd.setText(info.getQWD());
		}
		// The QZZL row is shown only when that value is non-empty, matching the condition for
		// sending QZZL.
		if(!StringUtil.isEmpty(info.getQZZL())){
			qzzlLayout = (LinearLayout) findViewById(R.id.qzzl_layout);
			qzzlLayout.setVisibility(View.VISIBLE);
			qzzl = (TextView) findViewById(R.id.qzzl);
			qzzl.setText(info.getQZZL());
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.pre_step:
			ExitAlertDialog.finishActivity();
			break;

		case R.id.sure:
			// Any other clicked id falls through the switch and does nothing.
			if(checkNetworkAndLigon()){
				showAlterDialog();
				checkUserInfo();
			}
			break;

		}

	}

	private MyHandler hand = new MyHandler();
	/**
	 * Error text read by the ERROR branch. In onReceive's success branch a local Message named
	 * message hides this field, while the non-success branch writes to it.
	 */
	private String message;
	private final int RESULE = 1;
	private final int ERROR = 2;

	/**
	 * Handles messages on the thread that built the activity, so both result dialogs are built
	 * there rather than in the network callback.
	 */
	private class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case RESULE:
				// The ApplyMode is carried in the Bundle under the key "bundle", as put there by
				// onReceive.
				ApplyMode mode = (ApplyMode) msg.getData().getSerializable(
						"bundle");
				new YWSuccessAlertDialog(ReservationUserInfoAudit5.this, mode, false);
				break;
			case ERROR:
				// The error dialog shows the sl5 status in red and the server message inside the
				// bracketed description, with the layout hidden and the button visible.
				GZCRJSuccessAlertDialog dialog = new GZCRJSuccessAlertDialog(
						ReservationUserInfoAudit5.this,false);
				dialog.setState(getString(R.string.sl5), Color.RED);
				dialog.setQZLB("（原因描述：" + message + "）", getResources().getColor(R.color.yellobg));
				dialog.setDesc(getString(R.string.sl4));
				dialog.setLayoutvisible(View.GONE);
				dialog.setBtvisible(View.VISIBLE);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Only non-empty optional text fields are added, and each is URL-encoded as UTF-8. Display
	 * values such as MZ, CSD, HYZK, CJSY, SLDW, SFXTKZD and BZLB are mapped to codes through
	 * ApplyUtils first.
	 */
	private void checkUserInfo() {
		JSONObject jo = new JSONObject();
		try {
			jo.put("loginMobile", UserKeeper.getStringValue(getApplicationContext(), "userTel"));;
			jo.put("userID",UserKeeper.getStringValue(this, "userId"));
			jo.put("SFZH", info.getSFZH());
			if (!StringUtil.isEmpty(info.getZWX())) {
				jo.put("ZWX",
						URLEncoder.encode(info.getZWX(), "utf-8"));
			}

			if (!StringUtil.isEmpty(info.getZWM())) {
				jo.put("ZWM",
						URLEncoder.encode(info.getZWM(), "utf-8"));
			}

			jo.put("YWX", info.getYWX());
			jo.put("YWM", info.getYWM());
			// 民族
			jo.put("MZ", ApplyUtils.getMZID(info.getMZ()));
			// 出生地
			jo.put("CSD", ApplyUtils.getCSDID(info.getCSD()));
			// 婚姻状况
			jo.put("HYZK", ApplyUtils.getHYZKID(info.getHYZK()));
			// The test is on getHKSZD(), but the value sent is getHkszdCode().
			if (!StringUtil.isEmpty(info.getHKSZD())) {
				jo.put("HKSZD",
						URLEncoder.encode(info.getHkszdCode(), "utf-8"));
			}
			if (!StringUtil.isEmpty(info.getZZDZ())) {
				jo.put("ZZDZ",
						URLEncoder.encode(info.getZZDZ(), "utf-8"));
			}
			jo.put("LXDH", info.getLXDH());
			// 办理事由
			jo.put("CJSY", ApplyUtils.getCJSYID(info.getCJSY()));
			jo.put("SQLB", ApplyUtils.getLBBH(info.getSQLB()));
			jo.put("SLDW", ApplyUtils.getSLDWLSWD(info.getSLDW()));
			jo.put("WSYYRQ", info.getWSYYRQ());
			jo.put("WSYYSJ", info.getWSYYSJ());
			jo.put("SFXTKZD", ApplyUtils.parserKD(info.getSFXTKZD()));
			// A non-empty SJR also brings in EMSDZ and YZBM, which are encoded without their own
			// empty checks. SJRLXDH below is always added.
			if (!StringUtil.isEmpty(info.getSJR())) {
				jo.put("SJR",URLEncoder.encode(info.getSJR()+"", "utf-8"));
				jo.put("EMSDZ",
						URLEncoder.encode(info.getEMSDZ(), "utf-8"));
				jo.put("YZBM", URLEncoder.encode(info.getYZBM(),
						"utf-8"));
			}			
			jo.put("SJRLXDH", info.getSJRLXDH());
			jo.put("USERTYPE",info.getUSERTYPE());
			String bzlb = info.getBZLB();
			jo.put("BZLB",ApplyUtils.getBZLBId(bzlb));
			jo.put("RCODE", info.getRCODE());			
			jo.put("XCZJHM", info.getXCZJHM());
			if(!StringUtil.isEmpty(info.getXCZJYXQZ())){
				jo.put("XCZJYXQZ", info.getXCZJYXQZ());
			}
			if (!StringUtil.isEmpty(info.getJHZCFD())) {
				jo.put("JHZCFD", URLEncoder.encode(info.getJHZCFD(),"utf-8"));
			}
			jo.put("SHBXZH", info.getSHBXZH());
			if(ApplyUtils.getLBBH(info.getSQLB()).equals("102")){
				// A non-empty QWD shorter than five characters is converted with parserZone. An
				// empty value, or one of five or more characters, sends the fixed "HKG,MAC".
				if(!StringUtil.isEmpty(info.getQWD()) && info.getQWD().length()<5){
					jo.put("QWD",ApplyUtils.parserZone(info.getQWD()));
				}else{
					jo.put("QWD","HKG,MAC");
				}
			}
			// The test is on getQZZL(), but getQzzlCode() is what is sent.
			if(!StringUtil.isEmpty(info.getQZZL())){
				jo.put("QZZL",info.getQzzlCode());
			}
			Log.i("JSONObject", "jo fields = " + jo.length());
			PostData pd = PostData.getInstance();
			pd.HttpPostClientForJson(HttpUrl.YW_APPLY_USER_INFO, jo,
					new ResponseHandler() {
						@Override
						public void onReceive(Object source, String response) {
							// Relies on showAlterDialog having created processDialog before the
							// request.
							processDialog.dismiss();
							Log.i("UserInfo", "response = " + response);
							try {
								JSONObject json = new JSONObject(response);
								if (json.getInt("returnCode") == EReturnCode._1
										.getReturnCode()) {
									JSONObject jsonbody = new JSONObject(json
											.getString("body"));
									ApplyMode mode = new ApplyMode();
									mode.setYYYWBH(jsonbody.getString("YYYWBH"));
									mode.setBOOKINGCODE(jsonbody.getString("BOOKINGCODE"));
									mode.setWSYYRQ(jsonbody.getString("WSYYRQ"));
									mode.setWSYYSJ(jsonbody.getString("WSYYSJ"));
									// The address is not read from the reply; it is looked up
									// locally from info's SLDW.
									mode.setAddress(ApplyUtils.getSLDWDZ(info.getSLDW()));
									Message message = hand.obtainMessage();
									Bundle bundle = new Bundle();
									bundle.putSerializable("bundle", mode);
									message.setData(bundle);
									message.what = RESULE;
									hand.sendMessage(message);
								} else {
									// Writes the field, since the local Message exists only in the
									// success branch.
									message = json.getString("returnMsg");
									hand.sendEmptyMessage(ERROR);
								}
							} catch (JSONException e) {
								// A reply that fails to parse is only logged, so the user sees no
								// dialog after the progress dialog closes.
								e.printStackTrace();
							}
						}

						@Override
						public void onError(Object source, final Exception e) {
							// A network failure only closes the progress dialog and logs the
							// error; no message dialog is shown.
							processDialog.dismiss();
							Log.e("Exception", "Exception：" + e.getMessage());
						}
					});
		} catch (Exception e) {
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}

	}
	/**
	 * The progress dialog is created on first use and shown again afterwards. The keyboard is
	 * hidden before it appears.
	 */
	private void showAlterDialog() {
		WicityApplication.KeyBoardCancle(this);
		if (processDialog == null) {
			processDialog = ProgressDialog.show(this, null,
					getString(R.string.updatedata), true,
					true);
		} else {
			processDialog.show();
		}
	}
	/**
	 * 检查网络是否可用
	 */
	private boolean checkNetworkAndLigon() {
		// Returns false after the network-error toast when Utility.CheckNetworkState returns true,
		// and returns true otherwise.
		boolean flag = true;
		if (Utility.CheckNetworkState(this)) {
			Utility.showToast(this, getResources().getString(R.string.network_error));
			flag = false;
		}
		return flag;
	}
}
