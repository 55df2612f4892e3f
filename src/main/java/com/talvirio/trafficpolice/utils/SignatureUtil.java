/*
 * Signs a request body by Base64-encoding it, appending a fixed suffix and Base64-encoding the
 * result again.
 */
package com.talvirio.trafficpolice.utils;

import Decoder.BASE64Encoder;

public class SignatureUtil {
	
	/**
	 * BASE64编码
	 */
	private static String encodeBase64(byte[] bytes){
		// Null bytes give null, not an empty string.
		String s = null;
		if (bytes != null) {
			BASE64Encoder base64en = new BASE64Encoder();
			s = base64en.encode(bytes);
		}
		return s;
	}
	
	private static String encodeStringBase64(String str){
		// getBytes uses the platform default charset.
		return encodeBase64(str.getBytes());
	}

	public static String sign(String body) {
		String base64Body = encodeStringBase64(body);
		String s =base64Body + "YOUR_SIGN_SALT";
		String sBase64 = encodeStringBase64(s);
		return sBase64;
	}

}
