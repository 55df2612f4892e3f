/*
 * Handles taps in the my-vehicle list according to the row's tag. The string "add" opens the
 * vehicle bind screen with the user's account, and a ModelBindVehicle opens ActivityMyCar for that
 * vehicle. A null tag marks a header row, which is only logged. Both screens start with request
 * code 7.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.activity.carManageService.mydriverlicense.ActivityMyCar;
import com.talvirio.trafficpolice.activity.homepage.ActivityRealLoginBindMotorVehicle;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

/**
 * 我的机动车列表中列表项目点击事件监听
 */
class MotorVehicleItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * 业务管理主界面
	 */
	final CarManageServerMainActivity2 activity;

	MotorVehicleItemClickListener(CarManageServerMainActivity2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			Object obj = view.getTag();
			if (obj != null) {
				// The add check runs first on the tag's toString(), so a vehicle model is cast
				// only when its text differs from "add". A tag of any other type makes the cast
				// throw, and the catch prints the exception.
				if ("add".equals(view.getTag().toString())) {
					// 添加一条机动车绑定
					Log.e("===", "点击添加一条机动车绑定");
					Intent intent = new Intent(activity.context,
							ActivityRealLoginBindMotorVehicle.class);
					// 源，哪个界面
					intent.putExtra("source", "CarManageServerMainActivity2");
					intent.putExtra("account", activity.personalInfo.getAccount());
					activity.startActivityForResult(intent, 7);
				} else {
					Log.e("===", "点击查看一条机动车信息");
					activity.dataManager.postUserAction(EUserAction._98116006.getNumber());
					Intent intent = new Intent(activity.context,
							ActivityMyCar.class);
					intent.putExtra("model", (ModelBindVehicle) view.getTag());
					activity.startActivityForResult(intent, 7);
				}
			} else {
				Log.e("===", "标头");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
