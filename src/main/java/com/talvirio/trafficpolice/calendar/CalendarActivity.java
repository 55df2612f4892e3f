/*
 * Shows a six-week month grid of 42 day cells under a weekday header, a month title with previous
 * and next month and year buttons, and a scrollable content area below. onCreate builds the views
 * and uses initDisplayCalendar and moveToWeekStart to put the shared static displayCalendar on the
 * top-left cell. refreshDayCells then fills the cells by stepping forward one day at a time from
 * that date. The navigation listeners in this package change displayMonth and displayYear, call
 * moveToWeekStart, reset startCalendar and endCalendar, and call refreshDayCells. Day clicks go to
 * DayClickHandler, and background loaders compare todayCalendar with startCalendar to pick
 * selectedEventIndex out of eventIndexByDay.
 */
package com.talvirio.trafficpolice.calendar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

public class CalendarActivity extends BaseActivity {
	private LinearLayout monthGridLayout = null;
	/**
	 * Cells are kept in row-major order, so an index from 0 to 41 is a grid position;
	 * eventIndexByDay and dayHasEvent are keyed by that same index.
	 */
	private ArrayList<CalendarDay> dayCells = new ArrayList<CalendarDay>();
	Calendar todayCalendar = Calendar.getInstance();
	Calendar startCalendar;
	Calendar endCalendar;
	private Calendar cellCalendar = Calendar.getInstance();
	/**
	 * A time of 0 means nothing is selected; the navigation listeners set it to 0 and
	 * initDisplayCalendar and refreshDayCells test for it.
	 */
	Calendar selectedCalendar = Calendar.getInstance();;

	int displayMonth = 0;
	int displayYear = 0;
	/**
	 * After moveToWeekStart this holds the date of the top-left cell, not the displayed month; the
	 * month and year shown are kept in displayMonth and displayYear.
	 */
	public static Calendar displayCalendar = Calendar.getInstance();
	/**
	 * Sets both the header order and where each grid row starts; moveToWeekStart handles only
	 * MONDAY and SUNDAY.
	 */
	private int firstDayOfWeek = Calendar.MONDAY;
	private int screenWidth = 0;
	private int cellSize = 0;
	TextView titleView = null;
	Button prevMonthButton;
	Button nextMonthButton;
	Button prevYearButton = null;
	Button nextYearButton = null;
	LinearLayout contentLayout = null; // 底部的内容区域布局，内容可变化
	LinearLayout rootLayout = null;

	ArrayList<String> eventTexts = null;
	/**
	 * Maps a cell index to a position in eventTexts.
	 */
	Hashtable<Integer, Integer> eventIndexByDay = new Hashtable<Integer, Integer>();
	Boolean[] dayHasEvent = null;
	/**
	 * Stays -1 until an event loader finds an entry for today's cell.
	 */
	int selectedEventIndex = -1;
	String eventKeyword = "";

	private DayClickListener dayClickListener = new DayClickHandler(this);

	/**
	 * These are static and stay 0 until onCreate reads them from resources.
	 */
	public static int colorTextNormal = 0;
	public static int colorTextWeekend = 0;
	public static int colorTextHoliday = 0;
	public static int colorTextOtherMonth = 0;
	public static int colorTextSelected = 0;
	public static int colorTextToday = 0;
	public static int colorTextLunar = 0;
	public static int colorTextHint = 0;
	public static int colorTextTitle = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		// For example, a 720-pixel-wide screen gives 720 / 7 = 102, plus 1 = 103, so seven cells
		// (721 pixels) cover the full width.
		cellSize = screenWidth / 7 + 1;

		rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_calendar, null);
		setContentView(rootLayout);

		// 标题和按钮
		titleView = (TextView) findViewById(R.id.calendar_title_text);
		prevMonthButton = (Button) findViewById(R.id.calendar_left_month);
		nextMonthButton = (Button) findViewById(R.id.calendar_right_month);

		prevYearButton = (Button) findViewById(R.id.calendar_left_year);
		nextYearButton = (Button) findViewById(R.id.calendar_right_year);

		prevMonthButton.setOnClickListener(new PrevMonthClickListener(this));
		nextMonthButton.setOnClickListener(new NextMonthClickListener(this));
		prevYearButton.setOnClickListener(new PrevYearClickListener(this));
		nextYearButton.setOnClickListener(new NextYearClickListener(this));

		// 日期格子
		displayCalendar = initDisplayCalendar(); // 初始化日历显示
		// The grid must exist before refreshDayCells, which fills dayCells and invalidates
		// monthGridLayout. initDisplayCalendar above already needs titleView, because
		// moveToWeekStart calls updateTitle.
		rootLayout.addView(createMonthGrid());
		
		// Returns the cell whose date matches selectedCalendar, or null if no cell matches.
		CalendarDay selectedCell = refreshDayCells();
		if (selectedCell != null)
			selectedCell.requestFocus();

		LinearLayout.LayoutParams fp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// 底部内容的滚动区域
		ScrollView scrollContent = new ScrollView(this);
		contentLayout = createRow(LinearLayout.VERTICAL);
		contentLayout.setPadding(5, 2, 0, 0);
		rootLayout.setBackgroundColor(Color.WHITE);

		// 起始时间 终止 时间
		startCalendar = createGridStartCalendar();
		
		todayCalendar = createTodayCalendar();
		 // startCalendar is worked out from the current time with Monday first, separately from
		 // displayCalendar. endCalendar is the 42nd cell counted from it.
		 endCalendar = createGridEndCalendar(startCalendar);

		scrollContent.addView(contentLayout, fp);
		rootLayout.addView(scrollContent);


		// The loader thread reads todayCalendar and startCalendar, so it is started only after
		// both are assigned.
		new TodayEventLoader(this).start();

		colorTextNormal = getResources().getColor(R.color.color_text_normal);
		colorTextWeekend = getResources().getColor(R.color.color_text_weekend);
		colorTextHoliday = getResources().getColor(R.color.color_text_holiday);
		colorTextOtherMonth = getResources().getColor(
				R.color.color_text_othermonth);
		colorTextSelected = getResources().getColor(
				R.color.color_text_selected);
		colorTextToday = getResources().getColor(R.color.color_text_today);
		colorTextLunar = getResources().getColor(R.color.color_text_lunar);
		colorTextHint = getResources().getColor(R.color.color_text_hint);
		colorTextTitle = getResources().getColor(R.color.color_text_title);
	}

	// 两个日期之间相隔的天数，c1是较大的日期
	final int daysBetween(Calendar c1, Calendar c2) {
		// Clones so that clearing the time fields does not change the caller's calendars.
		c1 = (Calendar) c1.clone();
		c2 = (Calendar) c2.clone();
		clearTime(c1);
		clearTime(c2);
		long t = c1.getTimeInMillis() - c2.getTimeInMillis();
		// Dividing as a double and rounding absorbs a daylight-saving hour, e.g. 23 hours gives
		// 1 day; the result is negative when c1 is earlier.
		return millisToDays(t);
	}

	private int millisToDays(long millis) {
		// One day is 86,400,000 ms. For example, 25 hours is 90,000,000 ms, which gives 1.04 and
		// rounds to 1.
		return (int) Math.round(millis / (1000.0 * 60 * 60 * 24));
	}

	private void clearTime(Calendar c) {
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
	}

	private LinearLayout createRow(int orientation) {
		LinearLayout row = new LinearLayout(this);
		row.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		row.setOrientation(orientation);
		return row;
	}

	private View createWeekdayHeader() {
		LinearLayout horzLayout = createRow(LinearLayout.HORIZONTAL);

		for (int i = 0; i < 7; i++) {
			DayView celTextView = new DayView(this, cellSize, 35);

			// Header column i is labelled from Weekdays counted from firstDayOfWeek, so the labels
			// line up with the grid columns that moveToWeekStart lays out.
			celTextView.setData(Weekdays.nextWeekday(i, firstDayOfWeek));
			horzLayout.addView(celTextView);
		}
		return horzLayout;
	}

	private View createMonthGrid() {
		monthGridLayout = createRow(LinearLayout.VERTICAL);
		monthGridLayout.setBackgroundColor(Color.argb(255, 105, 105, 103));

		// 星期头部
		monthGridLayout.addView(createWeekdayHeader());
		// The list is cleared before six rows of seven are added, so it holds exactly the 42 cells
		// of this grid.
		dayCells.clear();
		for (int i = 0; i < 6; i++) {
			View row = createWeekRow();
			monthGridLayout.addView(row);
		}
		return monthGridLayout;
	}

	private View createWeekRow() {

		LinearLayout horzLayout = createRow(LinearLayout.HORIZONTAL);

		for (int i = 0; i < 7; i++) {
			CalendarDay dc = new CalendarDay(this, cellSize, cellSize);
			// Every cell shares the single DayClickHandler created with the activity.
			dc.setItemClick(dayClickListener);
			dayCells.add(dc);
			horzLayout.addView(dc);
		}
		return horzLayout;
	}

	private Calendar initDisplayCalendar() {

		todayCalendar.setTimeInMillis(System.currentTimeMillis());
		todayCalendar.setFirstDayOfWeek(firstDayOfWeek);

		if (selectedCalendar.getTimeInMillis() == 0) { // 时间为0的日历为没有选择日期
			// 没有日期被选择时，直接回到当前时间
			displayCalendar.setTimeInMillis(System.currentTimeMillis());
			displayCalendar.setFirstDayOfWeek(firstDayOfWeek);
		} else {
			// 有日期被选择，回到被选日期显示的月份
			displayCalendar.setTimeInMillis(selectedCalendar.getTimeInMillis());
			displayCalendar.setFirstDayOfWeek(firstDayOfWeek);
		}

		// Moves displayCalendar back from the chosen month to the first cell of its grid.
		moveToWeekStart();

		return displayCalendar;
	}

	/**
	 * 移动到本月或本周的起始时间
	 */
	final void moveToWeekStart() {
		// 从当前显示的日历取年/月
		displayMonth = displayCalendar.get(Calendar.MONTH);
		displayYear = displayCalendar.get(Calendar.YEAR);
		// Day 1 is set before updateTitle runs, so the title names this month even though the
		// shift below may move the calendar into the previous month.
		displayCalendar.set(Calendar.DAY_OF_MONTH, 1);

		// 清空时分秒
		displayCalendar.set(Calendar.HOUR_OF_DAY, 0);
		displayCalendar.set(Calendar.MINUTE, 0);
		displayCalendar.set(Calendar.SECOND, 0);

		// 画面标题使用
		updateTitle();

		// 调整日历到左边格子开始的天数，7个格子对应的一周的第一天
		int diff = 0;
		if (firstDayOfWeek == Calendar.MONDAY) {
			// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. If the 1st is a Wednesday, 4 - 2 =
			// 2, so the grid starts two days earlier; if it is a Sunday, 1 - 2 = -1 becomes 6,
			// back to the Monday before.
			diff = displayCalendar.get(Calendar.DAY_OF_WEEK) - 2;
			if (diff < 0) {
				diff = 6;
			}
		}

		// 星期天作为每周的第一天
		if (firstDayOfWeek == Calendar.SUNDAY) {
			// With Sunday first the offset is DAY_OF_WEEK - 1; for example, a Saturday 1st gives
			// 6.
			diff = displayCalendar.get(Calendar.DAY_OF_WEEK) - 1;
			if (diff < 0) {
				diff = 6;
			}
		}

		// After this the month's 1st sits in row 0 at column diff.
		displayCalendar.add(Calendar.DATE, -diff);// 得到左上角格子开始的天数
	}

	final CalendarDay refreshDayCells() {
		CalendarDay selectedCell = null; // 被选中的格子
		// A zero time counts as no selection, so the year, month and day read below are only
		// compared when one exists.
		boolean selectedExist = selectedCalendar.getTimeInMillis() == 0 ? false
				: true;

		int selectedYear = selectedCalendar.get(Calendar.YEAR);
		int selectedMonth = selectedCalendar.get(Calendar.MONTH);
		int selectedDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);

		// 刷新格子数据：从左上角格子对应的日期开始，每个格子加一天
		cellCalendar.setTimeInMillis(displayCalendar.getTimeInMillis());

		for (int i = 0; i < dayCells.size(); i++) {
			int y = cellCalendar.get(Calendar.YEAR);
			int m = cellCalendar.get(Calendar.MONTH);
			int d = cellCalendar.get(Calendar.DATE);
			int dayOfWeek = cellCalendar.get(Calendar.DAY_OF_WEEK);

			CalendarDay cell = dayCells.get(i);

			// Compares year, month and day fields, so the time of day in todayCalendar does not
			// matter.
			boolean today = todayCalendar.get(Calendar.YEAR) == y
					&& todayCalendar.get(Calendar.MONTH) == m
					&& todayCalendar.get(Calendar.DAY_OF_MONTH) == d;
			// 是否选中，不选中
			boolean isSelected = (selectedExist && selectedDay == d
					&& selectedMonth == m && selectedYear == y) ? true : false;
			cell.setSelected(isSelected);

			boolean holiday = false;

			// 星期六和星期天
			if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
				holiday = true;
			}

			// 休假日和传统节日 合并为假日
			if (m == 0 && d == 1) { // 元旦节 设置为休假
				// MONTH is zero-based, so m == 0 with d == 1 is the first of January.
				holiday = true;
			}

			// holiday为休假和周末双重假日
			// 判断这天是否有事件
			boolean hasEvent = false;
			// A cell is flagged only when dayHasEvent and eventIndexByDay both have an entry for
			// index i and that event's text contains eventKeyword.
			if (dayHasEvent != null && dayHasEvent[i] && eventIndexByDay != null
					&& eventIndexByDay.containsKey(i)) {
				int eventIndex = eventIndexByDay.get(i);
				String evt = eventTexts.get(eventIndex);
				hasEvent = evt.contains(eventKeyword);
			}

			if (isSelected) {
				selectedCell = cell;
			}

			// displayMonth is passed so the cell can tell days of the shown month from spill-over
			// days of the months either side.
			cell.setDayData(y, m, d, today, holiday, displayMonth, hasEvent);
			// Adding one day rolls over month and year, so the 42 cells can run across a month
			// boundary.
			cellCalendar.add(Calendar.DATE, 1);

		}

		monthGridLayout.invalidate();
		return selectedCell;
	}

	private void updateTitle() {
		// One is added because Calendar.MONTH counts from 0.
		String title = "" + displayCalendar.get(Calendar.YEAR) + "年"
				+ (displayCalendar.get(Calendar.MONTH) + 1) + "月";

		titleView.setText(title);
	}
	
	/**
	 * 格式化
	 * 
	 * @param c
	 *            Unix时间戳
	 * @return 返回日期字符串
	 */
	String formatDate(long c) {
		Date date = new Date(c);
		// Formats as four-digit year, two-digit month and two-digit day, separated by hyphens, in
		// the default time zone.
		SimpleDateFormat dateformat1=new SimpleDateFormat("yyyy-MM-dd");
		String date1=dateformat1.format(date);
		return date1;
	}

	/**
	 * 
	 * 今天零点的日历
	 */

	public Calendar  createTodayCalendar() {
		Calendar c = Calendar.getInstance();
		
		// Milliseconds are left as they are; daysBetween clears them itself before it compares.
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.setFirstDayOfWeek(Calendar.MONDAY);
		return c;
	}
	
	/**
	 * 
	 * 当前月的日历起始时间
	 */

	public Calendar  createGridStartCalendar() {
		Calendar firstDayOfMonth = Calendar.getInstance();
		
		firstDayOfMonth.set(Calendar.DATE, 1);
		firstDayOfMonth.set(Calendar.HOUR_OF_DAY, 0);
		firstDayOfMonth.set(Calendar.MINUTE, 0);
		firstDayOfMonth.set(Calendar.SECOND, 0);
		firstDayOfMonth.setFirstDayOfWeek(Calendar.MONDAY);

		// Uses the same Monday-first offset as moveToWeekStart, but for the current real month
		// rather than the displayed one.
		int diff = firstDayOfMonth.get(Calendar.DAY_OF_WEEK) - 2;
		
		if (diff < 0) {
			diff = 6;
		}
		firstDayOfMonth.add(Calendar.DATE, -diff);// 左上角格子开始的天数
		return firstDayOfMonth;
	}

	/**
	 * 
	 * 日历最后一个格子的时间
	 */

	public Calendar createGridEndCalendar(Calendar startCalendar) {
		Calendar c = Calendar.getInstance();
		// Clones so that adding days does not move startCalendar; 41 days after the first cell is
		// the 42nd cell.
		c = (Calendar) startCalendar.clone();
		// 日期移到第42个格子
		c.add(Calendar.DATE, 41);
		return c;
	}
}
