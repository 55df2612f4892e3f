/*
 * Handles a date picked on JingwaiUserInfoAudit2Activity, where one listener class serves four
 * date fields and the view id given at construction picks which field gets the result. Each pick
 * stores year, month and day on the activity, shows the date with dashes and keeps a compact form
 * without dashes in the matching string field.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talvirio.trafficpolice.R;

/*
 * 出入境预约登录2界面的日期选择监听器
 */
class JingwaiAudit2DateListener implements DatePickerDialog.OnDateSetListener {

	/**
	 * Resource id of the field that opened the picker; an id outside the four cases still updates
	 * year, month and day but sets no text or value.
	 */
	private final int viewId;

	final JingwaiUserInfoAudit2Activity context;

	JingwaiAudit2DateListener(JingwaiUserInfoAudit2Activity context, int viewId) {
		this.context = context;
		this.viewId = viewId;
	}

	/**
	 * 选定日期时的响应
	 * 
	 * @param view
	 *            控件
	 * @param year
	 *            选定的年
	 * @param monthOfYear
	 *            选定的月
	 * @param dayOfMonth
	 *            选定的日
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		context.year = year;
		context.month = monthOfYear;
		context.day = dayOfMonth;
		String temMonth = null;
		String temDay = null;
		if ((context.month + 1) < 10) {
			temMonth = "0" + (context.month + 1);
		} else {
			temMonth = String.valueOf(context.month + 1);
		}
		if (context.day < 10) {
			temDay = "0" + context.day;
		} else {
			temDay = String.valueOf(context.day);
		}
		// Month index 2 and day 5 give the stored value "Y0305" here and the display text
		// "Y-03-05" on the next line.
		String result = String.valueOf(context.year) + temMonth + temDay;
		String text = String.valueOf(context.year) + "-" + temMonth + "-" + temDay;
		switch (viewId) {
		case R.id.immigration_bookInfo_passvalidity:
			context.passValidityView.setText(text);
			context.passValidity = result;
			break;
		case R.id.immigration_bookInfo_ferryardate:
			context.enterDateView.setText(text);
			context.enterDate = result;
			break;
		case R.id.immigration_bookInfo_validity:
			context.validityView.setText(text);
			context.oldVisaValidity = result;
			break;
		case R.id.immigration_bookInfo_jazg_birthday:
			context.refBirthdayView.setText(text);
			context.refBirthday = result;
			break;
		default:
			break;
		}
	}
}
