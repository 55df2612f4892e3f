package com.pingan.bank.apps.pingan_weixin.fragment;

class PaFragment$JavaScriptInterface$7 implements Runnable
{
  private PaFragment$JavaScriptInterface jsInterface;

  PaFragment$JavaScriptInterface$7(PaFragment$JavaScriptInterface jsInterface)
  {
    this.jsInterface = jsInterface;
  }

  @Override
  public void run()
  {
    this.jsInterface.fragment.finishWithResult(null, null);
  }
}
