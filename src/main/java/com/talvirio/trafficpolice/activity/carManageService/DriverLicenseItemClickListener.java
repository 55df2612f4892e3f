/*
 * Handles taps in the my-driver-licence list. A row with no tag is the add row and opens the bind
 * screen with the account. A row tagged with a ModelBindDrvlicense opens that licence's details.
 * In either path, exceptions are printed and the tap is dropped.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.activity.carManageService.mydriverlicense.ActivityDriverLicenseInfo;
import com.talvirio.trafficpolice.activity.homepage.ActivityRealLoginBindDriverLicense;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

/**
 * 我的驾驶证栏目中列表项目点击事件监听
 */
class DriverLicenseItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * 业务管理主界面
	 */
	final CarManageServerMainActivity2 activity;

	DriverLicenseItemClickListener(CarManageServerMainActivity2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			Object obj = view.getTag();
			if (obj == null) {
				// 添加一条驾驶证绑定
				Log.e("===", "点击添加一条驾驶证绑定");
				Intent intent = new Intent(activity.context,
						ActivityRealLoginBindDriverLicense.class);
				// 源，哪个界面
				intent.putExtra("source", "CarManageServerMainActivity2");
				intent.putExtra("account", activity.personalInfo.getAccount());
				activity.startActivityForResult(intent, 7);
			} else {
				// 查看驾驶证信息
				activity.dataManager.postUserAction(EUserAction._98116003.getNumber());
				Log.e("===", "点击查看驾驶证信息");
				Intent intent = new Intent(activity.context,
						ActivityDriverLicenseInfo.class);
				ModelBindDrvlicense model = (ModelBindDrvlicense) view.getTag();
				// The licence number and archive number are written into the activity's shared
				// personalInfo before it is sent. That object therefore keeps the values of the
				// last licence viewed.
				activity.personalInfo.setDrvlicense(model.drvlicense);
				activity.personalInfo.setDabh(model.dabh);
				intent.putExtra("pInfo", activity.personalInfo);
				activity.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
