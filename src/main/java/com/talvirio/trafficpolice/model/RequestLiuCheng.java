package com.talvirio.trafficpolice.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 用于提供界面之间流程销
 *
 */
public class RequestLiuCheng {
	public static final int REQUEST_CODE = 0x9999;
	public static final int  RESULT_CODE = 0x00010000;
	private static Context mContext;

	/**
	 * Only when both codes equal the constants does it cast context to Activity, set RESULT_CODE
	 * and finish it; otherwise nothing happens.
	 */
	public static void finithActivity(Context context,int requestCode ,int resultCode){
		// The context is held in this static field only for the duration of the call.
		mContext = context;
		if(REQUEST_CODE == requestCode && RESULT_CODE == resultCode){
			Intent intent = new Intent();
			
			((Activity)mContext).setResult(RESULT_CODE, intent);
			((Activity)mContext).finish();
		}
		mContext = null;
		
	}

}
