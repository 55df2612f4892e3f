package com.talvirio.trafficpolice.activity.homepage;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

// 删除路线回调
class DeleteRouteCallback extends ResponseCallback {
    final HomePageActivity activity; // 外部类实例
    /**
     * This is the index captured when the delete was requested, returned unchanged as
     * "delete_position" with message 3.
     */
    private final int position;      // 位置

    /**
     * @param activity
     * @param position
     * 构造函数初始化
     */
    DeleteRouteCallback( // 构造函数初始化
                         HomePageActivity activity,
                         int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(Object tag, String response) { // 删除我的路线成功
        //打印log
        Log.e("===", "： " + response);
        // A missing returnCode becomes "null" and fails parseInt. That case, a parse failure and
        // any non-success code only log; nothing is sent to the handler.
        try {
         //定义变量获取result的值
      int rutCode=Integer.parseInt(""+activity.httpClient.parseResponse(response).get("returnCode"));
            //返回码是否表示成功
            if (EReturnCode._1.getReturnCode() == rutCode) {
                //删除成功 从handler获取消息
                Message message = activity.messageHandler.obtainMessage();
                //表示删除当前item
                message.what = 3;
                //新建bundle对象
                Bundle bundle = new Bundle();
                //将位置加入到bundle中
                bundle.putInt("delete_position", position);
                //设置bundle数据
                message.setData(bundle);
                //发送消息
                activity.messageHandler.sendMessage(message);
            } else {
                //不相等时 删除失败
                Log.e("===", "删除我的路线失败");
            }
        } catch (Exception e) {
            //删除失败发送日志
            Log.e("===", "删除我的路线失败");
        }
    }

    /**
     * Request errors are only logged, and no message is sent.
     */
    @Override
    public void onError(Object tag, Exception error) {
        //删除失败发送日志
        Log.e("===", "删除我的路线失败");
    }
}
