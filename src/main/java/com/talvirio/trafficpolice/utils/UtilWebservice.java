/*
 * Makes a SOAP 1.1 call with ksoap2 and returns the parsed response or null. getResponse names the
 * arguments by position, posts the envelope over HTTP with a timeout, then reads
 * envelope.getResponse(). Failures in either step are logged and swallowed, so a caller sees only
 * null.
 */
package com.talvirio.trafficpolice.utils;

import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class UtilWebservice {
	private static final String LOG_TAG = "UtilWebservice";

	public static Object getResponse(String nameSpace, String url,
			String methodName, Object... params) {
		Object ret_obj = null;
		SoapObject request = new SoapObject(nameSpace, methodName);
		int len = 0;
		// Arguments become properties arg0, arg1, … in order; for example, ("a", 5) gives arg0="a"
		// and arg1=5.
		for (Object param : params) {
			request.addProperty("arg" + len, param);
			len++;
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.bodyOut = request;
		// 设置是否调用的是.Net开发的WebService
		envelope.dotNet = false;
		envelope.setOutputSoapObject(request);
		// Timeout in milliseconds: 30 × 1000 = 30000, thirty seconds.
		HttpTransportSE transport = new HttpTransportSE(url, 30 * 1000);
		transport.debug = true;
		try {
			// A null SOAPAction is sent.
			transport.call(null, envelope);
		} catch (SocketTimeoutException e) {
			Log.e(LOG_TAG,
					"SoapSerializationEnvelope call() method throws SocketTimeoutException");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e(LOG_TAG,
					"SoapSerializationEnvelope call() method throws IOException");
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			Log.e(LOG_TAG,
					"SoapSerializationEnvelope call() method throws XmlPullParserException");
			e.printStackTrace();
		} catch (NullPointerException e) {
			Log.e(LOG_TAG,
					"SoapSerializationEnvelope call() method throws NullPointerException");
		} catch (Exception e) {
			Log.e(LOG_TAG, "SoapSerializationEnvelope call() method throws "
					+ e.getMessage());
		}

		// Runs even when the call failed. If getResponse throws, whether while logging or on
		// assignment, ret_obj stays null.
		try {
			Log.e("envelope", envelope.getResponse().toString());
			ret_obj = envelope.getResponse();
		} catch (SoapFault e) {
			Log.e(LOG_TAG,
					"SoapSerializationEnvelope call() getResponse() throws SoapFault");
			e.printStackTrace();
		} catch (NullPointerException e) {
			Log.e(LOG_TAG,
					"SoapSerializationEnvelope call() method throws NullPointerException");
			e.printStackTrace();
		} catch (Exception e) {
			Log.e(LOG_TAG, "SoapSerializationEnvelope call() method throws "
					+ e.getMessage());
		}
		return ret_obj;
	}
}
