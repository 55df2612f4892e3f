package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;

import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

// 未读消息回调
class UnreadCountCallback extends ResponseCallback {
    //外部类实例
    final HomePageActivity activity;

    /**
     * @param activity
     * 构造函数初始化
     */
    UnreadCountCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * A returnCode of "1" sends 67, any other code sends 66, and a parse failure sends nothing.
     */
    @Override
    public void onSuccess(Object tag, String response) {// 请求查询未读消息数量成功
// 得到消息队列
        Message message = activity.messageHandler.obtainMessage();
       //map对象 响应结果
        Map response_json = null;

        // 将服务器返回的报文转换成 map 对象
        try {
         response_json =  activity.httpClient.parseResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
//返回值是否为1
        if ("1".equals(response_json.get("returnCode").toString())) {
            // 67 is set before the count check, so a success reply without unreadmsgcount still
            // sends 67 with a null obj.
            message.what = 67;
            // 是否有未读消息
            if (response_json.get("unreadmsgcount") != null) {
                message.obj = response_json.get("unreadmsgcount");
                // 修改消息标识
                message.what = 67;
            }
        } else {
            //修改消息标识
            message.what = 66;
        }
        //发送消息
        activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onError(Object tag, Exception error) {
        //初始化
        Message message = activity.messageHandler.obtainMessage();
        // Request errors send 2, not the 66 used for a non-success reply.
        message.what = 2;
        //发送消息
        activity.messageHandler.sendMessage(message);
    }
}
