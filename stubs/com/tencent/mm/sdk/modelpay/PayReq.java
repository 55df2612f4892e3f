package com.tencent.mm.sdk.modelpay;

/**
 * A plain stand-in, for this build, of the WeChat-pay SDK's payment request: the fields that the
 * app fills before handing it to IWXAPI.sendReq.
 */
public class PayReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;
}
