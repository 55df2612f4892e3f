/*
 * Sends one SOAP 1.1 request to the given URL and returns what the envelope holds as its response,
 * or null. Every transport, parse or fault exception is logged instead of thrown, so callers see
 * failure only as a null result.
 */
package com.talvirio.android.hightway.util;

import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 调用WebService的客户端
 */
public class WebServiceClient {

	public static Object callWebService(String namespace,String url,String methodName,Object...param) {
		Object response = null;
		SoapObject request = new SoapObject(namespace, methodName);
		// Arguments are named by position, so callWebService(ns, url, "m", a, b) sends arg0=a and
		// arg1=b. Reordering param changes which server parameter gets each value.
		int j = 0;
		for(Object o:param){
			request.addProperty("arg"+j, o);
			j++;
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = request;
		envelope.dotNet = false;
		envelope.setOutputSoapObject(request);

		// The timeout is 30 * 1000 = 30000 milliseconds.
		HttpTransportSE transport = new HttpTransportSE(url, 30 * 1000);
		transport.debug = true;
		try {
			// Passes a null SOAP action, so the request relies on the body element named
			// methodName.
			transport.call(null, envelope);
		} catch (SocketTimeoutException e) {
			Log.e("UtilWebservice","SoapSerializationEnvelope call() method throws SocketTimeoutException");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("UtilWebservice","SoapSerializationEnvelope call() method throws IOException");
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			Log.e("UtilWebservice","SoapSerializationEnvelope call() method throws XmlPullParserException");
			e.printStackTrace();
		}catch (NullPointerException e) {
			Log.e("UtilWebservice","SoapSerializationEnvelope call() method throws NullPointerException");
		}catch(Exception e){
			Log.e("UtilWebservice","SoapSerializationEnvelope call() method throws " +e.getMessage());
		}
		// Runs even after the call above failed. If getResponse() yields null, the toString() in
		// the log throws NullPointerException, which is caught below, so response stays null and
		// null is returned.
		try {
			Log.e("envelope", envelope.getResponse().toString());
			response = envelope.getResponse();
		} catch (SoapFault e) {
			Log.e("UtilWebservice","SoapSerializationEnvelope call() getResponse() throws SoapFault");
			e.printStackTrace();
		}catch (NullPointerException e) {
			Log.e("UtilWebservice","SoapSerializationEnvelope call() method throws NullPointerException");
			e.printStackTrace();
		}catch(Exception e){
			Log.e("UtilWebservice","SoapSerializationEnvelope call() method throws " +e.getMessage());
		}
		return response;
	}
}
