/*
 * Reads a whole stream into memory, closes it and returns its MD5 hex string via MD5.a. A read
 * error gives an empty string.
 */
package com.pingan.bank.apps.pingan_weixin.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 流内容的MD5
 */
public final class MD5Util {

	private MD5Util() {
	}

	public static String getMD5(InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		try {
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
		} catch (IOException e) {
			return "";
		}
		return MD5.a(out.toByteArray());
	}
}
