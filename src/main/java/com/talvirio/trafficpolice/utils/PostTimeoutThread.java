/*
 * Background thread that posts the caller's payload unchanged as UTF-8 JSON with only a connect
 * timeout, and passes the reply text to the callback with owner. The request body is logged at
 * error level and the reply at info level. Failures reach onError, then are logged with the url;
 * each run creates and shuts down its own client.
 */
package com.talvirio.trafficpolice.utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 使用DefaultHttpClient
 * 带超时
 * 无需验证
 */
class PostTimeoutThread extends Thread {
    private final String url;
    private final JSONObject payload;
    private final ResponseCallback callback;

    final ApiClient owner;

    PostTimeoutThread(ApiClient owner, String url, JSONObject payload, ResponseCallback callback) {
        this.owner = owner;
        this.url = url;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void run(){
        HttpClient httpclient = new DefaultHttpClient();
        try {
            HttpPost httpRequest = new HttpPost(url);
            // This key is the connect timeout: 5*1000 = 5000 ms to establish the connection. There
            // is no read timeout, so a slow reply still blocks this thread.
            httpRequest.getParams().setParameter("http.connection.timeout",5*1000);
            AppLog.error("testTestActivity", payload.toString());
            // The body is encoded as UTF-8.
            StringEntity s=new StringEntity(payload.toString(), "UTF-8");
            httpRequest.setEntity(s);
            HttpResponse response = httpclient.execute(httpRequest);
            HttpEntity entity = response.getEntity();
            // This text is not re-decoded from ISO-8859-1 to UTF-8. It stays as EntityUtils
            // decoded it.
            String strResult = EntityUtils.toString(entity);
            AppLog.info("PostData", strResult);
            // A JSONException from onSuccess falls to the generic Exception catch and triggers
            // onError.
            callback.onSuccess(owner, strResult);
        } catch (UnsupportedEncodingException e) {
            callback.onError(owner, e);
            AppLog.error("xxxx", "RequestUrl: "+this.url + "Exception: " + e.getMessage());
        } catch (ClientProtocolException e) {
            callback.onError(owner, e);
            AppLog.error("xxxx", "RequestUrl: "+this.url + "Exception: " + e.getMessage());
        } catch (IOException e) {
            callback.onError(owner, e);
            AppLog.error("xxxx", "RequestUrl: "+this.url + "Exception: " + e.getMessage());
        } catch (Exception e) {
            callback.onError(owner, e);
            AppLog.error("xxxx", "RequestUrl: "+this.url + "Exception: " + e.getMessage());
        } finally {
            // Releases this thread's connections after success or failure.
            httpclient.getConnectionManager().shutdown();
        }
    }
}
