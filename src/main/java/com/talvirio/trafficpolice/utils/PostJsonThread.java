/*
 * Background thread that adds an "auth" object to the caller's payload, posts it as UTF-8 JSON
 * with connect and read timeouts, and returns the reply text to the callback. Success and failure
 * both reach the callback together with owner; failures are also logged with the url. The
 * passed-in payload is modified, replacing any existing "auth" key, and each run creates and shuts
 * down its own client.
 */
package com.talvirio.trafficpolice.utils;

import com.talvirio.trafficpolice.model.PubAuth;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

class PostJsonThread extends Thread {
    private final String url;
    private final JSONObject payload;
    private final ResponseCallback callback;

    final ApiClient owner;

    PostJsonThread(ApiClient owner, String url, JSONObject payload, ResponseCallback callback) {
        this.owner = owner;
        this.url = url;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void run() {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            HttpPost httpRequest = new HttpPost(url);

            payload.put("auth", PubAuth.getPubAuthJsonStr());

            StringEntity reqEntity = new StringEntity(payload
                    .toString(), "utf-8");
            httpRequest.setEntity(reqEntity);

            // Connection setup may take up to 6000 ms, i.e. 6 s.
            httpRequest.getParams().setParameter(
                    CoreConnectionPNames.CONNECTION_TIMEOUT, 6000);
            // 1000*60 = 60000 ms: a read that waits 60 s without data fails with an IOException
            // subclass and is reported through onError.
            httpRequest.getParams().setParameter(
                    CoreConnectionPNames.SO_TIMEOUT, 1000*60);

            HttpResponse response = httpClient
                    .execute(httpRequest);
            response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();
            // Decodes with the declared charset, or with UTF-8 when no charset is declared.
            String strResult = EntityUtils.toString(entity, "utf-8");

            // A JSONException thrown by onSuccess is caught below and also reported to onError.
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
        } catch (JSONException e) {
            callback.onError(owner, e);
            AppLog.error("xxxx", "RequestUrl: "+this.url + "Exception: " + e.getMessage());
        } catch (Exception e) {
            callback.onError(owner, e);
            AppLog.error("xxxx", "RequestUrl: "+this.url + "Exception: " + e.getMessage());
        } finally {
            // Releases this request's connections whether it succeeded or failed.
            httpClient.getConnectionManager().shutdown();
        }
    }
}
