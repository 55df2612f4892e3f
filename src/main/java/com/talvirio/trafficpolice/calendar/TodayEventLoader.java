/*
 * Runs once from onCreate on a separate thread. It takes today's offset from the initial grid
 * start and, if eventIndexByDay holds it, stores that event index in selectedEventIndex.
 */
package com.talvirio.trafficpolice.calendar;

class TodayEventLoader extends Thread
{
	final CalendarActivity activity;
	TodayEventLoader(CalendarActivity activity)
	{
		this.activity = activity;
	}         
	@Override
	public void run()
	{  
		// 取今天的位置
		int distance = activity.daysBetween(activity.todayCalendar, activity.startCalendar);
  
		// 记录当天记事的索引
		if (activity.eventIndexByDay != null && activity.eventIndexByDay.containsKey(distance))
		{
			// Nothing is written when there is no entry, so selectedEventIndex keeps its previous
			// value.
			int eventIndex = activity.eventIndexByDay.get(distance);
			activity.selectedEventIndex = eventIndex;
		}
	}
	 
}
