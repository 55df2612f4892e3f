/*
 * Moves the grid to the same month of the next year, clears the selection, rebuilds startCalendar
 * and endCalendar, starts a loader, and refreshes the cells.
 */
package com.talvirio.trafficpolice.calendar;

import android.view.View;

import java.util.Calendar;

class NextYearClickListener implements View.OnClickListener {
	final CalendarActivity activity;
	NextYearClickListener(CalendarActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.selectedCalendar.setTimeInMillis(0);

		// Only the year changes; displayMonth is kept, so no wrap-around is needed.
		activity.displayYear += 1;
		
        activity.displayCalendar.set(Calendar.DATE, 1);
        activity.displayCalendar.set(Calendar.MONTH, activity.displayMonth);
        activity.displayCalendar.set(Calendar.YEAR, activity.displayYear);
        activity.moveToWeekStart();

        // Must be assigned before the loader starts, because the loader measures today's offset
        // from this calendar.
        activity.startCalendar = (Calendar)activity.displayCalendar.clone();
        activity.endCalendar = activity.createGridEndCalendar(activity.startCalendar);

        new NextYearEventLoader(this).start();
        
		activity.refreshDayCells();
	}
}
