/*
 * Background thread that posts the caller's payload unchanged as UTF-8 JSON, adding no auth field
 * and setting no timeouts. It logs both the request body and the reply text, then gives the reply
 * to onSuccess with owner. Any failure goes to onError and is logged with the url; each run owns
 * and shuts down its own client.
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

class  PostLoggingThread extends Thread {
    private final String url;
    private final JSONObject payload;
    private final ResponseCallback callback;

    final ApiClient owner;

    PostLoggingThread(ApiClient owner, String url, JSONObject payload, ResponseCallback callback) {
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
            // The whole request body goes to the info log before sending.
            AppLog.info("PostData",payload.toString());
            // The body is encoded as UTF-8.
            StringEntity s=new StringEntity(payload.toString(), "UTF-8");
            httpRequest.setEntity(s);
            HttpResponse response = httpclient.execute(httpRequest);
            HttpEntity entity = response.getEntity();
            // Decodes with the declared charset, or with UTF-8 when no charset is declared.
            String strResult = EntityUtils.toString(entity, "utf-8");
            AppLog.info("PostData",strResult);
            // onSuccess's JSONException has no catch of its own; the generic Exception catch sends
            // it to onError.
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
            // Runs on every outcome, closing this thread's client.
            httpclient.getConnectionManager().shutdown();
        }
    }
}
