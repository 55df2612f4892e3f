/*
 * Holds process-wide static fields (tag, data and four query strings, starting at -1, empty or
 * null) and two UI helpers: a short Toast, and hiding the soft keyboard for an Activity's window.
 */
package com.talvirio.trafficpolice.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class WicityApplication
{
	public static int tag = -1;

	public static String data = "";

	public static String IM_QUERY_CACHE = null,
			AM_QUERY_SLH = null,
			AM_QUERY_SFZ = null,
			AM_QUERY_CLH = null;

	public static void showToast(Context mContext, String txt)
	{
		Toast.makeText(mContext, txt, Toast.LENGTH_SHORT).show();
	}

	
	public static void KeyBoardCancle( Activity context){
		//隐藏键盘
		View view = context.getWindow().peekDecorView();
		// peekDecorView gives null before the window's decor exists, and then nothing is hidden.
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
}
