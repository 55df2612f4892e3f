/*
 * On message 1, stamps RushHallActivity's hall view with the hall_time text plus the current time
 * and refreshes the situation adapter from activity.bookingSituations; other codes are ignored.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.R;

import java.text.SimpleDateFormat;
import java.util.Date;

class RushHallTimeHandler extends Handler
{
	final RushHallActivity activity;

	RushHallTimeHandler(RushHallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
			case 1:
				// 获取文字日期
				Date date = new Date();
				// The format uses a 24-hour clock and the device's default locale and time zone.
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				activity.hallInfoView.setText(activity
						.getString(R.string.hall_time)
						+ sdf.format(date));
				activity.situationAdapter
						.updateData(activity.bookingSituations);

				break;
			default:
				break;
		}

	}
}
