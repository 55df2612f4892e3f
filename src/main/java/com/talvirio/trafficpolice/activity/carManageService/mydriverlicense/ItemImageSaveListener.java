/*
 * On click, works out the image's file name, builds a target path under the external storage's
 * DCIM/Camera folder and starts an ImageSaveTask to copy the file there. The task reads the source
 * through this listener's activity.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class ItemImageSaveListener implements View.OnClickListener {
	// 变量声明
	final ActivityTrafficIllegalItemImage activity;

	ItemImageSaveListener(ActivityTrafficIllegalItemImage activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An empty fileName gets one retry through readArgs. If it is still empty, an error toast
		// is shown and nothing is saved.
		if (TextUtils.isEmpty(activity.fileName)) {
			activity.readArgs();
		}
		if (TextUtils.isEmpty(activity.fileName)) {
			Toast.makeText(activity, "保存图片出错!", Toast.LENGTH_SHORT).show();
			return;
		}
		String targetName = Environment.getExternalStorageDirectory()
				+ "/DCIM/Camera" + activity.fileName;
		// Saving requires external storage in the mounted state; otherwise a "no SD card" toast is
		// shown and no task starts.
		if (!Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment
				.getExternalStorageState())) {
			Toast.makeText(activity, "未找到sd卡", Toast.LENGTH_SHORT).show();
			return;
		}
		new ImageSaveTask(ItemImageSaveListener.this, targetName).execute();
	}

}
