/*
 * Logs each map entry as key=value at debug level under tag PWX; a null map logs nothing.
 */
package com.pingan.bank.apps.pingan_weixin.util;

import android.util.Log;

import java.util.Map;

/**
 * 调试日志
 */
public final class LogTool {

	private LogTool() {
	}

	public static void logMap(Map<String, String> map) {
		if (map == null) {
			return;
		}
		for (Map.Entry<String, String> entry : map.entrySet()) {
			Log.d("PWX", entry.getKey() + "=" + entry.getValue());
		}
	}
}
