/*
 * Shows the outcome of a reservation submission on ReservationUserInfoAudit5New, using the codes
 * BookingSubmitCallback sends. Code 3 shows a failure toast, 2 builds a BusinessGuideDialog with
 * the rejection reason, and 1 reads the ApplyMode stored under "bundle" and builds a BookingDialog
 * from it. Other codes are ignored.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ApplyMode;
import com.talvirio.trafficpolice.widget.BookingDialog;
import com.talvirio.trafficpolice.widget.BusinessGuideDialog;

class ReservationResultHandler extends Handler
{
	final ReservationUserInfoAudit5New activity;

	ReservationResultHandler(ReservationUserInfoAudit5New activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
			case 3:
				Toast.makeText(activity, "数据提交失败，请稍后再试！",
						Toast.LENGTH_LONG).show();
				break;
			case 2:
				BusinessGuideDialog circle = new BusinessGuideDialog(
						activity);
				circle
						.setTitle(activity
								.getString(R.string.apply_fail), Color.RED);
				// The reason is read from activity.statusText, which the callback sets before
				// sending message 2; the message itself carries no data.
				circle.setContent("（原因描述：" + activity.statusText + "）",
						activity.getResources().getColor(R.color.C00));
				circle.setNote(activity
						.getString(R.string.apply_fail_tips));
				circle.setLayoutVisibility(View.GONE);
				circle.setSecondaryVisibility(View.VISIBLE);
				break;
			case 1:
				ApplyMode mode = (ApplyMode) msg.getData().getSerializable(
						"bundle");
				new BookingDialog(activity, mode, true);
				break;
			default:
				break;
		}
	}
}
