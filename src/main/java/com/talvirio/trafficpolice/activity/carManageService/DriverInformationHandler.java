/*
 * Receives the result codes posted by the driver-information network callbacks and applies them to
 * the activity's views on the handler's thread. DriveLicenseCallback posts 9, 10 and 12, and
 * PersonalIllegalCallback posts 7, 8 and 12. BusinessDealProgressCallback posts 11 and 12, and
 * PersonalInfoCallback posts 13. Codes 7, 8 and 12 close the progress dialog here when it is
 * showing. Codes not listed in the switch, including 0, fall to the default branch and do nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.DriveLicenseModel;
import com.talvirio.trafficpolice.model.PersonalIllegalModel;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.NetworkUtils;

/**
 * 驾驶人信息查询Handler定义。
 * 
 */
class DriverInformationHandler extends Handler {

	/**
	 * 驾驶人信息查询主界面。
	 */
	final DriverInformationActivity activity;

	DriverInformationHandler(DriverInformationActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Created with the no-argument constructor, so messages run on the Looper of the creating
	 * thread. That lets network callbacks update views.
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:// 提示用户检查网络情况。
			Toast.makeText(activity,
					activity.getResources().getString(R.string.err_service), Toast.LENGTH_SHORT)
					.show();
			break;
		case 3:// 提示用户输入验证码。
			Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
			break;
		case 5:// 显示验证码图片。
			Bundle data = msg.getData();
			String srcValue = data.getString("source");
			String jsonStr = data.getString("captcha");
			// The uuid is saved whatever the source value is. The "source" string picks which of
			// the three hint icons shows the decoded captcha image, and an unknown source changes
			// no icon.
			activity.uuid = data.getString("uuid");

			if ("Layout1".equals(srcValue)) {
				activity.licenseHintIcon.setBackgroundDrawable(activity
						.decodeBase64Drawable(jsonStr));
			} else if ("Layout2".equals(srcValue)) {
				activity.acceptanceHintIcon.setBackgroundDrawable(activity
						.decodeBase64Drawable(jsonStr));
			} else if ("Layout3".equals(srcValue)) {
				activity.illegalHintIcon.setBackgroundDrawable(activity
						.decodeBase64Drawable(jsonStr));
			}
			break;
		case 6:// 服务器请求异常
			// 提示用户
			Log.e("DriverInformationActivity", "服务器异常");
			// Codes 6 and 12 both show the server's message from the "error" extra, but only 12
			// closes the progress dialog.
			Toast.makeText(activity, msg.getData().getString("error"), Toast.LENGTH_LONG)
					.show();
			break;
		case 7:// 查询违法信息
			activity.personalIllegalList = PersonalIllegalModel
					.parseIllegal(msg.getData().getString("json_str"));
			if (activity.progressDialog != null && activity.progressDialog.isShowing()){
				activity.progressDialog.dismiss();
			}
			activity.showIllegalPopup();
			break;
		case 8:// 提示用户检查网络情况。
			if (activity.progressDialog != null && activity.progressDialog.isShowing()){
				activity.progressDialog.dismiss();
			}
			NetworkUtils.showToast(activity.activityContext,
					activity.getResources().getString(R.string.err_service));
			break;
		case 9:// 驾驶人信息查询成功
			// The previous list is cleared before it is replaced, and then the first parsed entry
			// is dropped. For example, three parsed entries leave two in the popup.
			if (activity.driverList != null) {
				activity.driverList.clear();
			}
			activity.driverList = DriveLicenseModel.parseDriveLicense(msg
					.getData().getString("json_str"));
			if (activity.driverList.size() > 0) {
				activity.driverList.remove(0);
			}
			activity.showDriverListPopup();
			break;
		case 10:// 提示用户检查网络情况。
			NetworkUtils.showToast(activity.activityContext,
					activity.getResources().getString(R.string.err_service));
			break;
		case 11:// 查询业务办理信息成功
			// Code 11 passes the response body from msg.obj straight to businessDealProgress.
			activity.businessDealProgress(msg.obj);
			break;
		case 12:// 服务器请求异常
			if (activity.progressDialog != null && activity.progressDialog.isShowing()){
				activity.progressDialog.dismiss();
			}
			// 提示用户
			Toast.makeText(activity, msg.getData().getString("error"), Toast.LENGTH_LONG)
					.show();
			break;
		case 13:// 显示人员信息
			activity.personalInfo = (PersonalInfo) msg.obj;
			// Each field is filled from the fetched PersonalInfo only when it is empty after
			// trimming, so text the user already typed is kept.
			if ("".equals(activity.applyNumberEdit.getText().toString().trim())){
				activity.applyNumberEdit.setText(activity.personalInfo.getSlbh());
			}
			if ("".equals(activity.licenseNumberEdit.getText().toString().trim())){
				activity.licenseNumberEdit.setText(activity.personalInfo.getDrvlicense());
			}
			if ("".equals(activity.licenseArchiveEdit.getText().toString().trim())){
				activity.licenseArchiveEdit.setText(activity.personalInfo.getDabh());
			}
			if ("".equals(activity.acceptanceEdit.getText().toString().trim())){
				activity.acceptanceEdit.setText(activity.personalInfo.getIdno());
			}
			if ("".equals(activity.idNumberEdit.getText().toString().trim())){
				activity.idNumberEdit.setText(activity.personalInfo.getDrvlicense());
			}
			if ("".equals(activity.archiveNumberEdit.getText().toString().trim())){
				activity.archiveNumberEdit.setText(activity.personalInfo.getDabh());
			}
			break;
		case 15:// 提示用户检查网络情况。
			// Code 15 shows msg.obj as text, so the sender must set a non-null obj.
			NetworkUtils.showToast(activity.activityContext, msg.obj.toString());
			break;
		default:
			break;
		}
	}

}
