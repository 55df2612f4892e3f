/*
 * Opens the DatetimeEditText's picker dialog when the field gains focus; losing focus does
 * nothing.
 */
package com.talvirio.trafficpolice.widget;

import android.view.View;

class DatetimeFocusListener implements View.OnFocusChangeListener 
{
	final DatetimeEditText editText;
	
	DatetimeFocusListener(DatetimeEditText editText)
	{
		this.editText = editText;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus)
		{
			editText.showDialog();
		}
	}
}
