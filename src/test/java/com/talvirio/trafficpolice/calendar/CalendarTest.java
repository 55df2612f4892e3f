/*
 * Checks CalendarActivity's month stepping and day picking. The first test moves one month on,
 * checks the title's year and month, finds the 15th of that month among the views with find() and
 * taps it. It then expects ActivityUtils.selectedDate to hold that date as yyyy-MM-dd and the
 * activity to be finishing. The second fills eventIndexByDay with a known index per cell and
 * checks that after a month step and then a year step, the selected index belongs to today's cell
 * in the new grid.
 */
package com.talvirio.trafficpolice.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.utils.ActivityUtils;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

	/** Moving a month on and picking its 15th hands that date back and closes the calendar. */
	@Test
	public void picksADayOfTheNextMonth() {
		CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
		Calendar next = Calendar.getInstance();
		// Only the year and month of next are used; setting day 1 first keeps the month step
		// independent of today's day, so January 31 gives February 1.
		next.set(Calendar.DAY_OF_MONTH, 1);
		next.add(Calendar.MONTH, 1);

		TestSupport.tap(activity.findViewById(R.id.calendar_right_month));
		// Calendar months are zero-based, hence the +1 in the expected title.
		assertEquals(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月",
				((TextView) activity.findViewById(R.id.calendar_title_text)).getText().toString());

		// Matching the month as well means a 15th from another month shown in the grid is not
		// taken.
		CalendarDay day = find(activity.rootLayout, next.get(Calendar.MONTH), 15);
		TestSupport.tap(day);
		assertEquals(String.format("%04d-%02d-15", next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1),
				ActivityUtils.selectedDate);
		assertTrue(activity.isFinishing());
	}

	/** A month or a year on, the event picked is the one of today's cell in the new grid. */
	@Test
	public void nextMonthAndYearPickTodaysEvent() {
		CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
		// Each cell's event index is its position plus 1000.
		for (int cell = -500; cell < 42; cell++) {
			// Keys run down to -500 so that offsets for today, which lies a month or a year before
			// the stepped grid, still have an entry; each value is key + 1000, so key -31 maps to
			// 969.
			activity.eventIndexByDay.put(cell, cell + 1000);
		}
		TestSupport.tap(activity.findViewById(R.id.calendar_right_month));
		// The expected index is today's offset from startCalendar plus 1000, which is exactly the
		// value stored for that key.
		TestSupport.waitFor(() -> activity.selectedEventIndex
				== activity.daysBetween(activity.todayCalendar, activity.startCalendar) + 1000);
		TestSupport.tap(activity.findViewById(R.id.calendar_right_year));
		TestSupport.waitFor(() -> activity.selectedEventIndex
				== activity.daysBetween(activity.todayCalendar, activity.startCalendar) + 1000);
	}

	private static CalendarDay find(View view, int month, int dayOfMonth) {
		// A day cell returns itself only when both the month and the day of month match.
		if (view instanceof CalendarDay) {
			Calendar date = ((CalendarDay) view).getDate();
			return date.get(Calendar.MONTH) == month && date.get(Calendar.DAY_OF_MONTH) == dayOfMonth
					? (CalendarDay) view : null;
		}
		// Depth-first over the children: the first match wins, and null means nothing in this
		// subtree matched.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				CalendarDay found = find(((ViewGroup) view).getChildAt(i), month, dayOfMonth);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
