/*
 * Opens the ApplyProgressInfo screen for a tapped row of the pending business list and passes the
 * row's ModelApplyInfo tag. Rows without a tag are treated as headers and are only logged.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.model.ModelApplyInfo;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

/**
 * 等待办业务列表项目点击事件监听
 */
class ApplyProgressItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * 业务管理主界面
	 */
	final CarManageServerMainActivity2 activity;

	ApplyProgressItemClickListener(CarManageServerMainActivity2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			Object obj = view.getTag();
			if (obj != null) {
				Log.e("===", "点击查看一条业务办理进度");
				// The user-action code is posted before the detail screen starts, and request code
				// 7 lets the main activity recognise the return. A tag of another type throws
				// ClassCastException, which the catch below prints.
				activity.dataManager.postUserAction(EUserAction._98116008.getNumber());
				Intent intent = new Intent(activity.context,
						ApplyProgressInfo.class);
				intent.putExtra("model", (ModelApplyInfo) view.getTag());
				activity.startActivityForResult(intent, 7);
			} else {
				Log.e("===", "标头");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
