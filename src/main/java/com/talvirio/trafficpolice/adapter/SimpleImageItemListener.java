/*
 * Callback receiving the index of a tapped SimpleImageAdapter image.
 */
package com.talvirio.trafficpolice.adapter;

public interface SimpleImageItemListener
{
	public abstract void onItemClick(int i);
}
