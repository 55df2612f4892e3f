/*
 * Submits the reissue or loss-report application. Clicking submit shows a waiting overlay, builds
 * a JSON body from the launching Intent's extras, and posts it asynchronously through ApiClient,
 * with SendMsgCallback handling the reply. The fields sent and the user-action codes reported to
 * ActionReporter depend on motorVehicleNetDoType, and for one type also on biztype. Error texts
 * are sent to SendMsgHandler through sendHandlerMessage, tagged with errorCode.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.net.URLEncoder;

import org.json.JSONObject;

/*
 * 补领行驶证\挂失提交申请
 */
public class ActivityFillOrInCertificateOfLogoJDCBusinessSendMsg extends NetToDoBaseActivity implements
		View.OnClickListener {
	private Button submitButton;
	private Button exitButton;
	ApiClient requestClient = ApiClient.getInstance();

	private final int shortLimit = 9;
	private final int longLimit = 18;
	/**
	 * This is the what value set on every message that sendHandlerMessage sends to the handler.
	 */
	private final int errorCode = 6;

	String title = "交管业务";
	Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehice_license_sendmsg);
		// The "tv_title" extra replaces the default title, and the field becomes null if the extra
		// is absent.
		title = getIntent().getStringExtra("tv_title");
		((TextView) findViewById(R.id.title_label_tv)).setText(title);
		context = this;
		initViews();
	}

	void initViews() {
		// The included bottom bar holds the submit button and also serves as the anchor the
		// waiting overlay is shown against.
		bottomBar = findViewById(R.id.include1);

		submitButton = (Button) bottomBar
				.findViewById(R.id.jdc_change_holder_submitinfo_button);
		submitButton.setOnClickListener(this);

		/*
		 * 退出
		 */
		exitButton = (Button) findViewById(R.id.exit_change_jdc_business);
	}

	View bottomBar;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jdc_change_holder_submitinfo_button:
			/*
			 * 弹出提交中
			 */
			showPopup(bottomBar);
			// The overlay is shown before the request is built, so it is already visible while the
			// post runs.
			submitRequest(getIntent()); // 提交
			break;
		case R.id.exit_change_jdc_business:
			new CustomPopupWindow(this, "确认退出此业务办理？",
					new SendMsgConfirmListener(this));
			break;
		}
	}

	final void dismissPopup() {
		// Does nothing if the overlay was never created, so it can be called before any submit.
		if (null != popupWindow) {
			popupWindow.dismiss();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}

	PopupWindow popupWindow;
	private View popupView;

	void showPopup(View v) {
		// The overlay and its cancel listener are built only on the first call. Later calls just
		// show the same window again.
		if (null == popupWindow) {
			popupView = this.getLayoutInflater().inflate(
					R.layout.waiting_vw_submit, null);
			popupWindow = new PopupWindow(popupView,
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());

			/*
			 * 弹出层取消事件
			 */
			Button cancel = (Button) popupView
					.findViewById(R.id.popupwindow_cannel);
			cancel.setOnClickListener(new SendMsgDismissListener(this));
		}

		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	void submitRequest(Intent info) {
		if (NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {
			sendHandlerMessage("网络出现异常，请检查您的网络");
		} else {
			try {
				// All three recognised types post to the same addVehBizApplyUrl. They differ only
				// in which fields they send and which actions they report.
				JSONObject params = new JSONObject();
				String submitURL = null;
				
				if ("hlDengJiZS".equals(info.getStringExtra("motorVehicleNetDoType"))) {
					ActionReporter.getInstance(this).postUserAction(EUserAction._98116026.getNumber());
					// The account comes from the stored user info, and each of the three branches
					// sends it.
					params.put("account", UserInfoStore.loadUserInfo(getApplicationContext()).getAccount());
					
					params.put("biztype", info.getStringExtra("biztype"));
					
					// 按业务类型记录用户操作
					if ("0103".equals(info.getStringExtra("biztype"))) {
						ActionReporter.getInstance(this).postUserAction(EUserAction._98116020.getNumber());
					} else if ("0102".equals(info.getStringExtra("biztype"))) {
						ActionReporter.getInstance(this).postUserAction(EUserAction._98116025.getNumber());
					} else if ("0101".equals(info.getStringExtra("biztype"))) {
						ActionReporter.getInstance(this).postUserAction(EUserAction._98116024.getNumber());
					} else if ("0112".equals(info.getStringExtra("biztype"))) {
						ActionReporter.getInstance(this).postUserAction(EUserAction._98116023.getNumber());
					} else if ("0111".equals(info.getStringExtra("biztype"))) {
						ActionReporter.getInstance(this).postUserAction(EUserAction._98116022.getNumber());
					}
					
					// bizreason is URL-encoded as UTF-8 with no null guard, so a missing extra
					// throws inside encode and ends in the catch below. The address gets + ""
					// first, so a missing address is sent as encoded "null" instead of throwing.
					params.put("bizreason", URLEncoder.encode(info.getStringExtra("bizreason"), "utf-8"));// 添加参数
					// The receive method is read from the "method" extra, not from the "receive"
					// extra that the confirmation screen displays.
					params.put("receivetype", info.getStringExtra("method"));
					params.put("receiveaddress", URLEncoder.encode(info.getStringExtra("address") + "", "utf-8"));
					params.put("receivezip", info.getStringExtra("code"));
					params.put("vehicleregnum", info.getStringExtra("vehicleregnum"));// 登记证书编号
					submitURL = ApiUrls.addVehBizApplyUrl;
				} else if ("bhLingHGBZ".equals(info.getStringExtra("motorVehicleNetDoType"))) {
					ActionReporter.getInstance(this).postUserAction(EUserAction._98116027.getNumber());
					params.put("account", UserInfoStore.loadUserInfo(getApplicationContext()).getAccount());

					params.put("biztype", info.getStringExtra("biztype"));
					params.put("bizreason", URLEncoder.encode(info.getStringExtra("bizreason"), "utf-8"));
					params.put("receivetype", info.getStringExtra("method"));
					params.put("receiveaddress", URLEncoder.encode(info.getStringExtra("address") + "", "utf-8"));
					params.put("receivezip", info.getStringExtra("code"));
					// The two plate-based types send plate type and number. The certificate type
					// sends vehicleregnum instead.
					params.put("hpzl", info.getStringExtra("hpzl"));// 号牌种类
					params.put("hphm", info.getStringExtra("hphm"));// 号牌号码
					submitURL = ApiUrls.addVehBizApplyUrl;
				} else if ("weiTuoHeFaJYHGBZ".equals(info.getStringExtra("motorVehicleNetDoType"))) {
					ActionReporter.getInstance(this).postUserAction(EUserAction._98116021.getNumber());
					params.put("account", UserInfoStore.loadUserInfo(getApplicationContext()).getAccount());

					params.put("biztype", info.getStringExtra("biztype"));
					params.put("bizreason", URLEncoder.encode(info.getStringExtra("bizreason"), "utf-8"));
					params.put("receivetype", info.getStringExtra("method"));
					params.put("receiveaddress", URLEncoder.encode(info.getStringExtra("address") + "", "utf-8"));
					params.put("receivezip", info.getStringExtra("code"));
					params.put("hpzl", info.getStringExtra("hpzl"));// 号牌种类
					params.put("hphm", info.getStringExtra("hphm"));// 号牌号码
					// Only the entrusted-agency type sends the entrusting unit, URL-encoded with
					// the same null-to-text handling as the address.
					params.put("entrustmechanism", URLEncoder.encode(info.getStringExtra("entrustmechanism") + "", "utf-8"));// 委托单位
					submitURL = ApiUrls.addVehBizApplyUrl;
				}
				
				// The post is asynchronous, so this method returns at once and the reply reaches
				// SendMsgCallback later.
				requestClient.postAsync(submitURL, params, new SendMsgCallback(this));
			} catch (Exception e) {
				Log.e("===", "补领机动车行驶证失败： " + e.getMessage());
				/*
				 * 提交失败：
				 */
				sendHandlerMessage(getResources().getString(R.string.submit_failed));
			}
		}
	}

	void sendHandlerMessage(Object info) {
		// obtainMessage takes a message from the shared pool already targeted at this handler.
		Message msg = handler.obtainMessage();
		msg.what = errorCode;

		msg.obj = info;

		handler.sendMessage(msg);
	}

	/**
	 * Created together with the activity, so the handler exists before any click can call
	 * sendHandlerMessage.
	 */
	Handler handler = new SendMsgHandler(this);
}
