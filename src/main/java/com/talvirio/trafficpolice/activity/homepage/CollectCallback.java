package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

// 收藏回调
class CollectCallback extends ResponseCallback {
    final HomePageActivity activity; // 外部类实例

    /**
     * @param activity
     * 构造函数初始化
     */
    CollectCallback( // 构造函数初始化
                     HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * A returnCode of "1" sends message 1 with the whole map. Other codes send what 0 with no obj,
     * and a parse failure sends nothing.
     */
    @Override
    public void onSuccess(Object tag, String response) { // 请求收藏信息成功
// 打印日志
        Log.i("HomePageActivity", "收藏信息： " + response);
        // 得到消息队列
        Message message = activity.messageHandler.obtainMessage();
        //放置数据的对象
        Map response_json = null;

        // 将服务器返回的报文转换成 map 对象
        try {
            response_json= activity.httpClient.parseResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
//     返回值是否为1
        if ("1".equals(response_json.get("returnCode").toString())) {
            //修改状态码
            message.what = 1;
            //修改obj
            message.obj = response_json;
        }
        //发送消息
        activity.messageHandler.sendMessage(message);
    }

    /**
     * Request errors send 2.
     */
    @Override
    public void onError(Object tag, Exception error) {// 请求收藏信息失败
// 得到消息队列
        Message message = activity.messageHandler.obtainMessage();
// 修改消息状态码
        message.what = 2;
// 发送消息
        activity.messageHandler.sendMessage(message);
    }
}
