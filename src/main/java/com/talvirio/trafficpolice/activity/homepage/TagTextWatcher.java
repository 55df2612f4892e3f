/*
 * After each edit, copies the field's text into its tag, so the tag holds what the user typed.
 * EditMyInfoMiniActivity reads these tags, not the masked text, when submitting.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class TagTextWatcher implements TextWatcher {
	final EditMyInfoMiniActivity activity;
	private final EditText textField;
	TagTextWatcher(EditMyInfoMiniActivity activity,EditText textField)
	{
		this.activity = activity;
		this.textField = textField;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		if(s!=null)
		{
			this.textField.setTag(s.toString());
		}
	}

}
