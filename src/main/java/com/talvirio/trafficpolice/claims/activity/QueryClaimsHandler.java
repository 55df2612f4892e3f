/*
 * Serves as the query screen's handler, and every message first dismisses the progress dialog if
 * it is showing. After that, what 2 shows its text, and what 10 stores the bodyQuickpayInfo in
 * claimsResult and calls openDetail. Other codes and null objects only close the dialog.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.claims.entity.bodyQuickpayInfo;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class QueryClaimsHandler extends Handler {
	final QueryClaimsActivity queryActivity;

	QueryClaimsHandler(QueryClaimsActivity activity) {
		queryActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		int status = msg.what;
		if (queryActivity.progressDialog != null
				&& queryActivity.progressDialog.isShowing()) {
			queryActivity.progressDialog.dismiss();
		}

		switch (status) {
		case 2:
			if (msg.obj != null) {
				NetworkUtils.showMessage(queryActivity, msg.obj.toString());
			}
			break;
		case 10:
			if (msg.obj != null) {
				queryActivity.claimsResult = (bodyQuickpayInfo) msg.obj;
				if (!msg.obj.equals("无查询记录！")) {
					queryActivity.openDetail();
				} else {
					return;
				}
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
