/*
 * Callback interface with one method receiving a selected CalendarDay.
 */
package com.talvirio.trafficpolice.calendar;

public interface DayClickListener {
    public abstract void onDaySelected(CalendarDay day);
}
