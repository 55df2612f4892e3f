/*
 * First payment step: on creation, it turns the merchant's parameters into an encoded query
 * string. It sends that string to the host activity as a TYPE_PA_WEB message under the key
 * PostData. The back key cancels the whole flow.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.pingan.bank.apps.pingan_weixin.CallBack;
import com.pingan.bank.apps.pingan_weixin.Common;
import com.pingan.bank.apps.pingan_weixin.model.SerializableData;

import java.util.Map;

/**
 * 支付初始化：把商户参数组成提交数据，交给宿主打开支付网页（TYPE_PA_WEB）
 */
public class PaPreFragment extends BaseFragment {

	public static PaPreFragment newInstance(Bundle arguments) {
		PaPreFragment fragment = new PaPreFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		// The host activity must implement CallBack, or this cast throws ClassCastException.
		callBack = (CallBack) activity;
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		// A missing data entry still sends the message, just without parameters.
		SerializableData data = (SerializableData) arguments.getSerializable("data");
		Uri.Builder post = new Uri.Builder();
		if (data != null) {
			if (data.getMapData() != null) {
				for (Map.Entry<String, String> entry : data.getMapData().entrySet()) {
					// Order follows the HashMap iteration, and values are percent-encoded, e.g.
					// {a=1, b=x y} may become a=1&b=x%20y.
					post.appendQueryParameter(entry.getKey(), entry.getValue());
				}
			}
			// The package name, key and signature always follow the merchant entries.
			post.appendQueryParameter("packagename", data.getSource());
			post.appendQueryParameter("appkey", data.getAppKey());
			post.appendQueryParameter("appsign", data.getAppSign());
		}
		Bundle web = new Bundle();
		web.putInt(Common.TYPE, Common.TYPE_PA_WEB);
		web.putString("PostData", post.build().getEncodedQuery());
		callBack.handleMessage(web);
	}

	@Override
	protected void goBack() {
		getActivity().setResult(Common.Result_Cancel);
		getActivity().finish();
	}
}
