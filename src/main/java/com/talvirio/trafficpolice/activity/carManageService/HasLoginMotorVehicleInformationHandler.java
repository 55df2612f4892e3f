/*
 * Receives the result codes sent by the network callbacks for the logged-in vehicle-information
 * screen and applies them on the handler's thread. It fills empty form fields from fetched
 * personal info, sets captcha images, shows vehicles, violations, licences and business progress,
 * and shows toasts for errors. The state lives on the activity, whose fields this handler reads
 * and writes directly: personalInfo, queriedPersonalInfo, driverList, personalIllegalList, uuid
 * and progressDialog. Codes with no case here, such as 0, are dropped.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.DriveLicenseModel;
import com.talvirio.trafficpolice.model.PersonalIllegalModel;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class HasLoginMotorVehicleInformationHandler extends Handler {

    final HasLoginMotorVehicleInformationActivity activity;
    HasLoginMotorVehicleInformationHandler(HasLoginMotorVehicleInformationActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Each field is filled only when it is blank after trimming, so text the user already
            // typed is kept. driverLicenseIdCardInput and driverLicenseIdInput both take getDrvlicense.
            case -14:
                // Unlike case 14, there is no null check, so the sender must put a non-null
                // PersonalInfo in obj before sending -14.
                activity. personalInfo=( PersonalInfo) msg.obj;
                if ("".equals(activity. driverApplyNoInput.getText().toString().trim())) {
                    activity. driverApplyNoInput.setText(activity. personalInfo.getSlbh());
                }
                if ("".equals(activity. driverLicenseIdCardInput.getText().toString().trim())) {
                    activity. driverLicenseIdCardInput.setText(activity. personalInfo.getDrvlicense());
                }
                if ("".equals(activity. driverLicenseFileInput.getText().toString().trim())) {
                    activity. driverLicenseFileInput.setText(activity. personalInfo.getDabh());
                }
                if ("".equals(activity. driverApplyExtraInput.getText().toString().trim())) {
                    activity. driverApplyExtraInput.setText(activity. personalInfo.getIdno());
                }
                if ("".equals(activity. driverLicenseIdInput.getText().toString().trim())) {
                    activity. driverLicenseIdInput.setText(activity. personalInfo.getDrvlicense());
                }
                if ("".equals(activity. driverViolationFileInput.getText().toString().trim())) {
                    activity. driverViolationFileInput.setText(activity. personalInfo.getDabh());
                }
                break;

            case -11:
                // Both -11 and 11 pass obj to the activity unchanged. For 11, obj is the "body" of
                // a successful business-progress reply.
                activity.showBusinessDealProgress(msg.obj);
                break;

            case 11:
                activity.businessDealProgress(msg.obj);
                break;

            case 9:
                // The string is the whole raw reply, stored under "json_str" by the licence query
                // callback.
                activity.showVehicles(msg.getData().getString("json_str"));
                break;

            case 8:
                NetworkUtils.showToast(activity, "查询失败，请检查您的查询条件!");
                break;

            case 7:
                // obj is the reply's "body" value, passed on as it is.
                activity.showViolations(msg.obj);
                break;

            case 12:
                // This is the shared failure code for every callback that checks returnCode. It
                // closes a showing progress dialog, then toasts the server's returnMsg sent under
                // "error".
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                NetworkUtils.showToast(activity, msg.getData().getString("error"));
                break;
            //验证码错误
            case 1:
                NetworkUtils.showToast(activity, "验证码错误!");
                break;

            //查询失败
            case 6:
                NetworkUtils.showToast(activity, "没有查询到信息，请检查查询条件!");
                break;

            case 10:
                // Codes 10, 13 and -8 all show this same string resource.
                NetworkUtils.showToast(activity, activity.getResources().getString(2131165580));
                break;

            //请求验证码成功
            case 5:
                // The "source" entry picks which of the three captcha views gets the decoded
                // image. For example, "Layout2" updates violationCaptchaImage. An unknown source
                // still stores uuid but changes no image.
                Bundle data = msg.getData();
                String flag = data.getString("source");
                String captchaImg = data.getString("captcha");
                // uuid is overwritten on every captcha reply, so it belongs to the most recent
                // captcha received.
                activity.uuid = data.getString("uuid");
                if("Layout1".equals(flag)){
                    activity.applyCaptchaImage.setBackgroundDrawable(activity.decodeCaptchaImage(captchaImg));
                }else if("Layout2".equals(flag)){
                    activity.violationCaptchaImage.setBackgroundDrawable(activity.decodeCaptchaImage(captchaImg));
                }else if("Layout3".equals(flag)){
                    activity.vehicleCaptchaImage.setBackgroundDrawable(activity.decodeCaptchaImage(captchaImg));
                }
                break;
            //请输入验证码
            case 3:
                NetworkUtils.showToast(activity, "请输入验证码");
                break;

            case 13:
                NetworkUtils.showToast(activity, activity.getResources().getString(2131165580));
                break;
            //查询驾驶证信息
            case -9:
                // The old list is emptied before the field is pointed at a newly parsed list.
                if(activity.driverList!=null){
                    activity.driverList.clear();
                }
                activity.driverList = DriveLicenseModel
                        .parseDriveLicense(msg.getData()
                                .getString("json_str"));
                // The first parsed entry is removed when the list is not empty, and showDriverList
                // gets the rest. For example, a parse that yields three licences shows two.
                if(activity.driverList.size()>0){
                    activity.driverList.remove(0);
                }
                activity.showDriverList();
                break;
            //驾驶证违法信息
            case -7:
                // Records are parsed from the answer's body, and the dialog is closed before
                // they are shown.
                activity.personalIllegalList = PersonalIllegalModel.parseIllegal(msg.getData().getString("json_str"));
                if(activity.progressDialog!=null && activity.progressDialog.isShowing()){
                    activity.progressDialog.dismiss();
                }
                activity.showPersonalIllegals();
                break;
            //驾驶证违法信息
            case -8:
                // This is the failure code of the violation query: it closes the dialog and shows
                // the string resource also used for codes 10 and 13.
                if(activity.progressDialog!=null && activity.progressDialog.isShowing()){
                    activity.progressDialog.dismiss();
                }
                NetworkUtils.showToast(activity, activity.getResources().getString(2131165580));
                break;

            case 14:
                // Each field is filled only when it is empty after trimming. The plate, VIN and
                // engine values each go to both the violation form and the vehicle form.
                activity.queriedPersonalInfo=(PersonalInfo) msg.obj;
                //依据服务端查到的个人信息填写默认机动车信息
                if(activity.queriedPersonalInfo!=null){
                    if("".equals(activity.applyNoInput.getText().toString().trim())){
                        activity.applyNoInput.setText(activity.queriedPersonalInfo.getSlbh());
                    }
                    if("".equals(activity.applyExtraInput.getText().toString().trim())){
                        activity.applyExtraInput.setText(activity.queriedPersonalInfo.getIdno());
                    }
                    if("".equals(activity.violationPlateInput.getText().toString().trim())){
                        activity.violationPlateInput.setText(activity.queriedPersonalInfo.getHphm());
                    }
                    if("".equals(activity.violationVinInput.getText().toString().trim())){
                        activity.violationVinInput.setText(activity.queriedPersonalInfo.getClsbdh());
                    }
                    if("".equals(activity.violationEngineInput.getText().toString().trim())){
                        activity.violationEngineInput.setText(activity.queriedPersonalInfo.getFdjh());
                    }
                    if("".equals(activity.vehiclePlateInput.getText().toString().trim())){
                        activity.vehiclePlateInput.setText(activity.queriedPersonalInfo.getHphm());
                    }
                    if("".equals(activity.vehicleVinInput.getText().toString().trim())){
                        activity.vehicleVinInput.setText(activity.queriedPersonalInfo.getClsbdh());
                    }
                    if("".equals(activity.vehicleEngineInput.getText().toString().trim())){
                        activity.vehicleEngineInput.setText(activity.queriedPersonalInfo.getFdjh());
                    }
                    // Scans hpzlList for the entry whose code equals the person's hpzl, then
                    // selects that index in both type spinners. With no match, neither spinner
                    // changes.
                    int index = 0;
                    for (; index < activity.hpzlList.size(); index++) {
                        if (activity.hpzlList.get(index).getCode().equals(activity.queriedPersonalInfo.getHpzl())) {
                            activity.violationTypeSpinner.setSelection(index);
                            activity.vehicleTypeSpinner.setSelection(index);
                            break;
                        }
                    }
                }
                break;

            case 15:
                // Logs the failure, then toasts the "error" entry from the message data.
                Log.e("MotorVehicleInformationActivity", "服务器异常");
                NetworkUtils.showToast(activity, msg.getData().getString("error"));
                break;

            case 16:
                // obj must be non-null, because its toString becomes the toast text.
                NetworkUtils.showToast(activity, msg.obj.toString());
                break;
        }
    }
}
