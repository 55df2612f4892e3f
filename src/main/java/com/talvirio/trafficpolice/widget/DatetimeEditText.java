/*
 * Provides an EditText whose value comes from a dialog instead of the keyboard. init turns off
 * text input and builds the dialog once. It then hands focus and click events to listener classes
 * that receive this view. The dialog puts a DatePicker (calendar hidden) beside a 24-hour
 * TimePicker. Its positive button gives both pickers to DateTimePickerClickListener. Column widths
 * are set by walking the pickers' internal child views.
 */
package com.talvirio.trafficpolice.widget;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.DecimalFormat;

/**
 * 日期组件
 */
public class DatetimeEditText extends EditText
{

	/**
	 * The dialog is built once in the constructor and reused for every show.
	 */
	private AlertDialog dialog;
	/**
	 * false 12小时制
	 */
	private boolean is24Hour;

	public DatetimeEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	/**
	 * Nothing happens before the dialog is built or while it is already visible, so repeated focus
	 * and click events do not stack shows.
	 */
	final void showDialog()
	{
		if (dialog != null && !dialog.isShowing())
		{
			dialog.show();
		}
	}

	private void buildDialog()
	{
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		layout.setLayoutParams(params);

		DatePicker pickerDateFragment = new DatePicker(getContext());
		setHideCalender(pickerDateFragment);
		layout.addView(pickerDateFragment);

		TimePicker pickerTimeFragment = new TimePicker(getContext());
		pickerTimeFragment.setIs24HourView(true);
		layout.addView(pickerTimeFragment);

		// This order matters. styleTimePicker sets is24Hour by counting the time picker's
		// children, and styleDatePicker reads it to pick widths.
		styleTimePicker(pickerTimeFragment);
		styleDatePicker(pickerDateFragment);

		LinearLayout ll = new LinearLayout(getContext());
		ll.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams packagelp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ll.setLayoutParams(packagelp);
		ll.addView(layout);

		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle("选择时间");
		builder.setView(ll);
		builder.setPositiveButton("完成", new DateTimePickerClickListener(this,
				pickerDateFragment, pickerTimeFragment));
		this.dialog = builder.create();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void setHideCalender(DatePicker pickerDateFragment)
	{
		// setCalendarViewShown needs API 11 (HONEYCOMB), hence the TargetApi annotation. Only the
		// spinner columns remain.
		pickerDateFragment.setCalendarViewShown(false);
	}

	private void styleDatePicker(DatePicker datePicker)
	{
		// This depends on the picker's own view tree: a LinearLayout inside a LinearLayout holding
		// the columns. Any other tree throws ClassCastException or NullPointerException here.
		LinearLayout containLayout = ((LinearLayout) datePicker.getChildAt(0));
		LinearLayout l = (LinearLayout) containLayout.getChildAt(0);
		LinearLayout.LayoutParams lp;
		if (is24Hour)
		{
			// 24h
			for (int idx = 0; idx < l.getChildCount(); idx++)
			{
				View child = l.getChildAt(idx);
				lp = (LinearLayout.LayoutParams) child.getLayoutParams();
				// The first column is made wider than the rest: 100 px versus 60 px in the 24-hour
				// case, and 160 px versus 120 px otherwise.
				if (idx == 0)
				{
					lp.width = 100;
				} else
				{
					lp.width = 60;
				}

				child.setLayoutParams(lp);
			}
		} else
		{
			// 12h
			for (int idx = 0; idx < l.getChildCount(); idx++)
			{
				View child = l.getChildAt(idx);
				lp = (LinearLayout.LayoutParams) child.getLayoutParams();
				if (idx == 0)
				{
					lp.width = 160;
				} else
				{
					lp.width = 120;
				}

				child.setLayoutParams(lp);
			}
		}
		datePicker.requestLayout();
	}

	private void styleTimePicker(TimePicker pickerTimeFragment)
	{
		LinearLayout l = (LinearLayout) pickerTimeFragment.getChildAt(0);
		LinearLayout.LayoutParams lp;
		// Exactly four children counts as 24-hour; any other count takes the 12-hour branch.
		is24Hour = l.getChildCount() == 4;
		if (is24Hour)
		{
			// 24h
			for (int idx = 0; idx < l.getChildCount(); idx++)
			{
				// Children 1 and 3 keep their own width; the other two get 60 px.
				if (idx == 1 || idx == 3)
				{
					continue;
				}

				View child = l.getChildAt(idx);
				lp = (LinearLayout.LayoutParams) child.getLayoutParams();

				lp.width = 60;

				child.setLayoutParams(lp);
			}
		} else
		{
			// 12h
			for (int idx = 0; idx < l.getChildCount(); idx++)
			{
				if (idx == 2)
				{
					continue;
				}

				View child = l.getChildAt(idx);
				lp = (LinearLayout.LayoutParams) child.getLayoutParams();

				lp.width = 120;

				child.setLayoutParams(lp);
			}
		}
		pickerTimeFragment.requestLayout();
	}

	/**
	 * Pads with leading zeros to at least `digits` digits and falls back to 2 when digits is zero
	 * or less. For example, padNumber(2, 5) gives "05" and padNumber(3, 7) gives "007". Longer
	 * numbers are not cut: padNumber(2, 123) gives "123".
	 */
	static String padNumber(int digits, int number)
	{

		digits = digits > 0 ? digits : 2;
		int i;

		StringBuilder sb = new StringBuilder();
		for (i = 0; i < digits; i++)
		{
			sb.append("0");
		}

		DecimalFormat formatter = new DecimalFormat(sb.toString());

		return formatter.format(number);
	}

	private void init()
	{
		// TYPE_NULL keeps the soft keyboard from opening, so the dialog is the only input path.
		this.setInputType(InputType.TYPE_NULL);
		this.buildDialog();
		this.setOnFocusChangeListener(new DatetimeFocusListener(this));
		this.setOnClickListener(new DatetimeClickListener(this));
	}

}
