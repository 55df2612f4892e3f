/*
 * Shows the text of what==1 messages through NetworkUtils.showMessage, using the must-know
 * activity's context; messages with a null obj and all other ids are ignored.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;

class MustKnowHandler extends Handler {
		final ActivityBusinessMustKnow activity;
		MustKnowHandler(ActivityBusinessMustKnow act) {
			activity = act;
		}

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				if (msg.obj != null) {
					NetworkUtils.showMessage(activity.context, msg.obj.toString());
				}

				break;
			default:
				break;
			}

		}
	};
