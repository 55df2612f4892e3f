/*
 * Dialog with two clickable text entries whose actions come from the caller through the two
 * setters. The constructor shows the dialog and binds the views; neither entry reacts or dismisses
 * the dialog until a listener is set.
 */
package com.talvirio.trafficpolice.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

public class TwoButtonDialog extends AlertDialog
{
	private TextView firstText;
	
	private TextView secondText;
	
	public TwoButtonDialog(Context context) 
	{
		super(context);
		show();
		setContentView(R.layout.dialog_pops);
		
		bindViews();
	}

	private void bindViews() 
	{
		firstText = (TextView) findViewById(R.id.business_my_card_list_pop_one);
		secondText = (TextView) findViewById(R.id.business_my_card_list_pop_two);
	}
	
	public void setFirstClickListener(View.OnClickListener listener)
	{
		// A null listener is ignored and any earlier one stays.
		if (listener != null)
		{
			firstText.setOnClickListener(listener);
		}
	}
	
	public void setSecondClickListener(View.OnClickListener listener)
	{
		if (listener != null)
		{
			secondText.setOnClickListener(listener);
		}
	}
}
