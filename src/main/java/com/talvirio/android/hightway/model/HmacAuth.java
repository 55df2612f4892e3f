/*
 * Produces a time-bound access token as a JSONObject. createAuth keys an HmacSHA256 Mac with a
 * fixed secret and signs the current time in seconds followed by the public key. It then stores
 * the hex form of the MAC beside the timestamp and the public key, with toHex rendering each byte
 * as two lowercase hex digits.
 */
package com.talvirio.android.hightway.model;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class HmacAuth {
	
	private static final String toHex(byte[] input) {
		StringBuffer output = new StringBuffer(input.length * 2); // 16进制的长度是输入字节数组长度2倍。
		for (int i = 0; i < input.length; i++) {
			// Masking with 0xFF turns a negative byte into 0..255, and the zero pad keeps
			// single-digit values two wide: 0x0a becomes "0a", and a 32-byte HMAC becomes 64
			// characters.
			int current = input[i] & 0xFF;
			if (current < 16)
				output.append("0");
			output.append(Long.toString(current, 16));
		}
		return output.toString();
	}

	public static JSONObject  createAuth() throws InvalidKeyException,
			NoSuchAlgorithmException {

		String password = "YOUR_HMAC_SECRET";
		String publickey = "YOUR_PUBLIC_KEY";

		Mac mac = Mac.getInstance("HmacSHA256");
		SecretKeySpec secret = new SecretKeySpec(password.getBytes(),
				"HmacSHA256");

		mac.init(secret);
		long time = System.currentTimeMillis();
		String timestamp = String.valueOf(time);
		// Keeps the first 10 digits of the millisecond count, which equals whole seconds as long
		// as that count has 13 digits.
		timestamp = timestamp.substring(0, 10);

		StringBuffer sb = new StringBuffer();
		sb.append(timestamp);
		sb.append(publickey);
		byte[] byteHMAC = mac.doFinal(sb.toString().getBytes());

		sb = new StringBuffer();
		sb.append(toHex(byteHMAC));

		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("timestamp", timestamp);
			jsonObject.put("publickey", publickey);
			jsonObject.put("accesstoken", sb.toString());
		} catch (JSONException e) {
			// A failed put returns null instead of a partial object.
			jsonObject = null;
		}
		return jsonObject;
	}
}
