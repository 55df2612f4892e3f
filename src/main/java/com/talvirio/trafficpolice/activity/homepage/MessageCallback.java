package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;

import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

// 消息回调
class MessageCallback extends ResponseCallback {
    final HomePageActivity activity; // 外部类实例

    /**
     * @param activity
     * 构造函数初始化
     */
    MessageCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * A returnCode of "1" sends message 1 with the whole map. Any other code still sends the
     * message, with what left at 0 and no obj. A parse failure sends nothing.
     */
    @Override
    public void onSuccess(Object tag, String response) {// 请求成功
        // 得到消息队列
        Message message = activity.messageHandler.obtainMessage();
        //Map对象 响应结果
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
            // 修改消息标识
            message.what = 1;
            //将信息封装到消息队列
           message.obj = response_json;
        }
        //发送通知消息
        activity.messageHandler.sendMessage(message);
    }

    /**
     * Request errors post 2, which differs from the 0 sent for a non-success reply.
     */
    @Override
    public void onError(Object tag, Exception error) { // 请求失败
        // 得到消息队列
        Message message = activity.messageHandler.obtainMessage();
        // 修改消息标识
        message.what = 2;
        //发送消息
        activity.messageHandler.sendMessage(message);
    }
}
