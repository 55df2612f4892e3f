package com.talvirio.trafficpolice.utils;

/** The SOAP call of {@link UtilWebservice#getResponse}, under the names the freeway screens use. */
public class SoapRequest {

	public static Object execute(String nameSpace, String url, String methodName, Object... params) {
		return UtilWebservice.getResponse(nameSpace, url, methodName, params);
	}

	public static Object call(String nameSpace, String url, String methodName, Object... params) {
		return UtilWebservice.getResponse(nameSpace, url, methodName, params);
	}
}
