/*
 * Builds the login credentials sent with service calls. create fills an instance from AppConfig
 * with a yyyyMMddHHmmss timestamp and an upper-case MD5 signature. The KvmSerializable methods
 * then expose the four fields to ksoap2 by index, in the fixed order opCode, opPass, signature,
 * timeStamp. toJson builds the same four keys on its own as a JSONObject, using values set inside
 * that method and a signature produced by SignatureUtil.sign. md5, toHex and byteToHex form the
 * digest path: each digest byte becomes two lowercase hex digits, and md5 then upper-cases the
 * whole string.
 */
package com.talvirio.android.hightway.model;

import com.talvirio.android.hightway.config.AppConfig;
import com.talvirio.trafficpolice.utils.SignatureUtil;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * 鉴权信息
 */

public class AuthRequest implements KvmSerializable {

	public String opCode;
	public String opPass;
	public String signature;
	public String timeStamp;

	public static AuthRequest create() {
		String appName = AppConfig.appName;
		String appSecret = AppConfig.appSecret;
		String apiKey = AppConfig.apiKey;
		
		// Each call builds a fresh instance, so the timestamp and signature are fixed at the
		// moment of creation.
		AuthRequest res = new AuthRequest();
		res.opCode = appName;
		res.opPass = appSecret;
		long now = System.currentTimeMillis();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		res.timeStamp = sdf.format(new Date(now));
		// The signature input is the plain concatenation in exactly this order, with no
		// separators, so changing the order or the timestamp pattern changes the digest; if md5
		// fails, signature stays null.
		res.signature = md5(appName + appSecret + res.timeStamp + apiKey);
		System.out.println("<opCode>" + appName + "</opCode>\n"
				+ "<timestamp>" + res.timeStamp + "</timestamp>");
		return res;
	}

	private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * Returns null when origin is null or the digest throws; otherwise returns a 32-character
	 * upper-case hex string, since MD5 yields 16 bytes and each byte becomes two digits. Bytes
	 * come from getBytes with the platform default charset, so non-ASCII input can digest
	 * differently under another charset.
	 */
	public static String md5(String origin) {
		String resultString = null;
		try {
			if (origin != null) {
				MessageDigest md = MessageDigest.getInstance("MD5");
				resultString = toHex(md.digest(origin.getBytes()));
				resultString = resultString.toUpperCase();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return resultString;
	}

	private static String toHex(byte[] bytes) {
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < bytes.length; i++)
			sb.append(byteToHex(bytes[i]));

		return sb.toString();
	}

	/**
	 * Shifts a negative byte into 0..255 before splitting it into high and low digits. For b = -1,
	 * ret becomes 255 and m = n = 15, giving "ff"; for b = 10 it gives "0a". Every byte therefore
	 * yields exactly two digits.
	 */
	private static String byteToHex(byte b) {
		int ret = b;

		if (ret < 0)
			ret += 256;

		int m = ret / 16;
		int n = ret % 16;

		return HEX_DIGITS[m] + HEX_DIGITS[n];
	}

	/**
	 * 转换成JSON对象
	 * 
	 * @return JSONObject
	 */
	public static JSONObject toJson() {
		String appName = "ANDROID";
		String appSecret = "YOUR_OP_PASS";
		String apiKey = "YOUR_API_KEY";

		long now = System.currentTimeMillis();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String timeStamp = sdf.format(new Date(now));
		// Holds the unsigned concatenation in the same order as create uses; the signing step is
		// left to SignatureUtil.sign below.
		String signature = appName + appSecret + timeStamp + apiKey;

		JSONObject obj = null;
		try {
			obj = new JSONObject();
			obj.put("opCode", appName);
			obj.put("opPass", appSecret);
			obj.put("signature", SignatureUtil.sign(signature));
			obj.put("timeStamp", timeStamp);
		} catch (JSONException e) {
			// A failed put yields null rather than a partial object, so callers must check for
			// null.
			obj = null;
		}
		return obj;
	}

	/**
	 * The index order must match getPropertyInfo and setProperty; an index outside 0..3 returns
	 * null.
	 */
	@Override
	public Object getProperty(int index) {
		Object object = null;
		switch (index) {
		case 0:
			object = opCode;
			break;
		case 1:
			object = opPass;
			break;
		case 2:
			object = signature;
			break;
		case 3:
			object = timeStamp;
			break;
		default:
			break;
		}
		return object;
	}

	/**
	 * Must equal the number of cases handled in the three index switches.
	 */
	@Override
	public int getPropertyCount() {
		return 4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "opCode";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			info.name = "opPass";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 2:
			info.name = "signature";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 3:
			info.name = "timeStamp";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		default:
			break;
		}
	}

	/**
	 * Calls toString on the value, so a null arg1 throws NullPointerException; indexes outside
	 * 0..3 are ignored.
	 */
	@Override
	public void setProperty(int index, Object arg1) {
		switch (index) {
		case 0:
			this.opCode = arg1.toString();
			break;
		case 1:
			this.opPass = arg1.toString();
			break;
		case 2:
			this.signature = arg1.toString();
			break;
		case 3:
			this.timeStamp = arg1.toString();
			break;
		default:
			break;
		}
	}
}
