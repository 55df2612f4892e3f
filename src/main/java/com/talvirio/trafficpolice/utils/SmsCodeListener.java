/*
 * Callback that receives a code string once one has been obtained.
 */
package com.talvirio.trafficpolice.utils;

public interface SmsCodeListener {
    /**
     * 获取到验证码后的动作
     */
    void onCodeReceived(String code);
}
