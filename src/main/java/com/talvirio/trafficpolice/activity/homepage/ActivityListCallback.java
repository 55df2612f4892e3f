package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;

import com.talvirio.trafficpolice.model.HuoDongInfoModel;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;
import java.util.Map;

// 活动列表回调
class ActivityListCallback extends ResponseCallback {
    final HomePageActivity activity; // 外部类实例

    /**
     * @param activity
     * 构造函数初始化
     */
    ActivityListCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * Message 38 with the parsed list is posted only when returnCode is "1" and a body exists. A
     * parse failure, any other code or a missing body sends nothing.
     */
    @Override
    public void onSuccess(Object tag, String response) { // 请求活动列表成功
        //变量定义，响应结果、消息对象
        Map response_json = null;
        Message message = null;
        // 将服务器返回的报文转换成 map 对象
        try {
            response_json = activity.httpClient.parseResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
// 变量定义, 活动信息
        List<HuoDongInfoModel> hdList = null;
// 返回值是否为1
        if ("1".equals(response_json.get("returnCode").toString())) {
// 活动列表是否为空
            if (response_json.get("body") != null) {
                //获取实体信息
                hdList = HuoDongInfoModel
                        .parseList(response_json.get("body"));
                // 得到消息队列
                message = activity.messageHandler.obtainMessage();
                //将模型数据加入到消息
                message.obj = hdList;
                //修改状态码
                message.what = 38;
                //发送消息
                activity.messageHandler.sendMessage(message);
            }
        }
    }

    /**
     * Errors are only printed, and no message reaches the handler.
     */
    @Override
    public void onError(Object tag, Exception error) {
        error.printStackTrace();
    }
}
