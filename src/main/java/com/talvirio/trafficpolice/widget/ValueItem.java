/*
 * Holds a name with one or two numbers; the two-argument constructor leaves extraNumber at 0, and
 * onClick does nothing.
 */
package com.talvirio.trafficpolice.widget;

public class ValueItem
{
	private String name;
	
	private int number;
	
	private int extraNumber;
	
	public ValueItem(String name, int number)
	{
		this.name = name;
		this.number = number;
	}
	
	public ValueItem(String name, int number, int extraNumber)
	{
		this.name = name;
		this.number = number;
		this.extraNumber = extraNumber;
	}
	
	public void onClick()
	{
	}
	
	public String getName() 
	{
	    return name;
	}
	
	public int getNumber() 
	{
	    return number;
	}
	
	public int getExtraNumber() 
	{
		return extraNumber;
	}
}
