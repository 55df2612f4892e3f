/*
 * Opens the DatetimeEditText's picker dialog on every click.
 */
package com.talvirio.trafficpolice.widget;

import android.view.View;

class DatetimeClickListener implements View.OnClickListener 
{
	final DatetimeEditText editText;
	
	DatetimeClickListener(DatetimeEditText editText)
	{
		this.editText = editText;
	}
	
	@Override
	public void onClick(View v) 
	{
		editText.showDialog();
	}
}
