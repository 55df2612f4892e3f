/*
 * Hides the FooterView's retry, complete and loading views together, so none of the three footer
 * states stays visible after it runs.
 */
package com.talvirio.trafficpolice.widget;

import android.view.View;

class FooterHideRunnable implements Runnable 
{
	final FooterView footerView;
	
	FooterHideRunnable(FooterView footerView)
	{
		this.footerView = footerView;
	}
	
    @Override
    public void run() 
    {
	    footerView.retryView.setVisibility(View.GONE);
	    footerView.completeView.setVisibility(View.GONE);
	    footerView.loadingView.setVisibility(View.GONE);
    }
}
