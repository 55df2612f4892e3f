/*
 * Encrypts strings with DES in ECB mode with PKCS5 padding, Base64-encodes the ciphertext and then
 * writes each Base64 character as hex digits; decryption undoes those steps in reverse order. The
 * one-argument forms pass a fixed key string to the two-argument forms. A null input returns null,
 * an empty input returns an empty string, and an exception caught during the cipher steps is
 * printed and leaves the result null.
 */
package com.talvirio.trafficpolice.utils.crypto;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher
{

	public static String decrypt(String source)
	{
		return decrypt(source, "DES_KEY_PLACEHOLDER");
	}

	public static String encrypt(String source)
	{
		return encrypt(source, "DES_KEY_PLACEHOLDER");
	}

	public static String encrypt(String source, String keystring)
	{
		String d = null;
		if (source != null)
		{
			if (source.equals(""))
			{
				d = "";
			} else
			{
				// Only the first 8 bytes of the key string's default-charset bytes form the key.
				// Here the key is built outside the try, so a key shorter than 8 bytes throws to
				// the caller instead of giving null.
				SecretKeySpec key = new SecretKeySpec(keystring.getBytes(), 0, 8, "DES");
				Cipher cipher;
				try
				{
					cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
					// Mode 1 is Cipher.ENCRYPT_MODE; mode 2 in decrypt is Cipher.DECRYPT_MODE.
					cipher.init(1, key);
					byte data[] = cipher.doFinal(source.getBytes("UTF-8"));
					d = new BASE64Encoder().encode(data);
					// Every Base64 character is at least 0x2B, so toHex turns each one into
					// exactly two hex digits, for example 'A' (65) becomes "41".
					d = toHex(d);
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return d;
	}

	public static String decrypt(String source, String keystring)
	{
		String d = null;
		if (source != null)
		{
			if (source.equals(""))
			{
				d = "";
			} else
			{
				try
				{
					// fromHex must run before Base64 decoding, because the stored text is hex of
					// the Base64 text. A non-hex pair ends up in the catch and yields null.
					String data = fromHex(source);
					byte buf[] = (new BASE64Decoder()).decodeBuffer(data);
					SecretKeySpec key = new SecretKeySpec(keystring.getBytes(), 0, 8, "DES");
					Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
					cipher.init(2, key);
					byte unCiphertext[] = cipher.doFinal(buf);
					d = new String(unCiphertext, "UTF-8");
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return d;
	}

	// 将每个字符转为十六进制，跳过换行符
	private static String toHex(String s)
	{
		StringBuffer hex = new StringBuffer();
		for (int i = 0; i < s.length(); i++)
		{
			char a = s.charAt(i);
			if (a == '\n')
				continue;
			if (a == '\r')
			{
				continue;
			}
			// Integer.toHexString writes no leading zero, so a character below 0x10 would give a
			// single digit and shift every later pair in fromHex.
			hex.append(Integer.toHexString(a));
		}

		return hex.toString();
	}

	// 每两位十六进制还原为一个字节
	private static String fromHex(String s)
	{
		int result = 0;
		// An odd-length input drops its last digit, for example "414" gives a single byte.
		byte bytess[] = new byte[s.length() / 2];
		int j = bytess.length;
		for (int i = 0; i < j; i++)
		{
			try
			{
				int begin = i * 2;
				int last = i * 2 + 2;
				String temp = s.substring(begin, last);
				result = Integer.parseInt(temp, 16);
				bytess[i] = (byte) (0xff & result);
			} catch (Exception e)
			{
				throw new IllegalArgumentException(e);
			}
		}

		try
		{
			s = new String(bytess, "utf-8");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return s;
	}
}
