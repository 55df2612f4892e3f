/*
 * Runs on its own thread after a previous-month move. It finds today's offset from the new grid
 * start and, if eventIndexByDay has that key, records the event index as selectedEventIndex.
 */
package com.talvirio.trafficpolice.calendar;

class PrevMonthEventLoader extends Thread
{
	final PrevMonthClickListener clickListener;
	PrevMonthEventLoader(PrevMonthClickListener clickListener)
	{
		this.clickListener = clickListener;
	}              
	  @Override
	  public void run()
	  { 
		  // Positive when today is after the first cell; values from 0 to 41 land inside the grid.
		  int distance = clickListener.activity.daysBetween(clickListener.activity.todayCalendar, clickListener.activity.startCalendar);
	      
	      if (clickListener.activity.eventIndexByDay != null && clickListener.activity.eventIndexByDay.containsKey(distance))
		{
			int eventIndex = clickListener.activity.eventIndexByDay.get(distance);
			clickListener.activity.selectedEventIndex = eventIndex;
		}
	  }
}
