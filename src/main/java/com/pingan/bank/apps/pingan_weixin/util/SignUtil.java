/*
 * Returns the lowercase hex MD5 of a package's first signing certificate. getAppSign and a are
 * aliases of getSignature. An unknown package, or one with no signatures, gives an empty string.
 */
package com.pingan.bank.apps.pingan_weixin.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * 应用签名：包的首个签名证书的MD5，十六进制
 */
public final class SignUtil {

	private SignUtil() {
	}

	/**
	 * GET_SIGNATURES is deprecated in newer API levels, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	public static String getSignature(Context context, String packageName) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName,
					PackageManager.GET_SIGNATURES);
			Signature[] signatures = info.signatures;
			if (signatures == null || signatures.length == 0) {
				return "";
			}
			return MD5.a(signatures[0].toByteArray());
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getAppSign(Context context, String packageName) {
		return getSignature(context, packageName);
	}

	public static String a(Context context, String packageName) {
		return getSignature(context, packageName);
	}
}
