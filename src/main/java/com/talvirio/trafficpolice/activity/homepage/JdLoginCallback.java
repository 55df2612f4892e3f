package com.talvirio.trafficpolice.activity.homepage;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONObject;

// jd登录回调
class JdLoginCallback extends ResponseCallback {
    final HomePageActivity activity; // 外部类实例引用

    /**
     * @param activity
     * 构造函数初始化
     */
    JdLoginCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * Exactly one message is always sent. Message 32 carries the optional phoneNum, status and
     * account fields when returnCode is "1", 33 carries returnMsg otherwise, and 35 covers any
     * exception.
     */
    @Override
    public void onSuccess(Object tag, String response) { // 请求登录成功
        // 得到消息队列
        Message message = activity.messageHandler.obtainMessage();
        //放置数据
        Bundle bundle = new Bundle();
        // 将服务器返回的报文转换成 map 对象
        try{
        // A null returnCode, or a null returnMsg on failure, throws from toString and ends as 35.
        // If body parsing fails partway, the bundle may already hold earlier keys when 35 is sent.
        Map map = activity.httpClient.parseResponse(response);
            // 返回值是否为1
        if ("1".equals(map.get("returnCode").toString())) {
            //修改message状态码
            message.what = 32;
            //判断map是否包含值
            if (map.get("body") != null) {
                //将数据转成json数据
                JSONObject jObj = new JSONObject(map.get("body").toString());
                //判断json数据是否包含phoneNum数据
                if (jObj.has("phoneNum")) {
//加入到bundle中
                    bundle.putString("phoneNum", jObj.getString("phoneNum"));
                }
                //判断json数据是否包含status数据
                if (jObj.has("status")) {
//加入到bundle中
                    bundle.putString("status", jObj.getString("status"));
                }
                //判断json数据是否包含account数据
                if (jObj.has("account")) {
//加入到bundle中
                    bundle.putString("account", jObj.getString("account"));
                }
            }
        } else {
            //修改message状态码
            message.what = 33;
//返回信息加入到bundle中
            bundle.putString("returnMsg", map.get("returnMsg").toString());
        }
        }catch (Exception e){
            //输出错误日志
            Log.e("HomePageActivity", "jdLogin error"+e.toString());
            //修改状态码
            message.what = 35;
        }
        //bundle加入到message中
        message.setData(bundle);
        //发送消息
        activity.messageHandler.sendMessage(message);
    }

    /**
     * Request errors use the same code 35 as parse failures, with an empty bundle.
     */
    @Override
    public void onError(Object tag, Exception error) {
        // 得到消息队列
        Message message = activity.messageHandler.obtainMessage();
        //修改状态码
        message.what = 35;
        //发送消息
        activity.messageHandler.sendMessage(message);
    }
}
