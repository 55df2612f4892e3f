/*
 * Encodes bytes as standard padded Base64 text without line breaks.
 */
package com.talvirio.trafficpolice.utils;

public class Base64Utils {

	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}
}
