/*
 * Runs on its own thread after a previous-year move. It takes today's day offset from
 * startCalendar as a cell index and copies any matching eventIndexByDay value into
 * selectedEventIndex.
 */
package com.talvirio.trafficpolice.calendar;

class PrevYearEventLoader extends Thread
{
	final PrevYearClickListener clickListener;
	PrevYearEventLoader(PrevYearClickListener clickListener)
	{
		this.clickListener = clickListener;
	}              
	  @Override
	  public void run()
	  { 
		  int distance = clickListener.activity.daysBetween(clickListener.activity.todayCalendar,clickListener.activity.startCalendar); 
		      if (clickListener.activity.eventIndexByDay != null && clickListener.activity.eventIndexByDay.containsKey(distance))
			{
				int eventIndex = clickListener.activity.eventIndexByDay.get(distance);
				clickListener.activity.selectedEventIndex = eventIndex;
			}
	  }
}
