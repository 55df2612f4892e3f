package com.talvirio.trafficpolice.activity.homepage;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.helper.DefaultAddressLoader;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

// 登录回调
class LoginCallback extends ResponseCallback {
    /**
     * On success, loginName becomes defaultText, any present user fields are stored, message 37 is
     * sent, and the default address is loaded. Any failure reports message 36.
     */
    final HomePageActivity activity; // 外部类实例
    private final String loginName;  // 登录名称

    /**
     * @param activity
     * @param loginName
     * 构造函数初始化
     */
    LoginCallback( // 构造函数初始化
                   HomePageActivity activity,
                   String loginName) {
        this.activity = activity;
        this.loginName = loginName;
    }

    @Override
    public void onSuccess(Object tag, String response) { // 请求登录成功
        // Any exception here, including from storing or address loading, reports 36. defaultText
        // may already have been set by then, and message 37 sent if storing went through.
        try {
            // 将服务器返回的报文转换成 map 对象
            Map response_json = activity.httpClient.parseResponse(response);

           // 返回值是否为1
            if (response_json != null
                    //判断服务端返回是否有returnCode值
                    && response_json.containsKey("returnCode")
                            //returnCode是否是1
                    && "1".equals(response_json.get("returnCode").toString())) {
                // 保存loginName 变为默认文本
                activity.defaultText = loginName;
//真实姓名存储起来
                if (response_json.get("userRealName") != null) {
                    //调用工具类 将真实姓名存到缓存里
                    UserInfoStore.saveValue(
                            activity.appContext,
                            "userRealName",
                            response_json.get("userRealName").toString());
                }
                // 用户编号不为空，则存储起来

                if (response_json.get("userId") != null) {
                    //调用工具类 将用户编号存到缓存里
                    UserInfoStore.saveValue(
                            activity.appContext,
                            "userId",
                            response_json.get("userId").toString());
                }

                // 用户代码存储起来

                if (response_json.get("userCode") != null) {
                    //调用工具类 将用户代码存到缓存里
                    UserInfoStore.saveValue(
                            activity.appContext,
                            "userCode",
                            response_json.get("userCode").toString());
                }

                // 证件号码存储起来

                if (response_json.get("idno") != null) {
                    // Each field is saved only when present. A value stored by an earlier login is
                    // left as is when this reply omits it.
                    UserInfoStore.saveValue(
                            activity.appContext,
                            "idno",
                            response_json.get("idno").toString());
                }

                // 发送电话号码
                if (response_json.get("phoneNum") == null) {
                    // Message 37 is sent on every success. An absent number is sent as an empty
                    // string.
                    activity.sendHandlerMessage("", 37);
                } else {
                    activity.sendHandlerMessage(response_json.get("phoneNum"), 37);
                }
                // 加载默认地址
                DefaultAddressLoader
                        .loadDefaultAddress(activity.appContext);
            } else {
                // 登录失败
                activity.sendHandlerMessage(
                        response_json.get("returnMsg") == null
                                ? activity.getResources().getString(
                                R.string.error_server)
                                : response_json.get("returnMsg"), 36);
            }
        } catch (Exception e) {
            // 登录失败
            activity.sendHandlerMessage(
                    activity.getResources().getString(R.string.error_server), 36);
        }
    }

    /**
     * Request errors report 36 with the generic server-error text, the same as parse failures.
     */
    @Override
    public void onError(Object tag, Exception error) {
        // 登录失败
        activity.sendHandlerMessage(
                activity.getResources().getString(R.string.error_server), 36);
    }
}
