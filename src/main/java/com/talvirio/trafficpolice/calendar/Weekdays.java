package com.talvirio.trafficpolice.calendar;

public class Weekdays {
	private static final String[] weekdayNames = buildWeekdayNames();

	private static String[] buildWeekdayNames() {
		// Indices 1 to 7 run Sunday to Saturday, as in Calendar.DAY_OF_WEEK. Slots 0, 8 and 9 stay
		// null.
		String[] weekdays = new String[10];
		weekdays[1] = "周日";
		weekdays[2] = "周一";
		weekdays[3] = "周二";
		weekdays[4] = "周三";
		weekdays[5] = "周四";
		weekdays[6] = "周五";
		weekdays[7] = "周六";
		return weekdays;
	}

	public static String getWeekdayName(int index) {
		return weekdayNames[index];
	}

	// mode 2 advances two days, wrapping to 1 past 7; mode 1 advances one day; other modes give -1
	public static int nextWeekday(int weekday, int mode) {
		int i = -1;
		if (mode == 2) {
			i = weekday + 2;
			if (i > 7)
				i = 1;
		}
		if (mode == 1)
			i = weekday + 1;
		return i;
	}
}
