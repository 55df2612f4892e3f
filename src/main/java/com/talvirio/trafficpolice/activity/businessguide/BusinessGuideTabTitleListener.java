/*
 * Sets the screen title to the business network type for tab 0, 1 or 2; any other position leaves
 * the title as it was.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import com.talvirio.trafficpolice.widget.IndicatorSelectListener;

class BusinessGuideTabTitleListener implements IndicatorSelectListener {
	final ActivityBusinessGuide activity;
	
	BusinessGuideTabTitleListener(ActivityBusinessGuide activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(int position) {
		if (position == 0)
			activity.titleView.setText("交管办事网点");
		else if (position == 1)
			activity.titleView.setText("出入境办事网点");
		else if (position == 2)
			activity.titleView.setText("户政办事网点");
	}

}
