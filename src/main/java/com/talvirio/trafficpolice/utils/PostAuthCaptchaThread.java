/*
 * Background thread that adds an "auth" object and a "captcha" field to the caller's payload,
 * posts it as UTF-8 JSON to url, logs request and reply, and hands the reply text to the
 * callback's onSuccess together with owner. Every failure, including JSON errors while building
 * the payload, goes to onError with the same owner and is then logged with the url. The payload
 * object passed in is changed in place, and each run creates and shuts down its own HTTP client.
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

class PostAuthCaptchaThread extends Thread {
    private final String url;
    private final JSONObject payload;
    private final ResponseCallback callback;

    final ApiClient owner;

    PostAuthCaptchaThread(ApiClient owner, String url, JSONObject payload, ResponseCallback callback) {
        this.owner = owner;
        this.url = url;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpPost httpRequest = new HttpPost(url);
        HttpClient httpclient = new DefaultHttpClient();
        try{
            JSONObject PubAuth= com.talvirio.trafficpolice.model.PubAuth.getPubAuthJsonStr();
            payload.put("auth",PubAuth);
            // The captcha depends on this timeStamp; an auth object without it throws
            // JSONException here, before any network call, and the request is reported through
            // onError.
            String timeStamp = PubAuth.getString("timeStamp");
            // The hash input is the timestamp text followed by the literal suffix, passed to
            // ImageUtils.md5Hex.
            String captchaCode = ImageUtils.md5Hex(timeStamp + "CAPTCHA_SALT");
            payload.put("captcha",captchaCode);
            // This replaces the "auth" value with the result of another getPubAuthJsonStr call;
            // the captcha stays the one computed from the first result.
            payload.put("auth", com.talvirio.trafficpolice.model.PubAuth.getPubAuthJsonStr());
            AppLog.info("PostData",payload.toString());
            // The body is encoded as UTF-8. No
            // timeouts are set on this request.
            StringEntity s=new StringEntity(payload.toString(), "UTF-8");
            httpRequest.setEntity(s);
            HttpResponse response = httpclient.execute(httpRequest);
            HttpEntity entity = response.getEntity();
            // Decodes with the declared charset, or with UTF-8 when no charset is declared.
            String strResult = EntityUtils.toString(entity, "utf-8");
            AppLog.info("PostData",strResult);
            // onSuccess may throw JSONException; that lands in the catch below, so onError can
            // follow onSuccess for one request.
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
            // Runs on success and failure alike, releasing this thread's connections.
            httpclient.getConnectionManager().shutdown();
        }
    }
}
