package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;

import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

// 收藏数据回调
class CollectionDataCallback extends ResponseCallback {
    final HomePageActivity activity; // 外部类实例

    /**
     * @param activity
     * 构造函数初始化
     */
    CollectionDataCallback( // 构造函数初始化
                            HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * A returnCode of "1" sends 6 with body, or a null obj when body is absent. Other codes send
     * 2, the same code as a request error. A parse failure sends nothing.
     */
    @Override
    public void onSuccess(Object tag, String response) { // 请求收藏数据成功
//         得到消息队列
        Message msg = activity.messageHandler.obtainMessage();
        //放置数据的对象
        Map response_json = null;

        // 将服务器返回的报文转换成 map 对象
        try {
         response_json=   activity.httpClient.parseResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
//        返回值是否为1
        if ("1".equals(response_json.get("returnCode").toString())) {
            // 修改消息状态码
            msg.what = 6;
//            如果数据不为空
            if (response_json.get("body") != null) {
                msg.obj = response_json.get("body");
            }
        } else {
            // 修改消息状态码
            msg.what = 2;
        }
        //发送消息
        activity.messageHandler.sendMessage(msg);
    }

    @Override
    public void onError(Object tag, Exception error) {// 请求收藏数据失败
        //获取消息
        Message msg = activity.messageHandler.obtainMessage();
            //修改状态码
        msg.what = 2;
        //发送消息
        activity.messageHandler.sendMessage(msg);
    }
}
