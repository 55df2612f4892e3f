/*
 * Network helpers: a blocking HTTP GET that returns the response body as text, and a factory for
 * ksoap2 HttpTransportSE objects that route through the system's default proxy when one is set.
 * Neither keeps state between calls. Each GET builds and shuts down its own client.
 */
package com.talvirio.trafficpolice.utils;

import android.net.Proxy;
import android.util.Log;

import java.net.InetSocketAddress;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.ksoap2.transport.HttpTransportSE;

/**
* 网络工具类
*/
public class NetUtils {
	private static final String TAG = NetUtils.class.getSimpleName();

	/**
	 * Get数据接口
	 */
	public static String httpGet(String url) {
		Log.i(TAG, url);
		// Returned unchanged when the request or body read throws, so "-1" signals failure; any
		// HTTP status, error codes included, yields its body.
		String httpcode = "-1";
		HttpGet httpRequest = new HttpGet(url);
		HttpClient httpClient = new DefaultHttpClient();
		try {
			// 8000 ms for both connecting and waiting on socket reads.
			httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 8000);
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 8000);
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			httpcode = EntityUtils.toString(httpResponse.getEntity());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Releases the client's connections; a new client is built on every call.
			httpClient.getConnectionManager().shutdown();
		}
		return httpcode;
	}
	
	public static boolean isProxyAbsent() {
        // Proxy.getDefaultHost returns null when no default proxy is configured.
        return android.net.Proxy.getDefaultHost() == null;
    }
	
	public static HttpTransportSE createTransport(final String url) {
        HttpTransportSE transport;
        if (! isProxyAbsent()) {
            // The default proxy's host and port become an HTTP proxy for the SOAP endpoint.
            java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP,
                    new InetSocketAddress(
                            android.net.Proxy.getDefaultHost(),
                            android.net.Proxy.getDefaultPort()));
            transport = new HttpTransportSE(proxy, url);
        } else {
            transport = new HttpTransportSE(url);
        }
        return transport;
    }
}
