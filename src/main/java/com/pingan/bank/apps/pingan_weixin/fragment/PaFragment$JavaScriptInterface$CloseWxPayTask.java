/*
 * Runnable that passes a WeChat Pay error code and message to the fragment's finishWithResult.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

class PaFragment$JavaScriptInterface$CloseWxPayTask implements Runnable
{
  private PaFragment$JavaScriptInterface jsInterface;
  private final String errorCode;
  private final String errorMsg;

  PaFragment$JavaScriptInterface$CloseWxPayTask(PaFragment$JavaScriptInterface jsInterface, String errorCode, String errorMsg)
  {
    this.jsInterface = jsInterface;
    this.errorCode = errorCode;
    this.errorMsg = errorMsg;
  }

  @Override
  public void run()
  {
    // Forwards both values unchanged, including null or empty ones.
    this.jsInterface.fragment.finishWithResult(this.errorCode, this.errorMsg);
  }
}
