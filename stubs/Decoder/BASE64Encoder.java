/* A plain stand-in of Decoder.BASE64Encoder for this build: hands on to java.util.Base64. */
package Decoder;

public class BASE64Encoder {

	public String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}
}
