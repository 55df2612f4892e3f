package com.talvirio.trafficpolice.calendar;

class NextMonthEventLoader extends Thread
{
	final NextMonthClickListener clickListener;
	NextMonthEventLoader(NextMonthClickListener clickListener)
	{
		this.clickListener = clickListener;
	}              
	@Override
	public void run()
	{  
		// Looks up the fixed grid position 5 rather than a computed distance to today.
		if (clickListener.activity.eventIndexByDay != null && clickListener.activity.eventIndexByDay.containsKey(5))
		{
			int eventIndex = clickListener.activity.eventIndexByDay.get(5);
			clickListener.activity.selectedEventIndex = eventIndex;
		}
	}
	 
}
