/* A plain stand-in of org.ksoap2 for this build: a small SOAP 1.1 client (ksoap2 is not served). */
package org.ksoap2;

import java.io.IOException;

/** A Fault that the server answered in place of the response. */
public class SoapFault extends IOException {

	public String faultcode;
	public String faultstring;

	public SoapFault(String faultcode, String faultstring) {
		super(faultstring);
		this.faultcode = faultcode;
		this.faultstring = faultstring;
	}
}
