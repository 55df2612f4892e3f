/*
 * Delegates to ACCEPT_ORIGINAL_SERVER, which accepts a cookie only when its domain matches the
 * URI's host.
 */
package com.pingan.bank.libs.pavolley.toolbox;

import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;

/**
 * 只接受来自原服务器的Cookie
 */
public class PACookiePolicy implements CookiePolicy {

	@Override
	public boolean shouldAccept(URI uri, HttpCookie cookie) {
		return CookiePolicy.ACCEPT_ORIGINAL_SERVER.shouldAccept(uri, cookie);
	}
}
