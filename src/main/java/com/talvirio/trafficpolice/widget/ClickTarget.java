package com.talvirio.trafficpolice.widget;

/**
 * Base class whose onClick does nothing; subclasses can override it.
 */
public class ClickTarget 
{
	public void onClick()
	{
		
	}
}
