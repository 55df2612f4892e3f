/*
 * Runs on its own thread after a next-year move. It looks up today's day offset from startCalendar
 * in eventIndexByDay and, on a hit, stores the matching event index in selectedEventIndex.
 */
package com.talvirio.trafficpolice.calendar;

class NextYearEventLoader extends Thread
{
	final NextYearClickListener clickListener;
	NextYearEventLoader(NextYearClickListener clickListener)
	{
		this.clickListener = clickListener;
	}              
	  @Override
	  public void run()
	  { 
		  // Today's position relative to the year-shifted grid, as the previous-year loader takes it.
		  int distance = clickListener.activity.daysBetween(clickListener.activity.todayCalendar, clickListener.activity.startCalendar);
		  // The offset is a cell index only when today falls inside the 42 shown cells; otherwise
		  // it is negative or 42 or more.
		  if (clickListener.activity.eventIndexByDay != null && clickListener.activity.eventIndexByDay.containsKey(distance))
			{
				int eventIndex = clickListener.activity.eventIndexByDay.get(distance);
				clickListener.activity.selectedEventIndex = eventIndex;
			}
	  }
}
