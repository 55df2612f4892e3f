/*
 * Handles the reply to the settings screen's version query. When returnCode is "1", it takes the
 * first listed version whose updateType is 1 and compares its versionNo with the installed
 * versionCode. It then posts code 3, with download URL and update text, if the listed version is
 * newer, or code 4 with the URL if it is not. Parse failures go through onError, which posts code
 * 5.
 */
package com.talvirio.trafficpolice.activity.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.model.VersionInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

class VersionCheckCallback extends ResponseCallback {
	final SettingsActivity activity;
	private final ApiClient api;

	VersionCheckCallback(final SettingsActivity activity, final ApiClient api) {
		this.activity = activity;
		this.api = api;
	}

	@Override
	public void onSuccess(final Object obj, final String txt) {
		Map<String, Object> jsonRootObj;
		try {
			jsonRootObj = api.parseJson(txt);
		} catch (final JSONException e1) {
			// A reply that cannot be parsed is reported as a request error.
			e1.printStackTrace();
			onError(obj, e1);
			return;
		}
		final String returnCode = jsonRootObj.get("returnCode").toString();

		// Any returnCode other than "1" posts nothing, and no dialog or toast follows.
		if ("1".equals(returnCode)) {
			final List<VersionInfo> list = VersionInfo.getArrayList(txt);

			for (int i = 0; i < list.size(); i++) {
				long auth = list.get(i).getUpdateType().longValue();

				if (auth == 1) {
					PackageManager manager = activity.getPackageManager();
					// code stays 0 if the package lookup fails, so any listed versionNo above 0 is
					// then treated as newer.
					int code = 0;
					try {
						PackageInfo info = manager
								.getPackageInfo(activity.getPackageName(), 0);
						code = info.versionCode;
					} catch (final Exception e) {

					}

					String downloadUrl = list.get(i).getDownloadUrl();
					Message ms = activity.messageHandler.obtainMessage();
					Bundle data = new Bundle();
					data.putString("downloadUrl", downloadUrl);

					// Example: an installed versionCode of 12 with a listed versionNo of 13 sends
					// code 3; a versionNo of 12 or lower sends code 4.
					if (list.get(i).getVersionNo() > code) {

						ms.what = 3;

						data.putString("updateContent", list.get(i)
								.getUpdateContent());
						ms.setData(data);

						activity.messageHandler.sendMessage(ms);
					} else {
						ms.what = 4;
						ms.setData(data);
						activity.messageHandler.sendMessage(ms);
					}
					// Stops at the first entry with updateType 1, so later entries are not
					// compared.
					break;
				}
			}

		}

	}

	@Override
	public void onError(final Object obj, final Exception e) {
		final Message message = activity.messageHandler.obtainMessage();
		message.what = 5;
		activity.messageHandler.sendMessage(message);
	}
}
