/*
 * Network-availability check and one shared Toast. CheckNetworkState returns true when the network
 * is unusable: there is no active NetworkInfo, or it reports itself unavailable. showToast reuses
 * a single static Toast and replaces its text.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class Utility {
	/**
	 * Created with the first caller's context and held in a static field afterwards.
	 */
	private static Toast toast = null;

	/**
	 * 检查网络状态
	 * 
	 * @param context
	 *            上下文
	 * @return true 网络不可用 false 网络可用
	 */
	public static boolean CheckNetworkState(Context context) {
		boolean flag = false;
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager.getActiveNetworkInfo() == null) {
			flag = true;
		} else {
			// 获取NetworkInfo对象
			NetworkInfo networkInfo = manager.getActiveNetworkInfo();
			// 判断NetworkInfo对象能否连接
			if (!networkInfo.isAvailable()) {
				flag = true;
			} else {
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * 弹出Toast消息
	 * 
	 * @param msg
	 */
	public static void showToast(Context context, String msg) {
		if (toast == null) {
			toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		} else {
			toast.setText(msg);
		}
		toast.show();
	}

}
