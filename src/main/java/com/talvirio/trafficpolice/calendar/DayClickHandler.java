/*
 * Handles a day-cell click. It stores the cell's date in the activity's selectedCalendar, formats
 * it as year-month-day into the static ActivityUtils.selectedDate, and closes the calendar.
 */
package com.talvirio.trafficpolice.calendar;

import com.talvirio.trafficpolice.utils.ActivityUtils;

class DayClickHandler implements DayClickListener {
	final CalendarActivity activity;
	DayClickHandler(CalendarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDaySelected(CalendarDay cell) {

		activity.selectedCalendar.setTimeInMillis(cell.getDate().getTimeInMillis());

		String  evtTextNew = activity.formatDate(cell.getDate().getTimeInMillis());

		ActivityUtils.selectedDate = evtTextNew;
		
		// The result goes out only through the static field written above, not through an activity
		// result.
		activity.finish();
	}

}
