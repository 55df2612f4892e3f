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
		// Today's position relative to the new grid, as the previous-month and today loaders take it.
		int distance = clickListener.activity.daysBetween(clickListener.activity.todayCalendar, clickListener.activity.startCalendar);
		if (clickListener.activity.eventIndexByDay != null && clickListener.activity.eventIndexByDay.containsKey(distance))
		{
			int eventIndex = clickListener.activity.eventIndexByDay.get(distance);
			clickListener.activity.selectedEventIndex = eventIndex;
		}
	}
	 
}
