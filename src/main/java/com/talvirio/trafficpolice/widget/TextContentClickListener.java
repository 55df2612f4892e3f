/*
 * On click calls goBack on the TextContent's back field, which must be set before the click or the
 * call throws a NullPointerException.
 */
package com.talvirio.trafficpolice.widget;

import android.view.View;

import com.talvirio.trafficpolice.model.TextContent;

class TextContentClickListener implements View.OnClickListener 
{
	final BusinessMustKnowView businessView;
	
	private final TextContent content;
	
	TextContentClickListener(BusinessMustKnowView view, TextContent content)
	{
		businessView = view;
		this.content = content;
	}
	
	@Override
	public void onClick(View v) 
	{
		content.back.goBack();
	}
}
