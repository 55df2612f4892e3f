/*
 * Processes messages, on the looper of the thread that created it, from the request callbacks for
 * ActivityMotorVehicleChoose. Code 1 shows a toast, 2 fills the vehicle list, 3 opens the next
 * page for a result, and 4 shows an error popup whose confirm ends the business. Before any case
 * runs, an open progress dialog is dismissed.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.adapter.MotorVehicleChooseItemAdapter;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

/**
 * 业务办理机动车数据选择结果更新Hanlder类
 */
class VehicleChooseHandler extends Handler {
    
    final ActivityMotorVehicleChoose activity;

    VehicleChooseHandler(ActivityMotorVehicleChoose activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        // Clearing the field after dismissal lets this check skip messages that arrive when no
        // dialog is open.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }

        switch (what) {
        case 1:// 联网失败
            NetworkUtils.showToast(activity, msg.obj.toString());
            break;
        case 2:// 初始化机动车列表
            try {
            	// Parse errors are printed and shown to the user. An empty or null list leaves the previous adapter
            	// in place.
            	activity.vehicles = ModelBindVehicle.parseList(msg.obj);
                if (activity.vehicles != null && activity.vehicles.size() != 0) {
                    MotorVehicleChooseItemAdapter adapter = new MotorVehicleChooseItemAdapter(
                            activity.getApplicationContext(), activity.vehicles);
                    activity.vehicleList.setAdapter(adapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
                NetworkUtils.showToast(activity, "\u6570\u636e\u89e3\u6790\u5931\u8d25");
            }
            break;
        case 3: // 具备网办条件,跳转到填写信息页面
            // REQUEST_CODE is the same one used by the item click and the image upload.
            activity.startActivityForResult(activity.intent, RequestLiuCheng.REQUEST_CODE);
            break;
        case 4:
            String errorMsg = "" + msg.obj;
            // The error text is built by string concatenation, so a null obj shows as the text
            // null instead of throwing.
            new CustomPopupWindow(activity, errorMsg, "\u786e \u5b9a", new VehicleChooseDialogListener(this));
            break;
        default:
            break;
        }
    }
}
