/*
 * Receives the pay-result broadcast that PaFragment registers for and passes its code to the
 * fragment, but only after a signature check. It asks the fragment's CallBack for an app_sign_str
 * value, using a request bundle of type 8209, and compares that value, ignoring case, with what
 * SignUtil.a returns for the receiving package.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pingan.bank.apps.pingan_weixin.util.SignUtil;

public class PaFragment$WXBroadcastReceiver extends BroadcastReceiver
{
  private PaFragment fragment;

  public PaFragment$WXBroadcastReceiver(PaFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    // With no callback attached, the broadcast is ignored.
    if (this.fragment.callBack != null)
    {
      Bundle request = new Bundle();
      request.putInt("type", 8209);
      Bundle resultData = this.fragment.callBack.handleMessage(request);
      String signature = "";
      if (resultData.containsKey("app_sign_str"))
        signature = resultData.getString("app_sign_str", "");
      if ((intent != null) && (signature.equalsIgnoreCase(SignUtil.a(context, context.getPackageName()))))
      {
        Log.d("reciver", "收到广播！安全");
        if ("com.pingan.bank.apps.pingan_weixin.wxpay_result".equals(intent.getAction()))
        {
          String code = intent.getStringExtra("code");
          intent.getStringExtra("str");
          PaFragment.notifyPayResult(this.fragment, code);
        }
      }
    }
  }
}
