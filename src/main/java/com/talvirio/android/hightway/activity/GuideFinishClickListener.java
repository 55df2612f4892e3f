/*
 * Click listener that finishes the guide activity, reached through the pager adapter's guide
 * field.
 */
package com.talvirio.android.hightway.activity;

import android.view.View;

//点击后关闭引导页
class GuideFinishClickListener implements View.OnClickListener {
	final GuidePagerAdapter guide;

	GuideFinishClickListener(GuidePagerAdapter pagerAdapter) {
		this.guide = pagerAdapter;
	}

	@Override
	public void onClick(View v) {
		guide.guide.finish();
	}
}
