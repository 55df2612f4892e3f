/*
 * Returns the tapped search result string to the calling screen and closes the current one.
 */
package com.talvirio.trafficpolice.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

// 注册点击项响应事件
class SearchResultClickListener implements View.OnClickListener {
	private final int position;

	SearchResultClickListener(CSDSearchAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/*
	 * 实现点击项响应事件 : (non-Javadoc)
	 * 
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		String csd = this.adapter.getItem(position);
		Intent intent = new Intent();
		// The result travels under the RESOULT_PARAM key; adapter.mContext must be an Activity,
		// and setResult runs before finish so the caller receives it.
		intent.putExtra("RESOULT_PARAM", csd);
		((Activity) this.adapter.mContext).setResult(Activity.RESULT_OK, intent);
		((Activity) this.adapter.mContext).finish();
	}

	final CSDSearchAdapter adapter;
}
