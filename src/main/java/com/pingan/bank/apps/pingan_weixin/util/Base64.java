/*
 * MIME decoder: after trimming, it ignores line breaks and other characters outside the alphabet.
 */
package com.pingan.bank.apps.pingan_weixin.util;

/**
 * Base64解码
 */
public final class Base64 {

	private Base64() {
	}

	public static byte[] decode(String text) {
		return java.util.Base64.getMimeDecoder().decode(text.trim());
	}
}
