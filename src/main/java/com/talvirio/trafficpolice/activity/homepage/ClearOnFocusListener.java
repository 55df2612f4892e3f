/*
 * Empties a focused EditText and its tag, so both the masked text and the real value kept in the
 * tag are discarded.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.view.View;
import android.widget.EditText;

class ClearOnFocusListener implements View.OnFocusChangeListener
{

	final EditMyInfoMiniActivity activity;
	ClearOnFocusListener(EditMyInfoMiniActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText e = (EditText) v;
		if(hasFocus) {
			e.setText("");
			e.setTag("");
		}
	}
};
