/*
 * Looks up, in the background, the driver licence bound to the setting screen's account, then
 * sends the user to the next screen on the UI thread. onPreExecute shows the setting screen's
 * progress indicator. The background step posts the account to the bind-licence lookup URL and
 * returns the raw response text, or null if anything throws. onPostExecute parses that text and
 * opens either the confirm-bind screen or the real-login bind screen. Both screens get the account
 * plus this screen's simple class name under "source", and progress is hidden whether the task
 * completes or is cancelled.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.talvirio.trafficpolice.activity.homepage.ActivityConfirmBindDriverLicense;
import com.talvirio.trafficpolice.activity.homepage.ActivityRealLoginBindDriverLicense;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.Map;

import org.json.JSONObject;

class QueryDriverLicenseTask extends AsyncTask {

	final ActivityCarManageServerSetting settingActivity;

	QueryDriverLicenseTask(ActivityCarManageServerSetting settingActivity) {
		super();
		this.settingActivity = settingActivity;
	}

	@Override
	public Object doInBackground(Object... params) {
		return this.queryDriverLicense((Void[]) params);
	}


	@Override
	protected void onCancelled(Object result) {
		this.hideProgress((String) result);
	}
	
	@Override
	public void onPostExecute(Object result) {
		this.handleLicenseResult((String) result);
	}

	@Override
	protected void onPreExecute() {
		this.settingActivity.showProgress();
	}

	protected void hideProgress(String result) {
		this.settingActivity.hideProgress();
	}

	public String queryDriverLicense(Void... params) {
		// Stays null when building or sending the request throws; handleLicenseResult treats that
		// like an empty reply.
		String result = null;
		try {
			JSONObject param = new JSONObject();
			param.put("account", this.settingActivity.account);

			final ApiClient apiClient = ApiClient.getInstance();
			result = apiClient.request(ApiUrls.findBindDrvlicenseUrl, param);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}


	public void handleLicenseResult(String result) {
		try {
			// A null or empty reply opens neither screen, so the user stays here; the finally
			// block still hides the progress.
			if (TextUtils.isEmpty(result)) {
				return;
			}
			try {
				ApiClient apiClient = ApiClient.getInstance();
				Map resultMap = apiClient.parseResponse(result);
				// A missing returnCode makes toString throw, and a non-numeric one makes parseInt
				// throw; either is caught below and takes the fallback route.
				int returnCode = Integer.parseInt(resultMap.get("returnCode").toString());
				// Any code other than the success code is thrown on purpose, so that the catch
				// below sends the user to the real-login bind screen.
				if (EReturnCode._1.getReturnCode() != returnCode) {
					throw new RuntimeException("查询驾驶证信息失败, code:" + returnCode);
				}

				String dabh = UserInfoStore.nullToEmpty(resultMap.get("dabh"));
				String drvlicense = UserInfoStore.nullToEmpty(resultMap.get("drvlicense"));
				// The lookup counts as successful only if at least one of dabh and drvlicense is
				// non-empty after nullToEmpty; both empty is treated as a failure.
				if (TextUtils.isEmpty(dabh) && TextUtils.isEmpty(drvlicense)) {
					throw new RuntimeException("查询驾驶证信息失败, dabh:" + dabh + ", drvlicense" + drvlicense);
				}

				ModelBindDrvlicense license = new ModelBindDrvlicense();
				license.dabh = dabh;
				license.drvlicense = drvlicense;

				// The user action is logged before the confirm-bind screen is launched.
				this.settingActivity.logger.postUserAction(EUserAction._98113043.getNumber());
				Intent confiBindDriverlicenseIntent = new Intent(this.settingActivity, ActivityConfirmBindDriverLicense.class);
				confiBindDriverlicenseIntent.putExtra("source", ActivityCarManageServerSetting.class.getSimpleName());
				confiBindDriverlicenseIntent.putExtra("account", this.settingActivity.account);
				this.settingActivity.startActivity(confiBindDriverlicenseIntent);
			} catch (Exception e) {
				e.printStackTrace();
				Intent realBindDriverlicenseIntent = new Intent(this.settingActivity, ActivityRealLoginBindDriverLicense.class);
				realBindDriverlicenseIntent.putExtra("account", this.settingActivity.account);
				realBindDriverlicenseIntent.putExtra("source", ActivityCarManageServerSetting.class.getSimpleName());
				this.settingActivity.startActivity(realBindDriverlicenseIntent);
			}
		} finally {
			// Runs on every path, including the early return on an empty reply.
			this.settingActivity.hideProgress();
		}
	}
}
