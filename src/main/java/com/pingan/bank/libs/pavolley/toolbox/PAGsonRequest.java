package com.pingan.bank.libs.pavolley.toolbox;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pingan.bank.libs.volley.NetworkResponse;
import com.pingan.bank.libs.volley.ParseError;
import com.pingan.bank.libs.volley.Request;
import com.pingan.bank.libs.volley.Response;
import com.pingan.bank.libs.volley.toolbox.HttpHeaderParser;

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

    protected PAGsonRequest() {
        super(0, null, null);
    }

    @Override
    protected final void a(T response) {
        listener.a(response);
    }

    @Override
    protected final Response<T> a(NetworkResponse response) {
        Response<T> result;
        try {
            String jsonString = new String(response.b, HttpHeaderParser.a(response.c));

            result = Response.a(gson.fromJson(jsonString, clazz), HttpHeaderParser.a(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.a(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.a(new ParseError(e));
        }
        return result;
    }

}
