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
		  // Same fixed grid position 5 as the next-month loader, whatever year is shown.
		  if (clickListener.activity.eventIndexByDay != null && clickListener.activity.eventIndexByDay.containsKey(5))
			{
				int eventIndex = clickListener.activity.eventIndexByDay.get(5);
				clickListener.activity.selectedEventIndex = eventIndex;
			}
	  }
}
