/*
 * Click handler that closes the article detail screen by calling finish on the activity it holds.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.View;

class DetailFinishClickListener implements View.OnClickListener {
    final ActivityArticleDetail detailActivity;

    DetailFinishClickListener(ActivityArticleDetail detail) {
        super();
        detailActivity = detail;
    }

    @Override
	public void onClick(View view) {
        detailActivity.finish();
    }
}
