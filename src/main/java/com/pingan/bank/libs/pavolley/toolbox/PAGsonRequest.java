/*
 * A Volley request whose response body is decoded into an instance of clazz with Gson.
 * parseNetworkResponse builds the body string with the charset from the response headers and
 * attaches cache metadata from them. deliverResponse passes the decoded object to the listener.
 */
package com.pingan.bank.libs.pavolley.toolbox;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * Google Gson Request
 *
 * @param <T>
 */
public class PAGsonRequest<T> extends Request<T> {

    private Gson gson;
    private Class<T> clazz;

    private Response.Listener<T> listener;

    /**
     * Leaves gson, clazz and listener unset.
     */
    protected PAGsonRequest() {
        super(Request.Method.GET, null, null);
    }

    public PAGsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.gson = new Gson();
        this.clazz = clazz;
        this.listener = listener;
    }

    @Override
    protected final void deliverResponse(T response) {
        // listener must be non-null here.
        listener.onResponse(response);
    }

    @Override
    protected final Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> result;
        try {
            // If the Content-Type header names no charset, HttpHeaderParser falls back to
            // ISO-8859-1.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            result = Response.success(gson.fromJson(jsonString, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Encoding and JSON syntax failures both come back to the error listener as a
            // ParseError.
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }

}
