/*
 * Background thread that posts the caller's payload unchanged as UTF-8 JSON, with no auth field,
 * no timeouts and no logging on success. The reply text goes to onSuccess with owner; failures go
 * to onError, then are logged with the url. Each run creates its own client and shuts it down in
 * finally.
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将异步处理请求值为utf-8
 * 采用默认处理方式,无需添加其他信息
 */
class PostUtf8Thread extends Thread {
    private final String url;
    private final JSONObject payload;
    private final ResponseCallback callback;

    final ApiClient owner;

    PostUtf8Thread(ApiClient owner, String url, JSONObject payload, ResponseCallback callback) {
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
            StringEntity s=new StringEntity(payload.toString(), "utf-8");
            httpRequest.setEntity(s);
            HttpResponse response = httpclient.execute(httpRequest);
            HttpEntity entity = response.getEntity();
            // With no charset argument, a reply that declares no charset is decoded as ISO-8859-1,
            // not UTF-8.
            String strResult = EntityUtils.toString(entity);
            // onSuccess is the only source of the JSONException caught below, so onError can
            // follow it for one request.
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
            // Runs whether the post succeeded or threw, closing this thread's connections.
            httpclient.getConnectionManager().shutdown();
        }
    }
}
