/*
 * Turns result codes posted by the network callbacks into UI updates on the simple city traffic
 * activity. Code 1 means the image list loaded, 2 carries a server message and 3 signals an error.
 * Code 5 means a collection was added, 7 that a collection was cancelled, 8 that cancelling
 * failed, and 10 asks for the collect button to be redrawn. Codes 6 and 9, which the callbacks
 * also send, reach the default case and only close the progress dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.SimpleImageModel;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class CityTrafficSimpleHandler extends Handler {

    final CityTrafficSimpleActivity activity;

    CityTrafficSimpleHandler(CityTrafficSimpleActivity cityTrafficSimpleActivity) {
        this.activity = cityTrafficSimpleActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The progress dialog is closed first for every code, including the button refresh.
        if(activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }
        switch (msg.what) {
            case 1: //加载成功
                try {
                    // msg.obj is the reply body that SimpleImageRequestCallback placed in the
                    // message.
                    activity.imageList = SimpleImageModel.parseSimleImage(msg.obj);
                    if(activity.imageList.size()>0){
                        // The first image becomes current before the grid is built; if a title was
                        // given, selectByName runs before showImage displays currentIndex.
                        activity.currentImage = activity.imageList.get(0);
                        activity.setupGrid();
                        if(activity.title != null){
                            activity.selectByName(activity.title);
                        }
                        activity.showImage(activity.currentIndex);
                    }else{
                        NetworkUtils.showMessage(activity,activity.getResources().getString(R.string.failmsg));
                    }

                } catch (Exception e) {
                    // Parse or view errors are printed and the failure message is shown; the dialog
                    // is already closed.
                    e.printStackTrace();
                    NetworkUtils.showMessage(activity,activity.getResources().getString(R.string.failmsg));
                }
                break;
            case 2: //返回错误信息
                if(msg.obj != null){
                    // Concatenating with an empty string turns the server's message object into
                    // text.
                    NetworkUtils.showMessage(activity,"" + msg.obj);
                }
                break;
            case 3: //出错
                NetworkUtils.showMessage(activity,activity.getResources().getString(R.string.errormsg));
                break;
            case 5:
                Toast.makeText(activity, activity.getResources().getString(R.string.collectsuccess),Toast.LENGTH_SHORT)
                    .show();
                // The refresh broadcast goes out, and then loadMyCollection re-queries the
                // collections; that reply arrives later as code 10.
                Intent intent = new Intent("com.talvirio.trafficpolice.refreshFavorite");
                activity.sendBroadcast(intent);
                activity.loadMyCollection();
                break;
            case 7: //取消收藏状态
                // collected is cleared before the button image changes, so a later code 10 keeps
                // the "not collected" image.
                activity.collected = false;
                activity.collectButton.setBackgroundResource(R.drawable.collectnot);
                Toast.makeText(activity, activity.getResources().getString(R.string.cancelCollection),Toast.LENGTH_SHORT)
                    .show();
                Intent intent2 = new Intent("com.talvirio.trafficpolice.refreshFavorite");
                activity.sendBroadcast(intent2);
                break;
            case 8: //取消收藏失败
                Toast.makeText(activity, activity.getResources().getString(R.string.cancelcollectfail),Toast.LENGTH_SHORT)
                    .show();
                break;
            case 10: // 刷新喜好按钮
                // collected is set by CollectionListCallback just before it posts code 10.
                if(activity.collected){
                    activity.collectButton.setBackgroundResource(R.drawable.collected);
                }else{
                    activity.collectButton.setBackgroundResource(R.drawable.collectnot);
                }
                break;
            default:
                break;
        }
        // The base Handler method is called after the switch, for every code.
        super.handleMessage(msg);
    }
}
