/*
 * URL-encodes a value as UTF-8. Null becomes the empty string, and if encoding fails the value
 * comes back unchanged.
 */
package com.talvirio.trafficpolice.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** A request parameter, URL-encoded in UTF-8. */
public class ParamEncoder {

	public static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
}
