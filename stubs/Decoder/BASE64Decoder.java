/* A plain stand-in of Decoder.BASE64Decoder for this build: hands on to java.util.Base64. */
package Decoder;

import java.io.IOException;

public class BASE64Decoder {

	public byte[] decodeBuffer(String text) throws IOException {
		try {
			return java.util.Base64.getMimeDecoder().decode(text);
		} catch (IllegalArgumentException e) {
			throw new IOException(e);
		}
	}
}
