package com.talvirio.android.hightway.config;

import android.content.Context;
import android.util.Log;

import com.chinaMobile.MobileAgent;

/**
 * Reports a user action of the freeway module: the event "UserAction@@" + module id + category
 * code + "01" + the action's code, as the module's screens report theirs.
 */
public class ActionTracker {

	public static void reportAction(Context context, String actionCode) {
		String code = AppConfig.moduleId + AppConfig.categoryCode + "01" + actionCode;
		MobileAgent.onEventRT(context, "", "UserAction@@" + code);
		Log.i("MobileAgent", code);
	}
}
