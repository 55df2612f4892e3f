/*
 * Rebuilds a Weibo access token from values saved in the app's shared preferences, returning a new
 * token object on every call.
 */
package com.talvirio.trafficpolice.sina.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.Oauth2AccessToken;

public class WeiboTokenLoader {
	public static Oauth2AccessToken loadWeiboToken(Context context)
	{
		Oauth2AccessToken mWeiboToken = new Oauth2AccessToken();
		
		SharedPreferences sharedPref = context.getSharedPreferences("trafficpolice_sina_weibo", Context.MODE_APPEND); 
		mWeiboToken.setToken(sharedPref.getString("token", "YOUR_WEIBO_ACCESS_TOKEN"));
		// If nothing was saved, the token falls back to the default string above and the expiry to
		// -1.
		mWeiboToken.setExpiresTime(sharedPref.getLong("expiresTime", -1));
		
		return mWeiboToken;
	}
}
