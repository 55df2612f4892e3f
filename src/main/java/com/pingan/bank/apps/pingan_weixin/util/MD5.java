/*
 * Hex-encodes an MD5 digest as two lowercase digits per byte, e.g. byte 0x0A becomes 0a, for 32
 * characters in all.
 */
package com.pingan.bank.apps.pingan_weixin.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要，结果为小写十六进制字符串
 */
public final class MD5 {

	private MD5() {
	}

	public static String a(byte[] data) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Returns "" if MD5 is unavailable.
			return "";
		}
	}
}
