/*
 * Looks up driver data in two posts: loadDriverLicense sends the stored account to the
 * bound-license endpoint, and refreshDriverLicense sends the license number and archive number
 * held in licenseRecord to the driver endpoint. Both replies go to callbacks built with this
 * activity, which report through the shared handler; showError routes error text through that same
 * handler as message 1. Fields such as loadingDialog, listView, bindResults and licenseRecord are
 * package-visible so those callbacks and the handler can reach them. down copies the incoming
 * intent and retargets it by its activityName extra.
 */
package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.GDNLJszBusiness.GDNLJSZActivitySubmitInfo;
import com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness.ZiYuanJSZActivitySubmitInfo;
import com.talvirio.trafficpolice.activity.carManageService.certifyJszBusiness.CertifyJSZActivitySubmitInfo;
import com.talvirio.trafficpolice.activity.carManageService.changeLXJszBusiness.ChangeLXJSZActivitySubmitInfo;
import com.talvirio.trafficpolice.activity.carManageService.infoChangeJszBusiness.InfoChangeJSZActivitySubmitInfo;
import com.talvirio.trafficpolice.activity.carManageService.yxqJszBusiness.YXQJSZActivitySubmitInfo;
import com.talvirio.trafficpolice.activity.carManageService.zrhzJszBusiness.ZRHZJSZActivitySubmitInfo;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 驾驶证业务共用的驾驶证信息页：先查绑定的驾驶证，再查驾驶人详情并逐行显示；下一步按
 * "activityName" 打开该业务的提交信息页，并把收到的 intent 附加项一并带过去。
 */
public class JSZActivityDriverLicenseInfo extends BaseActivity implements View.OnClickListener {

	Context context;
	LayoutInflater inflater;
	ProgressDialog loadingDialog;
	View loadingView;
	View listContainer;
	View footerView;
	ListView listView;
	List<View> driverItems;
	DriverLicenseAdapter adapter;
	List<ModelBindDrvlicense> bindResults;
	/**
	 * Starts as an empty PersonalInfo; refreshDriverLicense reads its drvlicense and dabh, so
	 * those must be set before it runs.
	 */
	PersonalInfo licenseRecord = new PersonalInfo();
	ApiClient parser = ApiClient.getInstance();
	/**
	 * Built at field initialisation with this activity, so it exists before onCreate and before
	 * any callback or showError uses it.
	 */
	Handler handler = new DriverLicenseHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jsz_activity_driverlicense_info);
		context = this;
		inflater = LayoutInflater.from(context);
		initViews();
		loadDriverLicense();
	}

	void initViews() {
		((TextView) findViewById(R.id.title_label)).setText("驾驶证信息");
		findViewById(R.id.back_button).setOnClickListener(this);
		loadingView = findViewById(R.id.loading_view);
		listContainer = findViewById(R.id.top_content);
		footerView = findViewById(R.id.bottom_buttons);
		listView = (ListView) findViewById(R.id.driverlicenselist);
	}

	/**
	 * 查询账号绑定的驾驶证，结果由 DriverLicenseQueryCallback 交给 handler 的 what 2。
	 */
	void loadDriverLicense() {
		// With no network, no dialog is shown and no request is made; the message goes to the
		// handler as message 1.
		if (NetworkUtils.isNetworkUnavailable(context)) {
			showError("网络出现异常，请检查您的网络");
			return;
		}
		// The dialog is indeterminate and cancelable, and it is kept in a field so other code can
		// dismiss it.
		loadingDialog = ProgressDialog.show(context, null, "正在加载数据,请稍后...", true, true);
		try {
			JSONObject param = new JSONObject();
			// Any exception while building or posting the request is logged and reported through
			// showError.
			param.put("account", UserInfoStore.loadUserInfo(context).getAccount());
			parser.postAsync(ApiUrls.findBindDrvlicenseUrl, param, new DriverLicenseQueryCallback(this));
		} catch (Exception e) {
			Log.e("===", "加载我的驾驶证： " + e.getMessage());
			showError(getResources().getString(R.string.my_process_loading_exception));
		}
	}

	/**
	 * 按 licenseRecord 的驾驶证号和档案编号查驾驶人详情，结果由 DriverInfoCallback 交给 what 0。
	 */
	void refreshDriverLicense() {
		// Unlike loadDriverLicense, this checks no network state and opens no dialog.
		try {
			JSONObject param = new JSONObject();
			param.put("sfzmhm", licenseRecord.getDrvlicense());
			param.put("dabh", licenseRecord.getDabh());
			parser.postAsync(ApiUrls.findDriverUrl, param, new DriverInfoCallback(this));
		} catch (Exception e) {
			Log.e("===", "加载我的驾驶证： " + e.getMessage());
			showError(getResources().getString(R.string.my_process_loading_exception));
		}
	}

	/**
	 * Takes Object so either a literal or a resource string can be sent; the text travels in
	 * msg.obj with what set to 1.
	 */
	void showError(Object text) {
		Message msg = handler.obtainMessage();
		msg.what = 1;
		msg.obj = text;
		handler.sendMessage(msg);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_button) {
			finish();
		}
	}

	/**
	 * Has the same effect as the back button.
	 */
	public void up(View v) {
		finish();
	}

	/**
	 * "YXQJSZActivitySubmitInfo" 与 "SHJSZActivitySubmitInfo" 共用有效期满换证的提交页，由它按
	 * activityName 区分。
	 */
	public void down(View v) {
		// A missing or unmatched activityName falls back to JSZActivitySubmitInfo; for example
		// "GDNLJSZActivitySubmitInfo" selects GDNLJSZActivitySubmitInfo, while null keeps the
		// default.
		String activityName = getIntent().getStringExtra("activityName");
		Class<?> target = JSZActivitySubmitInfo.class;
		if ("YXQJSZActivitySubmitInfo".equals(activityName) || "SHJSZActivitySubmitInfo".equals(activityName)) {
			target = YXQJSZActivitySubmitInfo.class;
		} else if ("GDNLJSZActivitySubmitInfo".equals(activityName)) {
			target = GDNLJSZActivitySubmitInfo.class;
		} else if ("ZiYuanJSZActivitySubmitInfo".equals(activityName)) {
			target = ZiYuanJSZActivitySubmitInfo.class;
		} else if ("ZRHZJSZActivitySubmitInfo".equals(activityName)) {
			target = ZRHZJSZActivitySubmitInfo.class;
		} else if ("InfoChangeJSZActivitySubmitInfo".equals(activityName)) {
			target = InfoChangeJSZActivitySubmitInfo.class;
		} else if ("CertifyJSZActivitySubmitInfo".equals(activityName)) {
			target = CertifyJSZActivitySubmitInfo.class;
		} else if ("ChangeLXJSZActivitySubmitInfo".equals(activityName)) {
			target = ChangeLXJSZActivitySubmitInfo.class;
		}
		// Copying the received intent carries all its extras, activityName included, to the
		// target; only the component is replaced.
		Intent intent = new Intent(getIntent());
		intent.setClass(getApplicationContext(), target);
		startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Whatever the request code, this activity and resultCode go to the shared RequestLiuCheng
		// helper.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}
}
