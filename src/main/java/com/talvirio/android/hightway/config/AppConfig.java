package com.talvirio.android.hightway.config;

import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * The freeway module's settings: its account on the freeway services (app name, secret and key,
 * signed into each request), the module and category codes of its user-action events, the
 * environment (2 is the release one, which checks for updates) and the address of its HTTP server.
 * The freeway home screens set them as they open; these are the values they set.
 */
public class AppConfig {

	public static String appName = "b2b2c";
	public static String appSecret = "YOUR_APP_SECRET";
	public static String apiKey = "YOUR_API_KEY";
	public static String moduleId = "85";
	public static String categoryCode = "";
	public static int environment = 2;
	public static String serverUrl = ServerSetting.address("http://service10.vendor.example");
}
