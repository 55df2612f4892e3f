/*
 * Base listener for request results: subclasses must handle a text reply and an error, and they
 * may override the other hooks, which do nothing by default.
 */
package com.talvirio.trafficpolice.utils;

import java.util.EventListener;

public abstract class ResponseHandler implements EventListener
{
	public boolean callStop = false;

	public abstract void onReceive(Object sender, String response);

	public void onReceive(Object sender, byte[] response)
	{
	}

	public abstract void onError(Object sender, Exception e);

	public void onTimeout(Object sender)
	{

	}

	public void onArriveSlice(Object sender, int size, int receiveSize, int index)
	{

	}

	public void onArriveSlice(Object sender, int contentLen, int sourceLen, int total, byte[] content, int startIndex)
	{
	}
	
	/**
	 * 取消请求
	 *
	 */
	public void Stop()
	{
		// This only sets the public flag and does not cancel a running request; onStop clears the
		// flag again.
		callStop = true;
	}

	/**
	 * 停止请求
	 * 
	 * @param sender
	 */
	public void onStop(Object sender)
	{
		callStop = false;
	}
}
