/* A plain stand-in of org.ksoap2 for this build: a small SOAP 1.1 client (ksoap2 is not served). */
package org.ksoap2;

/** The envelope versions; both are written as SOAP 1.1 here. */
public class SoapEnvelope {

	public static final int VER10 = 100;
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyIn;
	public Object bodyOut;
	public final int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
