/*
 * Tells whether a package is installed by asking PackageManager for its PackageInfo: success gives
 * true, and NameNotFoundException is swallowed, leaving false.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 系统相关的方法
 * 
 */
public class SystemUtil {

	/**
	 * 判断指定包名的app是否已经安装
	 * 
	 * @param context
	 * @param pageName
	 * @return
	 */
	public static boolean appIsInstalled(Context context, String pageName) {
		boolean isInstalled = false;
		try {
			context.getPackageManager().getPackageInfo(pageName, 0);
			isInstalled = true;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return isInstalled;
	}
}
