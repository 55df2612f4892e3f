/*
 * Opens the payment-conditions screen for a tapped payment row with request code 7. It passes the
 * row's PaymentSituationInfo, the activity's personalInfo and a fixed title.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.activity.carManageService.settings.ActivityPaymentConditions;
import com.talvirio.trafficpolice.model.PaymentSituationInfo;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

/**
 * 我的缴款列表项目点击事件监听
 */
class PaymentItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * 业务管理主界面
	 */
	final CarManageServerMainActivity2 activity;

	PaymentItemClickListener(CarManageServerMainActivity2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			PaymentSituationInfo temp = (PaymentSituationInfo) view.getTag();
			// A row counts as a payment only when its decision number is non-empty and is not the
			// text "null" in any letter case. Rows that fail this check, including those with no
			// tag, are treated as headers and are only logged. A tag of another type throws
			// ClassCastException, which is caught below.
			if (temp != null && !TextUtils.isEmpty(temp.getDECISIONNUM())
					&& !"null".equalsIgnoreCase(temp.getDECISIONNUM())) {
				activity.dataManager.postUserAction(EUserAction._98116008.getNumber());
				Intent intent = new Intent(activity.context,
						ActivityPaymentConditions.class);
				intent.putExtra("model",
						(PaymentSituationInfo) view.getTag());
				intent.putExtra("personalInfo", activity.personalInfo);
				intent.putExtra("tv_title", "违法缴款情况");
				activity.startActivityForResult(intent, 7);
			} else {
				Log.e("===", "标头");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
