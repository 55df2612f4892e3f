/*
 * Moves the grid back one month with the time cleared to midnight, clears the selection, rebuilds
 * startCalendar and endCalendar, starts a loader thread, and refreshes the cells.
 */
package com.talvirio.trafficpolice.calendar;

import android.view.View;

import java.util.Calendar;

class PrevMonthClickListener implements View.OnClickListener {
	final CalendarActivity activity;
	PrevMonthClickListener(CalendarActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.selectedCalendar.setTimeInMillis(0);

		activity.displayMonth = activity.displayMonth - 1;
        // January (0) minus one is -1, which wraps to December (11) of the previous year.
        if (activity.displayMonth == -1) {
        	activity.displayMonth = 11;
        	activity.displayYear -= 1;
        }
        // Day 1 is set before month and year so that a day such as 31 does not overflow into the
        // following month.
        activity.displayCalendar.set(Calendar.DATE, 1);
        activity.displayCalendar.set(Calendar.MONTH, activity.displayMonth);
        activity.displayCalendar.set(Calendar.YEAR, activity.displayYear);
        activity.displayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        activity.displayCalendar.set(Calendar.MINUTE, 0);
        activity.displayCalendar.set(Calendar.SECOND, 0);
        // moveToWeekStart clears hours, minutes and seconds but not milliseconds, so clearing them
        // here puts startCalendar exactly on midnight.
        activity.displayCalendar.set(Calendar.MILLISECOND, 0);
        activity.moveToWeekStart();
        

        activity.startCalendar = (Calendar)activity.displayCalendar.clone();
        activity.endCalendar = activity.createGridEndCalendar(activity.startCalendar);
        
        // Started after startCalendar is reassigned, since the loader reads it.
        new PrevMonthEventLoader(this).start();

		activity.refreshDayCells();
	}
}
