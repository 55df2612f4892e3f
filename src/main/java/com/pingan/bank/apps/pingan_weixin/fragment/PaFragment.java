/*
 * Hosts a web page inside a fragment: it posts the arguments' PostData to Common.Url_Pa_Weixin,
 * exposes a JavaScript bridge, starts WeChat payments through the Tencent SDK and ends the host
 * activity with a result. onAttach takes the activity as the CallBack, onCreate reads the
 * arguments and registers the keyboard and pay-result receivers, onCreateView builds the web view,
 * and onActivityCreated then loads the page into it. The web view and the latest instance are
 * static and shared, and onDestroy clears them only while they still belong to this fragment.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.pingan.bank.apps.pingan_weixin.CallBack;
import com.pingan.bank.apps.pingan_weixin.Common;
import com.pingan.bank.apps.pingan_weixin.PWX;
import com.pingan.bank.apps.pingan_weixin.R;
import com.pingan.bank.apps.pingan_weixin.receiver.SAKbdReceiver;
import com.pingan.bank.apps.pingan_weixin.util.MD5;
import com.pingan.bank.apps.pingan_weixin.widget.AdvancedWebView;
import com.pingan.bank.apps.pingan_weixin.widget.AdvancedWebView$Listener;
import com.pingan.bank.libs.pavolley.PAVolley;
import com.android.volley.VolleyLog;
import com.sa.isecurity.plugin.SAEditText;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint("NewApi")
public class PaFragment extends BaseFragment implements AdvancedWebView$Listener {

	/**
	 * Key of the arguments entry that holds the POST body; it must be present, since
	 * onActivityCreated calls toString() on it without a null check.
	 */
	private final static String KEY_ARGUMENT_POST_DATA = "PostData";

	private Bundle arguments;
	private SAKbdReceiver keyboardReceiver = null;

	private PaFragment$WXBroadcastReceiver wxResultReceiver = null;

	String pinFieldName;
	String pinAccount;
	String pinCallback;
	SAEditText pinEditText;
	/**
	 * A no-argument Handler is bound to the looper of the thread that constructs the fragment;
	 * callPwdKeyboard posts the keyboard task to it.
	 */
	Handler handler = new Handler();
	// AdvancedWebView
	static AdvancedWebView webView;
	ProgressBar progressBar;

	// Tencent WX API
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(PWX.getAppContext(), null);
	PayReq payReq;

	/**
	 * Holds the fragment most recently made by getInstance; onDestroy clears it only if it still
	 * points at the fragment being destroyed.
	 */
	private static PaFragment instance;

	/**
	 * Each call builds a new fragment and overwrites the static instance; a null bundle leaves the
	 * arguments unset, which onActivityCreated cannot handle because it needs PostData.
	 */
	public static PaFragment getInstance(Bundle arguments) {
		instance = new PaFragment();
		if (arguments != null) {
			instance.setArguments(arguments);
		}
		return instance;
	}

	public PaFragment() {
	}

	@Override
	protected final void goBack() {
		// Pending PAVolley requests are cancelled before the activity finishes with Result_Cancel;
		// any exception is logged rather than rethrown.
		try {
			PAVolley.cancelPendingRequests(null);
			getActivity().setResult(Common.Result_Cancel);
			getActivity().finish();
		} catch (Exception e) {
			VolleyLog.e("Back Error: %s", e.getMessage());
		}
	}

	@SuppressLint("NewApi")
	protected final void finishWithResult(String errorCode, String errorMsg) {
		Intent i = new Intent();
		String jstr = String.format(
				"{\"errorCode\":\"%s\", \"errorMsg\":\"%s\"}", errorCode,
				errorMsg);
		if (!"0".equals(errorCode)) {
			// fail
			i.setData(Uri.parse("PWX://result/fail/"));
			i.putExtra("pa_result_data_back", jstr);
			getActivity().setResult(Common.Result_Pa_Failed, i);
		} else {
			// ok
			i.setData(Uri.parse("PWX://result/ok/"));
			i.putExtra("pa_result_data_back", jstr);
			getActivity().setResult(Common.Result_Pa_OK, i);
		}
		getActivity().finish();
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		webView.loadDataWithBaseURL(null, "", "text/html",
				"utf-8", null);
		if (Common.Url_Pa_Weixin.contains("://test"))
			VolleyLog.d("PostData->%s",
					this.arguments.get(KEY_ARGUMENT_POST_DATA).toString());
		webView.postUrl(Common.Url_Pa_Weixin, this.arguments
				.get(KEY_ARGUMENT_POST_DATA).toString().getBytes());

		// The app id is registered with the WeChat API here and again before each pay request.
		if (wxApi != null) {
			VolleyLog.d("msgApi=%s", wxApi.toString()
					+ getActivity().getPackageManager());
			VolleyLog.d("msgApi.isWXAppInstalled()=%s", wxApi.isWXAppInstalled()+"");
			VolleyLog.d("msgApi.isWXAppSupportAPI()=%s", wxApi.isWXAppSupportAPI()+"");
			wxApi.registerApp(PWX.getWxAppId());
		} else {
			VolleyLog.e("msgApi is null");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		webView.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onAttach(Activity activity) {
		// The host activity must implement CallBack, or this cast throws ClassCastException; the
		// callback is set before super.onAttach runs.
		callBack = (CallBack) activity;
		super.onAttach(activity);
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.arguments = this.getArguments();
		// 动态注册广播
		keyboardReceiver = new SAKbdReceiver();
		keyboardReceiver.setOnCloseListener(new PaFragment$PinKeyboardCloseListener(this));

		wxResultReceiver = new PaFragment$WXBroadcastReceiver(this);
		// The keyboard receiver listens for the sakbd action, and the pay-result receiver listens
		// for the wxpay_result action that WXBroadcastReceiver checks again.
		getActivity().registerReceiver(keyboardReceiver,
				new IntentFilter("com.sa.isecurity.plugin.sakbd"));

		IntentFilter wx_filter = new IntentFilter(
				"com.pingan.bank.apps.pingan_weixin.wxpay_result");
		getActivity().registerReceiver(wxResultReceiver, wx_filter);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			@Nullable final ViewGroup container,
			@Nullable final Bundle savedInstanceState) {

		// The layout is looked up by name in the host package, so the host app must contain
		// pa_x_fragment_web; an id of 0 makes inflate throw.
		rootView = inflater.inflate(
				this.getResources().getIdentifier("pa_x_fragment_web",
						"layout", this.getActivity().getPackageName()),
				container, false);

		if (Common.Url_Pa_Weixin.contains("://test")) {
			// adb工具调试用的
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// Remote debugging is turned on only when all three hold: a test URL, KitKat or
				// newer, and a debuggable app.
				if (0 != (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))
					WebView.setWebContentsDebuggingEnabled(true);
			}
		}

		webView = (AdvancedWebView) rootView.findViewById(R.id.webview_pwx);
		// The ‘Mozilla/5.0 (Linux; Android 5.0.2; Nexus 5 Build/LRX22G)
		// AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.0.0 Mobile
		// Safari/537.36’
		webView.getSettings()
				.setUserAgentString(
						"Mozilla/5.0 (Linux; Android; Pingan_Weixin Android App) AppleWebKit/537.36 (KHTML, like Gecko) Chrome Mobile Safari/537.36");
		progressBar = (ProgressBar) rootView
				.findViewById(R.id.progressbar_pwx);
		Drawable drawable = getActivity()
				.getResources()
				.getDrawable(
						getActivity()
								.getResources()
								.getIdentifier(
										"pa_x_barcolor",
										"drawable",
										getActivity().getPackageName()));
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		progressBar.setProgressDrawable(drawable);
		progressBar.setVisibility(ProgressBar.GONE);

		webView.setListener(getActivity(), this);
		// 允许访问文件
		webView.getSettings().setAllowFileAccess(true);
		webView.requestFocus();
		webView.getSettings().setJavaScriptEnabled(true);
		// 绑定Js与Android回调接口
		webView.addJavascriptInterface(new PaFragment$JavaScriptInterface(this, (byte) 0), "android");
		webView.setWebViewClient(new PaFragment$PayWebViewClient(this));
		// WebChromeClient主要是辅助WebView处理Javascript的对话框、操作提示信息、打开窗口等，比如JS中的alert，confirm等
		webView.setWebChromeClient(new PaFragment$ProgressChromeClient(this));

		return rootView;
	}

	@Override
	public void onDestroy() {
		// 销毁Webview
		webView.onDestroy();
		// The static field is cleared only when it is the view inside this fragment's layout, so a
		// newer fragment's web view stays referenced.
		if (webView == rootView.findViewById(R.id.webview_pwx))
			webView = null;
		if (instance == this)
			instance = null;

		if (keyboardReceiver != null)
			getActivity().unregisterReceiver(keyboardReceiver);

		if (wxResultReceiver != null)
			getActivity().unregisterReceiver(wxResultReceiver);
		super.onDestroy();
	}

	@Override
	public void onDownloadRequested(String url, String suggestedFilename,
			String mimeType, String contentDescription, long contentLength) {
	}

	@Override
	public void onExternalPageRequest(String url) {
	}

	@Override
	public void onPageError(int errorCode, String description, String failingUrl) {
	}

	@Override
	public void onPageFinished(String url) {
	}

	@Override
	public void onPageStarted(String url, Bitmap favicon) {
	}

	@Override
	@SuppressLint("NewApi")
	public void onPause() {
		webView.onPause();
		super.onPause();
	}

	@Override
	@SuppressLint("NewApi")
	public void onResume() {
		super.onResume();
		webView.onResume();
	}

	/**
	 * Joins each name=value pair with & in list order, appends key= and the WeChat app key, passes
	 * the bytes to MD5.a and upper-cases the result; for [(appid,A),(noncestr,N)] and key K the
	 * input is appid=A&noncestr=N&key=K, so changing the pair order changes the signature.
	 */
	static String buildSign(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}

		sb.append("key=");
		sb.append(PWX.getWxAppKey());

		// md5加密

		String appSign = MD5.a(sb.toString().getBytes()).toUpperCase();
		return appSign;
	}

	// 本地生成随机串、时间戳和签名后发起微信支付
	static void sendWxPay(PaFragment fragment, String prepayId) {
		fragment.payReq = new PayReq();
		if (fragment.wxApi != null) {
			fragment.wxApi.registerApp(PWX.getWxAppId());
			IWXAPI api = fragment.wxApi;
			PayReq req = fragment.payReq;
			req.appId = PWX.getWxAppId();
			req.partnerId = PWX.getWxPartnerId();
			req.prepayId = prepayId;
			req.packageValue = "Sign=WXPay";
			// The nonce comes from a random integer from 0 to 9999, written in decimal and passed
			// to MD5.a.
			req.nonceStr = MD5.a(String.valueOf(
					new Random().nextInt(10000)).getBytes());
			// Seconds since the epoch: 1234567890123 ms becomes "1234567890".
			req.timeStamp = String.valueOf(System
					.currentTimeMillis() / 1000L);
			// Pairs are added in alphabetical order of their names, and buildSign keeps that
			// order.
			List<NameValuePair> signParams = new LinkedList<NameValuePair>();
			signParams.add(new BasicNameValuePair("appid", req.appId));
			signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
			signParams.add(new BasicNameValuePair("package", req.packageValue));
			signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
			signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
			signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

			req.sign = buildSign(signParams);
			api.sendReq(req);
		} else {
			VolleyLog.e("msgApi is null");
		}
	}

	// 使用页面传入的随机串、时间戳和签名发起微信支付
	static void sendSignedWxPay(PaFragment fragment, String prepayId,
			String nonceStr, String timeStamp, String paySign) {
		fragment.payReq = new PayReq();
		fragment.payReq.appId = PWX.getWxAppId();
		fragment.payReq.partnerId = PWX.getWxPartnerId();
		fragment.payReq.prepayId = prepayId;
		fragment.payReq.packageValue = "Sign=WXPay";
		fragment.payReq.nonceStr = nonceStr;
		fragment.payReq.timeStamp = timeStamp;
		fragment.payReq.sign = paySign;
		if (fragment.wxApi != null) {
			fragment.wxApi.registerApp(PWX.getWxAppId());
			// sendReq returns a boolean that is logged; only when it is true and a callback is
			// attached does the host get a TYPE_Show_Lock message.
			boolean result = fragment.wxApi.sendReq(fragment.payReq);
			Log.d("PWX", "result:" + result);
			if (fragment.callBack != null && result) {
				Bundle extra = new Bundle();
				extra.putInt("type", Common.TYPE_Show_Lock);
				fragment.callBack.handleMessage(extra);
			}
		} else {
			VolleyLog.e("msgApi is null");
		}
	}

	// 弹出密码键盘前调用，目前为空
	static void beforePwdKeyboard() {
	}

	/**
	 * Called by WXBroadcastReceiver with the broadcast's code, which is handed to a task run on
	 * the UI thread.
	 */
	static void notifyPayResult(PaFragment fragment, String code) {
		fragment.getActivity().runOnUiThread(new PaFragment$NotifyPayResultTask(fragment, code));
	}

}
