/*
 * Moves the grid forward one month, clears any selection, rebuilds startCalendar and endCalendar,
 * starts a loader thread, and refreshes the cells.
 */
package com.talvirio.trafficpolice.calendar;

import android.view.View;

import java.util.Calendar;

class NextMonthClickListener implements View.OnClickListener {
	final CalendarActivity activity;
	NextMonthClickListener(CalendarActivity activity) {
		this.activity = activity;
	}   
  
    @Override
    public void onClick(View v) {
  
    	activity.selectedCalendar.setTimeInMillis(0);
      
    	activity.displayMonth = activity.displayMonth + 1;
        // December (11) plus one is 12, which wraps to January (0) of the next year.
        if (activity.displayMonth == 12) {
        	activity.displayMonth = 0;
        	activity.displayYear += 1;
        }
        
        // Day 1 is set first so that a top-left cell such as day 31 cannot overflow when the month
        // is changed to a shorter one.
        activity.displayCalendar.set(Calendar.DATE, 1);
        activity.displayCalendar.set(Calendar.MONTH, activity.displayMonth);
        activity.displayCalendar.set(Calendar.YEAR, activity.displayYear);
        activity.moveToWeekStart();
        

        // Cloned so that later moves of displayCalendar do not shift startCalendar, which the
        // loader thread reads.
        activity.startCalendar = (Calendar)activity.displayCalendar.clone();
        activity.endCalendar = activity.createGridEndCalendar(activity.startCalendar);
      
        new NextMonthEventLoader(this).start();
      
    	activity.refreshDayCells();
    }
}
