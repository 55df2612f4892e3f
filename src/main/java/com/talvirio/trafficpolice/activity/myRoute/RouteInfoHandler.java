/*
 * Applies results for ActivityMyLRouteInfo on the handler's thread. Every message first dismisses
 * and clears progressDialog; then what picks the action. 1 parses the camera JSON and shows it, 3
 * puts a bitmap on the camera view at pendingCount, and 6 shows msg.obj as a toast. 9 returns
 * RESULT_OK, sends a refreshFavorite broadcast and closes the activity. Any other value only
 * dismisses the dialog.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.talvirio.trafficpolice.model.CameraInfo;
import com.talvirio.trafficpolice.utils.GsonHelper;

import java.util.ArrayList;

/**
 * 结果处理器
 */
class RouteInfoHandler extends Handler {

	final ActivityMyLRouteInfo activity;

	RouteInfoHandler(ActivityMyLRouteInfo actiy) {
		this.activity = actiy;
	}

	public void handleMessage(Message msg) {
		// 若加载提示框处于显示状态，则取消加载提示框
		if (null != activity.progressDialog && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
			// Clearing the field means later messages skip the dismiss step until a new dialog is
			// assigned.
			activity.progressDialog = null;
		}

		switch (msg.what) {

		case 1:
			String jsonCamera = (String) msg.obj;
			if (null != jsonCamera) {
				try {
					System.out.println("result " + jsonCamera);
					ArrayList<CameraInfo> list = (ArrayList<CameraInfo>) GsonHelper.getInstance()
							.fromJsonList(
									jsonCamera,
									new CameraInfoListToken(this).getType());
					activity.cameraList = list;
				} catch (Exception e) {
					Log.e("getLine", e.getMessage());
				}

				// showCameras runs even when parsing fails, using whatever cameraList held before.
				activity.showCameras(activity.cameraList, 40);

			}

			break;
		case 3:
			if (null != msg.obj) {
				Bitmap bm = (Bitmap) msg.obj;
				// 将请求的图片设置至未加载前的图片上，这样操作有利于用户体验
				if (null != bm) {
					ImageView v = (ImageView) ActivityMyLRouteInfo.cameraViews.get(activity.pendingCount);
					v.setBackgroundDrawable((new BitmapDrawable(bm)));
				}
			}
			break;

		case 6:
			Toast.makeText(activity.getApplicationContext(), "" + msg.obj, Toast.LENGTH_SHORT)
					.show();
			break;
		case 9:// 删除
			
			// Reuses the starting intent, so its other extras go back to the caller along with
			// lineId.
			Intent nameIntent = activity.getIntent();
			
			//返回数据
			nameIntent.putExtra("lineId",msg.obj+"");
			// lineId carries the returnMsg from the delete reply.
			activity.setResult(Activity.RESULT_OK, nameIntent);
			
			Intent intent = new Intent("com.talvirio.trafficpolice.refreshFavorite");
			activity.sendBroadcast(intent);
			
			activity.finish();
			
			break;
		}
	}

}
