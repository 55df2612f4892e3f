/*
 * Click callback that receives a single int, such as a row position.
 */
package com.talvirio.trafficpolice.adapter;

public interface EventCallback
{
	public abstract void onClick(int i);
}
