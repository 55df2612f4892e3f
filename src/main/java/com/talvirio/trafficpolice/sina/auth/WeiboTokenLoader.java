package com.talvirio.trafficpolice.sina.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.a_2;

public class WeiboTokenLoader {
	public static a_2 loadWeiboToken(Context context)
	{
		a_2 mWeiboToken = new a_2();
		
		SharedPreferences sharedPref = context.getSharedPreferences("trafficpolice_sina_weibo", Context.MODE_APPEND); 
		mWeiboToken.c(sharedPref.getString("token", "YOUR_WEIBO_ACCESS_TOKEN"));
		mWeiboToken.a(sharedPref.getLong("expiresTime", -1));
		
		return mWeiboToken;
	}
}
