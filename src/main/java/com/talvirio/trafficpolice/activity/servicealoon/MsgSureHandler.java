package com.talvirio.trafficpolice.activity.servicealoon;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.widget.BusinessGuideDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Builds the result dialog for MsgSureActivity from the codes MsgSureCallback posts: code 1 shows
 * the success notice built from the activity's businessType, and code 2 shows the refusal reason
 * held in pendingText.
 */
class MsgSureHandler extends Handler {
	final MsgSureActivity activity;

	MsgSureHandler(MsgSureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		BusinessGuideDialog aDialog = null;
		switch (msg.what) {
		case 1:
			// 提示用户的业务预约成功，并列出业务预约具体内容，跳出弹出框
			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			try {
				// getYysj is split at index 6: the first six characters are kept, and the rest is
				// parsed as HH:mm and moved back fifteen minutes, so a tail of "09:30" becomes
				// "09:15" and "09:05" becomes "08:50", because Date carries negative minutes into
				// the hour.
				String newDate = activity.businessType.getYysj().substring(0, 6);
				Date parseDate = format.parse(activity.businessType.getYysj().substring(6, activity.businessType.getYysj().length()));
				// 减15分钟
				parseDate.setMinutes(parseDate.getMinutes() - 15);
				String reservationTimeNew = new StringBuilder(newDate).append(format.format(parseDate)).toString();
				// The shifted time is written back into businessType, so the notice below reads
				// it; after a parse error the time stays as it was and the dialog is still built.
				activity.businessType.setYysj(reservationTimeNew);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			aDialog = new BusinessGuideDialog(activity);
			aDialog.setTitle(activity.getString(R.string.business_guide_dialog_msg_title), Color.RED);
			String reservationDate = activity.businessType.getYyrq();
			String reservationTime = activity.businessType.getYysj();
			String hallname = activity.businessType.getHallName();
			String msg2 = "  您好，您的身份证业务预约申请已登记，请稍后查询预约状态或注意查收短信通知。预约申请通过后，请按办证须知要求带齐相关资料，于" + reservationDate + " " + reservationTime
					+ " 到" + hallname + "的叫号终端领取预约号办理业务。";
			// 蓝色字体
			aDialog.setContent(msg2, activity.getResources().getColor(R.color.blue));
			aDialog.setLayoutVisibility(View.GONE);
			aDialog.setSecondaryVisibility(View.VISIBLE);
			aDialog.setMode(0x02);
			break;
		case 2:
			// 登记失败的原因说明，跳出弹出框
			aDialog = new BusinessGuideDialog(activity);
			aDialog.setTitle(activity.getString(R.string.business_guide_dialog_failed_title), Color.RED);
			aDialog.setContent("（原因描述：" + activity.pendingText + "）", activity.getResources().getColor(R.color.red));
			aDialog.setLayoutVisibility(View.GONE);
			aDialog.setSecondaryVisibility(View.VISIBLE);
			break;
		}
	}
}
