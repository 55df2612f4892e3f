/*
 * Runnable that closes the payment fragment through finishWithResult with no result values.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

class PaFragment$JavaScriptInterface$CloseTask implements Runnable
{
  private PaFragment$JavaScriptInterface jsInterface;

  PaFragment$JavaScriptInterface$CloseTask(PaFragment$JavaScriptInterface jsInterface)
  {
    this.jsInterface = jsInterface;
  }

  @Override
  public void run()
  {
    // Passes null for both values, unlike the tasks that carry data.
    this.jsInterface.fragment.finishWithResult(null, null);
  }
}
