/*
 * Base class for receivers of an HTTP post's outcome, with one method for an error and one for the
 * response text, plus a public cancelled flag that starts false.
 */
package com.talvirio.android.hightway.util;

import java.util.EventListener;

public abstract class ResponseListener implements EventListener {
	
	public boolean cancelled = false;

	public abstract void onError(Object sender, Exception e);

	public abstract void onResponse(Object sender, String response);
}
