package com.pingan.bank.apps.pingan_weixin;

/**
 * 数据层请求回调接口
 */
public interface DataResultCallBack 
{
}
