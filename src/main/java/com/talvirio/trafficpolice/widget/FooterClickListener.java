/*
 * Looks up the FooterView's footerClickListener at click time, so a listener set later still gets
 * clicks; with none set the click is ignored.
 */
package com.talvirio.trafficpolice.widget;

import android.view.View;

class FooterClickListener implements View.OnClickListener 
{
	final FooterView footerView;
	
	FooterClickListener(FooterView footerView)
	{
		this.footerView = footerView;
	}
	
    @Override
    public void onClick(View v) 
    {
	    if (footerView.footerClickListener != null) 
	    {
		    footerView.footerClickListener.onClick(v);
	    }
    }
}
