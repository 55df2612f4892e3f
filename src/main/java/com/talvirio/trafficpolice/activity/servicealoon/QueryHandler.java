/*
 * Main-thread handler for ImmigrationQueryActivity; callbacks store results in activity fields and
 * then post a code here. Codes 0, 17 and 18 show message dialogs, and code 2 shows the
 * query-result dialog for queryInfos. Code 3 shows certificate validity, and code 16 prefills
 * ywbhInput from the fetched personal info.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.ZJZLInfo;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.widget.ImmigrationMsgDialog;
import com.talvirio.trafficpolice.widget.ImmigrationQueryDialog;
import com.talvirio.trafficpolice.widget.ShowMessageDialog;

class QueryHandler extends Handler {
	final ImmigrationQueryActivity activity;

	QueryHandler(ImmigrationQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		msg.getData();
		switch (msg.what) {
		case 0:
			new ImmigrationMsgDialog(activity);
			break;
		case 2:
			if (!CommonUtils.isEmptyValue(activity.queryInfos) && activity.queryInfos.size() > 0) {
				new ImmigrationQueryDialog(activity, activity.queryInfos);
			}
			break;
		case 3:
			ZJZLInfo zjzlInfo = null;
			// The loop leaves zjzlInfo at the last list entry, so only that certificate is shown;
			// an empty list leaves it null and no dialog opens.
			for (int i = 0; i < activity.zjzlList.size(); i++) {
				zjzlInfo = activity.zjzlList.get(i);
			}
			// 没有证件信息时不弹出对话框
			if (zjzlInfo != null) {
				new ShowMessageDialog(activity, "证件编号：" + zjzlInfo.getZJHM().toUpperCase(), "有效期至：" + zjzlInfo.getZJYXQZ(), "温馨提示：请在我的主页登录并完善个人信息，可第一时间推送您关注的办事进度、车辆违法、路况动态等信息!").setTitle("证件有效期状态");
			}
			break;
		case 16:
			activity.personalInfo = (PersonalInfo) msg.obj;
			if (activity.personalInfo != null) {
				// Only an empty field is prefilled, so text the user already typed is kept.
				if ("".equals(activity.ywbhInput.getText())) {
					activity.ywbhInput.setTexg(activity.personalInfo.getCrjSlbh().trim());
				}
			}
			break;
		case 17:
			new ImmigrationMsgDialog(activity, " ", activity.pendingText, " ");
			break;

		case 18:
			activity.pendingText = activity.getString(R.string.no_data_immigration);
			new ImmigrationMsgDialog(activity, " ", activity.pendingText, " ");
			break;
		default:
			break;
		}
	}
}
