/*
 * Runnable that checks the fragment's WeChat API before a signed payment. It shows a notice dialog
 * when WeChat is missing or too old. Otherwise it passes the prepay id, nonce, time stamp and
 * signature to PaFragment.sendSignedWxPay. The dialog is kept in fragment.dialog so the button
 * listeners can dismiss it.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

import android.app.AlertDialog;
import android.os.Build;
import android.text.TextUtils;

class PaFragment$JavaScriptInterface$SendSignedWxPayTask implements Runnable
{
  /**
   * Package-private so both dialog listeners can reach the fragment through it.
   */
  PaFragment$JavaScriptInterface jsInterface;
  private final String prepayId;
  private final String nonceStr;
  private final String timeStamp;
  private final String paySign;

  PaFragment$JavaScriptInterface$SendSignedWxPayTask(PaFragment$JavaScriptInterface jsInterface, String prepayId, String nonceStr, String timeStamp, String paySign)
  {
    this.jsInterface = jsInterface;
    this.prepayId = prepayId;
    this.nonceStr = nonceStr;
    this.timeStamp = timeStamp;
    this.paySign = paySign;
  }

  @Override
  public void run()
  {
    AlertDialog.Builder builder;
    // The Builder constructor that takes a theme exists only from Honeycomb (API 11) on; older
    // devices use the default theme.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      builder = new AlertDialog.Builder(this.jsInterface.fragment.getActivity(), android.R.style.Theme_Holo_Light_Panel);
    else
      builder = new AlertDialog.Builder(this.jsInterface.fragment.getActivity());
    builder.setPositiveButton("确定", new PaFragment$JavaScriptInterface$SendSignedWxPayTask$ConfirmListener(this));
    builder.setNegativeButton("取消", new PaFragment$JavaScriptInterface$SendSignedWxPayTask$CancelListener(this));
    // With no WeChat API object the task does nothing.
    if (this.jsInterface.fragment.wxApi != null)
    {
      if (!this.jsInterface.fragment.wxApi.isWXAppInstalled())
      {
        builder.setMessage("未安装微信");
        this.jsInterface.fragment.dialog = builder.create();
        try
        {
          // Failures from show are only printed, and the dialog stays hidden.
          this.jsInterface.fragment.dialog.show();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      else if (!this.jsInterface.fragment.wxApi.isWXAppSupportAPI())
      {
        builder.setMessage("当前微信版本不支持当前操作");
        this.jsInterface.fragment.dialog = builder.create();
        try
        {
          this.jsInterface.fragment.dialog.show();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      else if (!TextUtils.isEmpty(this.prepayId))
      {
        // Reached only when WeChat is installed and supports the API and the prepay id is
        // non-empty; an empty id is skipped without notice.
        PaFragment.sendSignedWxPay(this.jsInterface.fragment, this.prepayId, this.nonceStr, this.timeStamp, this.paySign);
      }
    }
  }
}
