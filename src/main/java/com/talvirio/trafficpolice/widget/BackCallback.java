/*
 * Callback with a single goBack method, which the text-content click listeners call.
 */
package com.talvirio.trafficpolice.widget;

public interface BackCallback
{
	public abstract void goBack();
}
