/*
 * Turns messages posted to TrafficBusinessTransact into UI actions. Every message first closes any
 * visible progress dialog. The switch then shows a notice, records car_count on the activity's
 * launch intent, or fills the shared activity.intent with motorVehicleNetDoType, tv_title and, for
 * vehicle items, a biztype before starting it. Row view ids also serve as codes, so whoever posts
 * the message chooses the business by view id.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.util.List;

/**
 * 异步事件处理
 * @see Handler
 */
class TrafficBusinessHandler extends Handler {
    /**
     * All of this activity's fields are read when a message is handled, so their values at that
     * moment decide the outcome.
     */
    final TrafficBusinessTransact activity;
    
    TrafficBusinessHandler(TrafficBusinessTransact activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        
        // 关闭进度条
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
        
        switch (what) {

        case 1: // 无车辆绑定
        	 //无可绑定的车辆信息
        	NetworkUtils.showMessage(activity, message.obj.toString());
            // car_count is written on getIntent(), the intent that started this activity, not on
            // activity.intent. A value of -1 means no vehicle is bound.
            activity.getIntent().putExtra("car_count", -1);
            break;
            
        case 4: // 显示系统维护提示信息
        	// The popup is anchored on the window's decor view, and obj + "" produces text even
        	// when obj is null.
        	new CustomPopupWindow(activity.getApplicationContext()).showMessage(activity.getWindow().getDecorView(), message.obj + "");
        	break;
        case 6: // 车辆查询完毕
            try {
            	//车辆信息
				List<ModelBindVehicle> listVehicle = ModelBindVehicle.parseList(message.obj);
				if(listVehicle.isEmpty()){
					//弹框，提示是否绑定？
					activity.getIntent().putExtra("car_count", -1);
					// With zero vehicles, the user is offered binding, anchored on clickedView,
					// instead of the business screen opening.
					activity.showBindPopup(activity.clickedView);
				}else{
					// For example, two bound vehicles store car_count 2 before activity.intent is
					// launched.
					activity.getIntent().putExtra("car_count", listVehicle.size());
					activity.startActivity(activity.intent);
				}
            } catch (Exception e) {
                e.printStackTrace();
                activity.showMessage("车辆信息获取失败，请稍后重试!");
                return;
            }
	    
            break;
        case 7: // 驾驶证绑定信息
        	// The cast requires obj to be a ModelBindDrvlicense or null. A null object, a null
        	// drvlicense or an empty drvlicense all mean no licence is bound.
        	activity.bindLicense = (ModelBindDrvlicense) message.obj;
        	//驾驶证信息
        	if(activity.bindLicense == null || activity.bindLicense.drvlicense == null || "".equals(activity.bindLicense.drvlicense)){
        		activity.showMessage("您未绑定驾驶证号!");
        	}else{
        		// The flow continues only when a licence is bound, using the viewId and bizCode
        		// saved on the activity.
        		activity.checkWebBusiness(activity.viewId, activity.bizCode);
        	}
        	break;
        case 9: // 有效期满换证
        	// Codes 9 and 16 to 19 each open one fixed licence business with no biztype. Codes 9,
        	// 16 and 17 use the same extras as the popup listeners for those businesses.
        	activity.intent.putExtra("motorVehicleNetDoType", "YXQJSZActivity");
 		   activity.intent.putExtra("tv_title", "有效期满换证");
 		  activity.startActivity(activity.intent);
        	break;
        case 16: // 转入换证
        	activity.intent.putExtra("motorVehicleNetDoType", "ZRHZJSZActivity");
 		   activity.intent.putExtra("tv_title", "驾驶证转入换证");
 		  activity.startActivity(activity.intent);
        	break;
        case 17: // 补领机动车驾驶证
        	activity.intent.putExtra("motorVehicleNetDoType", "JSZActivity");
 		   activity.intent.putExtra("tv_title", "补领机动车驾驶证");
 		  activity.startActivity(activity.intent);
		    break;
        case 18: // 达到规定年龄换证
        	activity.intent.putExtra("motorVehicleNetDoType", "GDNLJSZActivity");
 		   activity.intent.putExtra("tv_title", "达到规定年龄换证");
 		  activity.startActivity(activity.intent);
		    break;    	
        case 19: // 变更驾驶人联系方式
        	activity.intent.putExtra("motorVehicleNetDoType", "ChangeLXJSZActivity");
 		   activity.intent.putExtra("tv_title", "变更机动车驾驶人联系方式");
 		  activity.startActivity(activity.intent);
		    break;   	
        case R.id.vehicle_license_row:
        	// The radio button decides which of a row's two businesses is used. Checked opens a
        	// licence business with no biztype; unchecked opens a vehicle business that also sets
        	// biztype, here 0111.
        	if(activity.drivingLicenseRadio.isChecked()){
        		activity.intent.putExtra("motorVehicleNetDoType", "JSZActivity");
        		activity.intent.putExtra("tv_title", "补领机动车驾驶证");
        		activity.startActivity(activity.intent);
        	}else{
        		// activity.intent is shared by every case, so extras such as biztype stay on it
        		// from one launch to the next unless a case overwrites them.
        		activity.intent.putExtra("tv_title", "补领机动车行驶证");
        		activity.intent.putExtra("motorVehicleNetDoType", "bulingxsz");
        		activity.intent.putExtra("biztype", "0111");
        		activity.startActivity(activity.intent);
        	}
        	break;
        case R.id.vehicle_renew_row: //有效期满换证
        	if(activity.drivingLicenseRadio.isChecked()){
        		activity.intent.putExtra("motorVehicleNetDoType", "YXQJSZActivity");
        		activity.intent.putExtra("tv_title", "有效期满换证");
        		activity.startActivity(activity.intent);
        	}else{
        		activity.intent.putExtra("tv_title", "换领机动车行驶证");
    			activity.intent.putExtra("motorVehicleNetDoType", "huanlingxsz");
    			activity.intent.putExtra("biztype", "0112");
        		activity.startActivity(activity.intent);
        	}
        	break;
        case R.id.vehicle_plate_row:
        	if(activity.drivingLicenseRadio.isChecked()){
        		activity.intent.putExtra("motorVehicleNetDoType", "GDNLJSZActivity");
        		activity.intent.putExtra("tv_title", "达到规定年龄换证");
        		activity.startActivity(activity.intent);
        	}else{
        		activity.intent.putExtra("tv_title", "补领机动车号牌");
        		activity.intent.putExtra("motorVehicleNetDoType", "bulinghp");
        		activity.intent.putExtra("biztype", "0101");
        		activity.startActivity(activity.intent);
        	}
        	break;
        	
        case R.id.vehicle_change_plate_row:
        	if(activity.drivingLicenseRadio.isChecked()){
        		activity.intent.putExtra("motorVehicleNetDoType", "ZiYuanJSZActivity");
        		activity.intent.putExtra("tv_title", "自愿降低准驾车型换证");
        		activity.startActivity(activity.intent);
        	}else{
        		activity.intent.putExtra("tv_title", "换领机动车号牌");
        		activity.intent.putExtra("motorVehicleNetDoType", "huanlinghp");
        		activity.intent.putExtra("biztype", "0102");
        		activity.startActivity(activity.intent);
        	}
        	break;
        case R.id.vehicle_distinternplate_row:
        	if(activity.drivingLicenseRadio.isChecked()){
        		activity.intent.putExtra("motorVehicleNetDoType", "ZRHZJSZActivity");
        		activity.intent.putExtra("tv_title", "驾驶证转入换证");
        		activity.startActivity(activity.intent);
        	}else{
        		activity.intent.putExtra("tv_title", "申请临时行驶车号牌");
        		activity.intent.putExtra("motorVehicleNetDoType", "spLinShiHP");
        		activity.intent.putExtra("biztype", "0103");
        		activity.startActivity(activity.intent);
        	}
        	break;
        case R.id.vehicle_register_row:
        	if(activity.drivingLicenseRadio.isChecked()){
        		activity.intent.putExtra("motorVehicleNetDoType", "InfoChangeJSZActivity");
        		activity.intent.putExtra("tv_title", "驾驶人信息发生变化换证");
        		activity.startActivity(activity.intent);
        	}else{
        		activity.intent.putExtra("tv_title", "换领机动车登记证书");
				activity.intent.putExtra("motorVehicleNetDoType", "hlDengJiZS");
				activity.intent.putExtra("biztype", "0121");
        		activity.startActivity(activity.intent);
        	}
        	break;
        case R.id.vehicle_inspect_row:
        	if(activity.drivingLicenseRadio.isChecked()){
        		activity.intent.putExtra("motorVehicleNetDoType", "SHJSZActivity");
        		activity.intent.putExtra("tv_title", "驾驶证损毁换证");
        		activity.startActivity(activity.intent);
        	}else{
        		activity.intent.putExtra("tv_title", "补换领机动车合格标志");
				activity.intent.putExtra("motorVehicleNetDoType", "bhLingHGBZ");
				activity.intent.putExtra("biztype", "0122");
				activity.startActivity(activity.intent);
        	}
        	break;
        case R.id.vehicle_entrust_row:
        	if(activity.drivingLicenseRadio.isChecked()){
        		activity.intent.putExtra("motorVehicleNetDoType", "CertifyJSZActivity");
        		activity.intent.putExtra("tv_title", "提交驾驶人身体条件证明");
        		activity.startActivity(activity.intent);
        	}else{
        		activity.intent.putExtra("tv_title", "委托核发机动车检验合格标志");
				activity.intent.putExtra("motorVehicleNetDoType", "weiTuoHeFaJYHGBZ");
				activity.intent.putExtra("biztype", "0123");
        		activity.startActivity(activity.intent);
        	}
        	break;
        case R.id.vehicle_query_contact_row:
        	// The contact row's vehicle branch is the only one that uses biztype 0301; every other
        	// row's vehicle branch uses a code starting with 01.
        	if (activity.drivingLicenseRadio.isChecked()) {
        		activity.intent.putExtra("motorVehicleNetDoType", "ChangeLXJSZActivity");
        		activity.intent.putExtra("tv_title", "变更机动车驾驶人联系方式");
            	activity.startActivity(activity.intent);
			}else{
				activity.intent.putExtra("tv_title", "变更机动车所有人联系方式");
        		activity.intent.putExtra("motorVehicleNetDoType", "bgsyrLianXifs");
        		activity.intent.putExtra("biztype", "0301");
        		activity.startActivity(activity.intent);
			}
        	break;
  		  
        // Codes not listed, such as 2, 3, 5 or 8, end up here after the progress dialog has
        // already been closed.
        default:
            break;
        }
    }
}
