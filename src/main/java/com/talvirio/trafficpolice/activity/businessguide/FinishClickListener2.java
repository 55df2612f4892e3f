package com.talvirio.trafficpolice.activity.businessguide;

import android.view.View;

/**
 * Closes the activity it was built with on any click.
 */
class FinishClickListener2 implements View.OnClickListener {
    final ActivityArticleDetail detailActivity;

    FinishClickListener2(ActivityArticleDetail detail) {
        super();
        detailActivity = detail;
    }

    @Override
	public void onClick(View view) {
        detailActivity.finish();
    }
}
