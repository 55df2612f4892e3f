/*
 * Encodes bytes to Base64 with '=' padding and decodes them back, with byte arrays for both input
 * and output. encode packs each three bytes into a 24-bit int and emits four 6-bit table indices;
 * decode reverses this through DECODE_TABLE and counts trailing '=' to size its result. Both
 * return null for null input.
 */
package com.talvirio.trafficpolice.utils;

public final class Base64 {
	private static final byte[] ENCODE_TABLE;
	private static final byte[] DECODE_TABLE;
	
	static {
		// Indexed directly by the input byte, so decode accepts only bytes 0 to 127: a negative
		// byte throws ArrayIndexOutOfBoundsException, while unmapped characters such as '=' read
		// as 0.
		DECODE_TABLE = new byte[128];
		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;
		DECODE_TABLE['0'] = 52;
		DECODE_TABLE['1'] = 53;
		DECODE_TABLE['2'] = 54;
		DECODE_TABLE['3'] = 55;
		DECODE_TABLE['4'] = 56;
		DECODE_TABLE['5'] = 57;
		DECODE_TABLE['6'] = 58;
		DECODE_TABLE['7'] = 59;
		DECODE_TABLE['8'] = 60;
		DECODE_TABLE['9'] = 61;
		DECODE_TABLE['B'] = 1;
		DECODE_TABLE['C'] = 2;
		DECODE_TABLE['D'] = 3;
		DECODE_TABLE['E'] = 4;
		DECODE_TABLE['F'] = 5;
		DECODE_TABLE['G'] = 6;
		DECODE_TABLE['H'] = 7;
		DECODE_TABLE['I'] = 8;
		DECODE_TABLE['J'] = 9;
		DECODE_TABLE['K'] = 10;
		DECODE_TABLE['L'] = 11;
		DECODE_TABLE['M'] = 12;
		DECODE_TABLE['N'] = 13;
		DECODE_TABLE['O'] = 14;
		DECODE_TABLE['P'] = 15;
		DECODE_TABLE['Q'] = 16;
		DECODE_TABLE['R'] = 17;
		DECODE_TABLE['S'] = 18;
		DECODE_TABLE['T'] = 19;
		DECODE_TABLE['U'] = 20;
		DECODE_TABLE['V'] = 21;
		DECODE_TABLE['W'] = 22;
		DECODE_TABLE['X'] = 23;
		DECODE_TABLE['Y'] = 24;
		DECODE_TABLE['Z'] = 25;
		DECODE_TABLE['a'] = 26;
		DECODE_TABLE['b'] = 27;
		DECODE_TABLE['c'] = 28;
		DECODE_TABLE['d'] = 29;
		DECODE_TABLE['e'] = 30;
		DECODE_TABLE['f'] = 31;
		DECODE_TABLE['g'] = 32;
		DECODE_TABLE['h'] = 33;
		DECODE_TABLE['i'] = 34;
		DECODE_TABLE['j'] = 35;
		DECODE_TABLE['k'] = 36;
		DECODE_TABLE['l'] = 37;
		DECODE_TABLE['m'] = 38;
		DECODE_TABLE['n'] = 39;
		DECODE_TABLE['o'] = 40;
		DECODE_TABLE['p'] = 41;
		DECODE_TABLE['q'] = 42;
		DECODE_TABLE['r'] = 43;
		DECODE_TABLE['s'] = 44;
		DECODE_TABLE['t'] = 45;
		DECODE_TABLE['u'] = 46;
		DECODE_TABLE['v'] = 47;
		DECODE_TABLE['w'] = 48;
		DECODE_TABLE['x'] = 49;
		DECODE_TABLE['y'] = 50;
		DECODE_TABLE['z'] = 51;
		
		ENCODE_TABLE = new byte[64];
		// 填充ENCODE_TABLE.
		int i = 0;
		// This order gives each character its 6-bit value by position, so 'A' is 0 and '/' is 63.
		for (char c = 'A'; c <= 'Z'; c++)
			ENCODE_TABLE[i++] = (byte) c;
		for (char c = 'a'; c <= 'z'; c++)
			ENCODE_TABLE[i++] = (byte) c;
		for (char c = '0'; c <= '9'; c++)
			ENCODE_TABLE[i++] = (byte) c;
		ENCODE_TABLE[i++] = '+';
		ENCODE_TABLE[i++] = '/';
		// Sets every alphabet entry from its ENCODE_TABLE position, which also covers 'A', missing
		// from the list above.
		for (int j = 0; j < ENCODE_TABLE.length; j++)
			DECODE_TABLE[ENCODE_TABLE[j]] = (byte) j;
	}
	
	private Base64() {
		// utility class
	}
	
	/**
	 * 编码.
	 * 
	 * @param binaryData 二进制数据.
	 * @return 编码过的数据，如果数据为null，返回null.
	 */
	public static byte[] encode(byte[] binaryData) {
		if (binaryData == null)
			return null;
		
		// Four characters for each started group of three: 5 bytes give 4 for the full triplet
		// plus 4 for the two left over, so 8.
		int numberTriplets = binaryData.length / 3;
		int encodedLength = numberTriplets * 4;
		if (binaryData.length % 3 != 0)
			encodedLength += 4;
		byte[] encodedData = new byte[encodedLength];
		
		int encodedIndex = 0;
		int dataIndex = 0;
		int v;
		for (int i = 0; i < numberTriplets; i++) {
			v = (binaryData[dataIndex++] & 0xff) << 16;
			v |= (binaryData[dataIndex++] & 0xff) << 8;
			v |= binaryData[dataIndex++] & 0xff;
			encodedData[encodedIndex++] = ENCODE_TABLE[v >> 18 & 0x3f];
			encodedData[encodedIndex++] = ENCODE_TABLE[v >> 12 & 0x3f];
			encodedData[encodedIndex++] = ENCODE_TABLE[v >> 6 & 0x3f];
			encodedData[encodedIndex++] = ENCODE_TABLE[v & 0x3f];
		}
		
		// collect the remaining 1 or 2 bytes
		v = 0;
		// When the length is a multiple of 3 this loop does not run and the switch below writes
		// nothing.
		for (; dataIndex < binaryData.length; dataIndex++) {
			v <<= 8;
			v |= binaryData[dataIndex] & 0xff;
		}
		
		// pad the last group with '='
		switch (binaryData.length % 3) {
			case 1: // one byte left: two characters and two '='
				// Example: the single byte 0xFF becomes 0xFF0000, whose top two 6-bit groups are
				// 63 and 48, giving "/w==".
				v = v << 8 << 8;
				encodedData[encodedIndex++] = ENCODE_TABLE[v >> 18 & 0x3f];
				encodedData[encodedIndex++] = ENCODE_TABLE[v >> 12 & 0x3f];
				encodedData[encodedIndex++] = (byte) '=';
				encodedData[encodedIndex++] = (byte) '=';
				break;
			case 2: // two bytes left: three characters and one '='
				v <<= 8;
				encodedData[encodedIndex++] = ENCODE_TABLE[v >> 18 & 0x3f];
				encodedData[encodedIndex++] = ENCODE_TABLE[v >> 12 & 0x3f];
				encodedData[encodedIndex++] = ENCODE_TABLE[v >> 6 & 0x3f];
				encodedData[encodedIndex++] = (byte) '=';
				break;
		}
		
		return encodedData;
	}
	
	/**
	 * 解码.
	 * 
	 * @param encodedData 编码过的数据.
	 * @return 二进制数据，如果给定参数为null则返回null.
	 * @throws IllegalArgumentException 如果给定的编码数据不完整.
	 */
	public static byte[] decode(byte[] encodedData) {
		if (encodedData == null)
			return null;
		
		if (encodedData.length == 0)
			return new byte[0];
		
		// Only whole groups of four are accepted, so padding must be present: "/w" without its
		// "==" throws.
		if (encodedData.length % 4 != 0)
			throw new IllegalArgumentException("数据不完整，长度为：" + encodedData.length);
		
		int numberQuadruple = encodedData.length / 4;
		int actualLength = encodedData.length;
		// For "/w==" the scan stops at 'w', leaving actualLength at 2.
		for (int i = encodedData.length; i != 0; --i) {
			if (encodedData[i - 1] != '=')
				break;
			
			actualLength = i - 1;
		}
		
		// data consisting only of '='
		if (actualLength == 0)
			return new byte[0];
		
		// actualLength - numberQuadruple is 3 bytes per group minus one per '=': for "/w==" that
		// is 2 - 1 = 1.
		byte[] decodedData = new byte[actualLength - numberQuadruple];
		int decodedDataIndex = 0, encodedDataIndex = 0;
		int v = 0;
		// Stops before the last group, which may hold padding and is decoded separately below.
		for (int i = 0; encodedDataIndex + 4 < encodedData.length; i++) {
			v = (((DECODE_TABLE[encodedData[encodedDataIndex++]] << 6) + DECODE_TABLE[encodedData[encodedDataIndex++]] << 6) +
					DECODE_TABLE[encodedData[encodedDataIndex++]] << 6) + DECODE_TABLE[encodedData[encodedDataIndex++]];
			decodedData[decodedDataIndex++] = (byte) (v >> 16 & 0xff);
			decodedData[decodedDataIndex++] = (byte) (v >> 8 & 0xff);
			decodedData[decodedDataIndex++] = (byte) (v & 0xff);
		}
		v = 0;
		int n = 0;
		// Exactly the last four characters remain, '=' included and worth 0, so for "/w==" v
		// becomes 0xFF0000.
		for (; encodedDataIndex < encodedData.length; encodedDataIndex++, n++)
			v = (v << 6) + DECODE_TABLE[encodedData[encodedDataIndex]];
		
		while (n < 4) {
			v <<= 6;
			n++;
		}
		
		decodedData[decodedDataIndex++] = (byte) (v >> 16 & 0xff);
		// The second and third bytes are written only where their characters are not '=', so
		// "/w==" yields just 0xFF.
		if (encodedData[encodedDataIndex - 2] != '=')
			decodedData[decodedDataIndex++] = (byte) (v >> 8 & 0xff);
		if (encodedData[encodedDataIndex - 1] != '=')
			decodedData[decodedDataIndex++] = (byte) (v & 0xff);
		
		return decodedData;
	}
	
}
