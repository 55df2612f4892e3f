/*
 * Applies a bank picker choice: itemView, recoloured and set to the chosen text, becomes
 * parentLayout's only child. The activity's popupWindow is then dismissed and its reference
 * cleared.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

class BankSelectListener implements View.OnClickListener {
	private final LinearLayout parentLayout;
	private final View itemView;
	private final String text;
	final ActivityBankFillInInfo activity;

	BankSelectListener( final ActivityBankFillInInfo activity, LinearLayout parentLayout, View view, String text ) {
		this.activity = activity;
		this.parentLayout = parentLayout;
		this.itemView = view;
		this.text = text;
	}

	@Override
	public void onClick( View v ) {
		// Clearing first lets itemView be re-added if it was already a child, because addView
		// rejects a view that still has a parent.
		parentLayout.removeAllViews();
		( (TextView)itemView ).setTextColor( activity.getResources().getColor( R.color.linecolor1 ) );
		( (TextView)itemView ).setText( text );
		parentLayout.addView( itemView );
		activity.popupWindow.dismiss();
		activity.popupWindow = null;
	}

}
