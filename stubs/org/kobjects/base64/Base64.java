/* A plain stand-in of org.kobjects.base64 for this build: hands on to java.util.Base64. */
package org.kobjects.base64;

public class Base64 {

	public static byte[] decode(String text) {
		return java.util.Base64.getMimeDecoder().decode(text);
	}

	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}
}
