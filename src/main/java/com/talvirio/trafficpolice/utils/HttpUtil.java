package com.talvirio.trafficpolice.utils;

import org.ksoap2.transport.HttpTransportSE;

public class HttpUtil {

	/** The SOAP transport to a service address, with a 30 second timeout. */
	public static HttpTransportSE getHttpTransportSE(String url) {
		return new HttpTransportSE(url, 30 * 1000);
	}
}
