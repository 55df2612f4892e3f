/* A plain stand-in of org.ksoap2 for this build: a small SOAP 1.1 client (ksoap2 is not served). */
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/** Posts the envelope to the service address over HTTP and reads the answer into it. */
public class HttpTransportSE {

	public boolean debug;
	public String requestDump;
	public String responseDump;
	private final String url;
	private final int timeout;
	private final Proxy proxy;

	public HttpTransportSE(String url) {
		this(url, 20000);
	}

	public HttpTransportSE(String url, int timeout) {
		this(null, url, timeout);
	}

	public HttpTransportSE(Proxy proxy, String url) {
		this(proxy, url, 20000);
	}

	public HttpTransportSE(Proxy proxy, String url, int timeout) {
		this.proxy = proxy;
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope)
			throws IOException, XmlPullParserException {
		String request = envelope.write();
		if (debug) {
			requestDump = request;
		}
		HttpURLConnection connection = (HttpURLConnection) (proxy == null
				? new URL(url).openConnection() : new URL(url).openConnection(proxy));
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		connection.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : "\"" + soapAction + "\"");
		OutputStream out = connection.getOutputStream();
		out.write(request.getBytes("UTF-8"));
		out.close();
		InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
		if (in == null) {
			throw new IOException("HTTP " + connection.getResponseCode());
		}
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		for (int n; (n = in.read(chunk)) > 0;) {
			buffer.write(chunk, 0, n);
		}
		in.close();
		String response = buffer.toString("UTF-8");
		if (debug) {
			responseDump = response;
		}
		try {
			// Unlike ksoap2, which reads the answer with an XmlPullParser and throws that parser's
			// own exceptions, this stub parses it as DOM and rewraps any failure as an
			// XmlPullParserException that keeps only the message.
			envelope.parse(response);
		} catch (Exception e) {
			throw new XmlPullParserException("not a SOAP answer: " + e.getMessage());
		}
	}
}
