/*
 * Handles taps on the vehicle list. It reads the tapped vehicle from the row's tag and adds it,
 * with its plate fields, to the activity's own starting intent, retargeted at
 * ActivityLllegalInformationConfirm. It then either branches to ActivityMyCar for the weifaqueren
 * flow or asks the activity to verify the biztype business. Row 0 is skipped.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.activity.carManageService.mydriverlicense.ActivityMyCar;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.RequestLiuCheng;

/**
 * 车辆项点击处理
 * 1，获取点击的车对象传递到填写办理信息页面
 * 2，验证当前网办业务是否可以办理
 */
class VehicleItemClickListener implements AdapterView.OnItemClickListener {
	
	final ActivityMotorVehicleChoose activity;
	
	VehicleItemClickListener(ActivityMotorVehicleChoose activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int index, long id) {
		if(index == 0) {
			// 首行不处理
			return;
		}
        ModelBindVehicle bindvehucle = (ModelBindVehicle) itemView.getTag();
        // The starting intent is changed in place, so its extras, such as biztype and
        // motorVehicleNetDoType, stay readable below.
        activity.intent = activity.getIntent();
        activity.intent.setClass(activity.getApplicationContext(), ActivityLllegalInformationConfirm.class);
        activity.intent.putExtra("model", bindvehucle); // 绑定信息
        activity.intent.putExtra("hpzl", bindvehucle.hpzl); // 号牌种类
        // replaceFirst takes a regular expression and removes only the first match of the escaped
        // character from the plate number.
        activity.intent.putExtra("hphm", bindvehucle.hphm.replaceFirst("\u7ca4", "")); // 号牌号码
        
        // 违法未确认，点击跳转到违法确认页面
        if ("weifaqueren".equals(activity.intent.getStringExtra("motorVehicleNetDoType"))) {
      	  if ("\u8fdd\u6cd5\u672a\u5904\u7406".equals(bindvehucle.ztmc)) {
      	      activity.intent.setClass(activity.getApplicationContext(), ActivityMyCar.class);
      	      activity.startActivityForResult(activity.intent, RequestLiuCheng.REQUEST_CODE);
      	  }
      	  return;
        }
        
        String busineesType = activity.intent.getStringExtra("biztype");
        activity.verifyBusiness(busineesType);
	}
}
