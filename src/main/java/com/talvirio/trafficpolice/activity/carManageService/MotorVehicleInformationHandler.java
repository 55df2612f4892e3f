/*
 * Each case reads its payload from msg.obj or from the Bundle in msg.getData(), then shows a toast
 * or writes into the activity's views and fields. Several cases reach directly into activity
 * members such as uuid, personalInfo, hpzlList and the input fields, so those must be initialised
 * before messages arrive.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.NetworkUtils;

/**
 * Runs on the thread that owns this handler and turns codes posted by the vehicle-info callbacks
 * into screen updates. DetailJsonCallback sends 9, 10 and 12. BusinessDataCallback sends 7, 8 and
 * 12. BusinessProgressCallback sends 11 and 12. MotorVehiclePersonalInfoCallback sends 14.
 * Unlisted codes, including 0, reach default and do nothing.
 */
class MotorVehicleInformationHandler extends Handler {
	/**
	 * Log tag shared with the activity, so handler and activity log lines can be filtered
	 * together.
	 */
	private static final String TAG = "MotorVehicleInformationActivity";
	final MotorVehicleInformationActivity activity;
	
	MotorVehicleInformationHandler(MotorVehicleInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	 public void handleMessage(Message msg) {
	  super.handleMessage(msg);
	  switch (msg.what) {          
	   // 随机数错误
	   case 1:
		   NetworkUtils.showMessage(activity, "验证码错误!");
	    break;
	    // 没有填写随机数
	   case 3:
		   NetworkUtils.showMessage(activity, "请输入验证码");
	    break;
	    // 随机数图片解析完成
	   case 5:
	    // Case 5 expects "source", "captcha" and "uuid" in the Bundle. The uuid is stored on the
	    // activity whatever the source is, but only Layout1, Layout2 or Layout3 selects an image
	    // view to refresh; any other source updates none.
	    Bundle bundle = msg.getData();
	    String pageName = bundle.getString("source");
	    String encryptedString = bundle.getString("captcha");
	    activity.uuid = bundle.getString("uuid");        
	    if("Layout1".equals(pageName)) {            
	     // decodeCaptchaImage turns the captcha string into a Drawable, which becomes the view's
	     // background.
	     activity.applyCaptchaImage.setBackgroundDrawable(
	    		 activity.decodeCaptchaImage(encryptedString) );
		} else if("Layout2".equals(pageName)) {
			
        	activity.engineCaptchaImage.setBackgroundDrawable(
        			activity.decodeCaptchaImage(encryptedString) );
            
        } else if("Layout3".equals(pageName)) {    
        	
        	activity.violationCaptchaImage.setBackgroundDrawable(
        			activity.decodeCaptchaImage(encryptedString) );            
        }
	    
	    break;
	    // 没有查询到任何信息
	   case 6:
		   NetworkUtils.showMessage(activity, "没有查询到信息，请检查查询条件!");
	    break;
	    // 业务辅助信息加载完成
	   case 7:
		   activity.showViolations(msg.obj);
	    break;
	    // 查询失败
	   case 8:
		   NetworkUtils.showMessage(activity, "查询失败，请检查您的查询条件!");
	    break;
	    // 车辆查询完毕
	   case 9:
	    Bundle data = msg.getData();
	    String json_str = data.getString("json_str");
	    activity.showVehicles(json_str);
	    break;
	    // 车辆查询异常
	   case 10:
		   NetworkUtils.showMessage(activity, activity.getResources().getString(R.string.error_netdata));
	    break;
	    //业务办理进度
	   case 11:
		   activity.businessDealProgress(msg.obj);
	    break;
	    //其他异常
	   case 12:
		   // Codes 12 and 15 both read their text from the "error" key, so the sender must set it;
		   // 15 also logs before showing the text.
		   String error = msg.getData().getString("error");
		   NetworkUtils.showMessage(activity, error);
	    break;
	     //网络异常或者服务器异常
	   case 13:
		   NetworkUtils.showMessage(activity, activity.getResources().getString(R.string.error_netdata));
	    break;
	    //查询个人信息
	   case 14:
		// The cast requires msg.obj to be a PersonalInfo, which is what
		// MotorVehiclePersonalInfoCallback posts with code 14.
		activity.personalInfo = (PersonalInfo)msg.obj;
		// Each field is filled only when its trimmed text is empty, so anything the user has typed
		// is kept. For example, an input holding " " is replaced, while one holding "A1" stays as
		// it is.
		if("".equals(activity.applyNoInput.getText().toString().trim())) {
			activity.applyNoInput.setText(activity.personalInfo.getSlbh());
		}
		// 证件号码
		if("".equals(activity.applyExtraInput.getText().toString().trim())) {
			activity.applyExtraInput.setText(activity.personalInfo.getIdno());
		}
		// 号牌号码
		if("".equals(activity.enginePlateInput.getText().toString().trim())) {
			activity.enginePlateInput.setText(activity.personalInfo.getHphm());
		}
		// 车辆识别代号
		if("".equals(activity.engineVinInput.getText().toString().trim())) {
			activity.engineVinInput.setText(activity.personalInfo.getClsbdh());
		}
		// 发动机号
		if("".equals(activity.engineNoInput.getText().toString().trim())) {
			activity.engineNoInput.setText(activity.personalInfo.getFdjh());
		}
		// 号牌号码
		if("".equals(activity.violationPlateInput.getText().toString().trim())) {
			activity.violationPlateInput.setText(activity.personalInfo.getHphm());
		}
		// 车辆识别代号
		if("".equals(activity.violationVinInput.getText().toString().trim())) {
			activity.violationVinInput.setText(activity.personalInfo.getClsbdh());
		}
		// 发动机号
		if("".equals(activity.violationEngineInput.getText().toString().trim())) {
			activity.violationEngineInput.setText(activity.personalInfo.getFdjh());
		}
		// Selects the first hpzlList entry whose code equals the profile's plate type, in both
		// spinners. If nothing matches, neither spinner changes.
		for (int i = 0; i < activity.hpzlList.size(); i++) {
			if (activity.hpzlList.get(i).getCode().equals(activity.personalInfo.getHpzl())) {
				activity.engineTypeSpinner.setSelection(i);
				activity.violationTypeSpinner.setSelection(i);
				break;
			}
		}
		break;
		//服务器异常
	   case 15:
		   Log.e(TAG,"服务器异常");
		   String error_netenv = msg.getData().getString("error");
		   NetworkUtils.showMessage(activity, error_netenv);
		break;
	   case 16:
		   // Case 16 shows msg.obj as text, so the sender must set obj.
		   NetworkUtils.showMessage(activity, msg.obj.toString());
		break;
	   
	   default:
	    break;
	  }
	 }
}
