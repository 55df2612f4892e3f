package com.weibo.sdk.android;

/**
 * A plain stand-in of the microblog SDK's entry point for this build: it keeps the app key and the
 * sign-in redirect address that the app hands it. Sign-in is a service that is not rebuilt here.
 */
public class Weibo {

	private static Weibo instance;

	private final String appKey;
	private final String redirectUrl;

	private Weibo(String appKey, String redirectUrl) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
	}

	/** The one instance, made with the app key and the redirect address. */
	public static synchronized Weibo getInstance(String appKey, String redirectUrl) {
		if (instance == null) {
			instance = new Weibo(appKey, redirectUrl);
		}
		return instance;
	}
}
