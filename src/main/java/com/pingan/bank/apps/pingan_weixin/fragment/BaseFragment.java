/*
 * Payment fragment base whose back key routes through handleBack to the subclass's goBack.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;

import com.pingan.bank.apps.pingan_weixin.CallBack;

/**
 * 支付页面的Fragment基类：持有宿主回调与根视图，返回键交给goBack处理
 */
public abstract class BaseFragment extends Fragment {

	protected CallBack callBack;
	protected View rootView;
	Dialog dialog;

	protected abstract void goBack();

	public void onBackPressed() {
		handleBack();
	}

	/**
	 * Final and package-private so tasks in this package reuse the same back path.
	 */
	final void handleBack() {
		goBack();
	}
}
