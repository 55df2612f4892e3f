/*
 * Base for request callbacks; the post threads catch onSuccess's JSONException and pass it to
 * onError.
 */
package com.talvirio.trafficpolice.utils;

import java.util.EventListener;

import org.json.JSONException;

public abstract class ResponseCallback implements EventListener {
    public boolean cancelled = false;

    public abstract void onSuccess(Object owner, String data) throws JSONException;
    public abstract void onError(Object owner, Exception e);
}
