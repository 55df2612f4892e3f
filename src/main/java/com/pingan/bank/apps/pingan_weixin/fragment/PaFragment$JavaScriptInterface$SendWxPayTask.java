/*
 * Runnable that hands one prepay id to PaFragment.sendWxPay, without the signed task's WeChat
 * checks or dialogs.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

class PaFragment$JavaScriptInterface$SendWxPayTask implements Runnable
{
  private PaFragment$JavaScriptInterface jsInterface;
  private final String prepayId;

  PaFragment$JavaScriptInterface$SendWxPayTask(PaFragment$JavaScriptInterface jsInterface, String prepayId)
  {
    this.jsInterface = jsInterface;
    this.prepayId = prepayId;
  }

  @Override
  public void run()
  {
    PaFragment.sendWxPay(this.jsInterface.fragment, this.prepayId);
  }
}
