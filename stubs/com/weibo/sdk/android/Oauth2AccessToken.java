package com.weibo.sdk.android;

/**
 * A plain stand-in of the microblog SDK's access token for this build: it keeps the token text and
 * its expiry time that the app reads from its own preferences. No sign-in happens here.
 */
public class Oauth2AccessToken {

	private String token = "";
	private long expiresTime = -1;

	/** Sets the token text. */
	public void setToken(String token) {
		this.token = token;
	}

	/** Sets the expiry time in milliseconds. */
	public void setExpiresTime(long expiresTime) {
		this.expiresTime = expiresTime;
	}
}
