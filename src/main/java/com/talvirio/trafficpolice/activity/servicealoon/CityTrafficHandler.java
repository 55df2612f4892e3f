/*
 * Applies results from the city-traffic callbacks on the handler's thread. It stores camera and
 * event lists in the activity, draws their overlays, loads a matching camera picture and shows
 * load-failure notices. It also updates the favorite button, broadcasts favorite changes and shows
 * electronic-eye markers. Every message, matched or not, ends with the progress dialog being
 * dismissed if it is showing.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ActionInfo;
import com.talvirio.trafficpolice.model.CameraInfo;
import com.talvirio.trafficpolice.model.ModelElecEyeInfo;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;

/**
 * 界面刷新的消息处理类
 * <p/>
 * Message的标识如下：
 * 0:	定位自身
 * 1：	获取所有摄像头成功
 * 2:	获取所有摄像头失败
 * 3：	获取事件列表成功
 * 4：	获取事件列表失败
 * 10:	添加收藏成功
 * 11:	添加收藏失败
 * 12:	取消收藏成功
 * 13:	取消收藏失败
 * 15:	刷新收藏按钮状态
 * 100:	获取电子眼列表成功
 * 101:	获取电子眼列表失败
 */
class CityTrafficHandler extends Handler {
    final CityTrafficActivity activity;

    CityTrafficHandler(final CityTrafficActivity enclosingInstance) {
        activity = enclosingInstance;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Any exception from centering on the own location is dropped, so message 0 never
                // disturbs later messages.
                try {
                    //转到定位点
                    activity.mapController.animateTo(activity.myLocationOverlay.getMyLocation());
                } catch (Exception e) {
                }
                break;
            case 1:
                activity.progressDialog.dismiss();
                //摄像头列表加载完毕
                activity.cameraList = (List<CameraInfo>) msg.obj;

                // Overlays are drawn only when no region was chosen; with regionSelected set, the
                // selected camera picture is loaded below instead.
                if (!activity.regionSelected) {
                    activity.addCameraOverlay();
                }
                // When the screen was opened with type "open", each camera whose coordinates equal
                // the activity's latitude and longitude has its picture loaded.
                if ("open".equals(activity.getIntent().getStringExtra("type"))) {

                    for (int i = 0; i < activity.cameraList.size(); i++) {
                        CameraInfo cam = activity.cameraList.get(i);
                        // Coordinates are compared as strings, so they match only when the textual
                        // forms are equal, e.g. "30.5" does not match "30.50".
                        if (activity.latitude.equals(cam.getLatitude() + "")
                                && activity.longitude.equals(cam.getLongitude() + "")) {
                            Log.i("", "该区域经纬度－－－－" + cam.getLatitude() + " ------ "
                                    + cam.getLongitude());
                            // The loop does not stop at a match; every camera at the same
                            // coordinates triggers a load.
                            activity.loadCameraPicture(i);
                        }
                    }

                }
                // regionSelected is also set by the image callback when a picture comes back null,
                // so this path can load selectedIndex again.
                if (activity.regionSelected == true) {
                    activity.loadCameraPicture(activity.selectedIndex);

                }
                break;
            case 2:
                activity.progressDialog.dismiss();
                NetworkUtils.showMessage(activity, activity.getResources().getString(
                        R.string.load_failed));
                break;
            case 3:
                if (activity.progressDialog != null && activity.progressDialog.isShowing())
                    activity.progressDialog.dismiss();

                // actionList is replaced before addEventOverlay runs, so the overlay draws the new
                // list.
                activity.actionList = (List<ActionInfo>) msg.obj;
                activity.addEventOverlay();

                break;
            case 4:
                if (activity.progressDialog != null && activity.progressDialog.isShowing())
                    activity.progressDialog.dismiss();

                NetworkUtils.showMessage(activity, activity.getResources().getString(
                        R.string.load_failed_event));
                break;
            case 10:
                Toast.makeText(activity, activity.getResources().getString(R.string.add_favorite_success),
                        Toast.LENGTH_SHORT).show();
                //刷新"我的收藏"列表
                Intent intent = new Intent("com.talvirio.trafficpolice.refreshFavorite");
                // Receivers registered for this action string refresh their favorites list, so the
                // string must match their filter.
                activity.sendBroadcast(intent);
                activity.loadCollections();
                break;
            case 11:
                Toast.makeText(activity, activity.getResources().getString(R.string.add_favorite_fail),
                        Toast.LENGTH_SHORT).show();
                break;
            case 12:
                // Removal updates the flag and the button directly, without going through message
                // 15.
                activity.isCollected = false;
                activity.favoriteButton.setBackgroundResource(R.drawable.favorite);
                Toast.makeText(activity, activity.getResources().getString(R.string.remove_favorite),
                        Toast.LENGTH_SHORT).show();
                //刷新"我的收藏"列表
                Intent removeFav = new Intent("com.talvirio.trafficpolice.refreshFavorite");
                activity.sendBroadcast(removeFav);
                break;
            case 13:
                Toast.makeText(activity, activity.getResources().getString(R.string.remove_favorite_fail),
                        Toast.LENGTH_SHORT).show();
                break;
            case 15:
                // Message 15 redraws the button from isCollected, which the sender sets before
                // sending.
                if (activity.isCollected) {
                    activity.favoriteButton.setBackgroundResource(R.drawable.favorite_active);
                } else {
                    activity.favoriteButton.setBackgroundResource(R.drawable.favorite);
                }
                break;
            case 100:
                try {
                    // msg.obj holds the raw body, so parsing happens here on the handler thread
                    // and a parse failure shows the load-failed text.
                    List<ModelElecEyeInfo> eyeList = ModelElecEyeInfo.parseList(msg.obj);
                    // An empty list leaves the switch here and still reaches the final dismiss below.
                    if (eyeList.size() == 0) break;
                    activity.showElecEyes(eyeList);
                } catch (Exception e) {
                    Log.e("===", "===" + e.getMessage());
                    NetworkUtils.showMessage(activity.activity, "加载失败");
                }
                break;
            case 101:
                // Uses activity.activity as the context, like the parse-failure path of case 100.
                NetworkUtils.showMessage(activity.activity, "加载失败");
                break;
        }
        // Runs after every case.
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
    }
}
