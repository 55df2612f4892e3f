/*
 * Runnable that hides the soft keyboard from the payment page's web view window.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

import android.view.inputmethod.InputMethodManager;

class PaFragment$JavaScriptInterface$HideSoftInputTask implements Runnable
{
  private PaFragment$JavaScriptInterface jsInterface;

  PaFragment$JavaScriptInterface$HideSoftInputTask(PaFragment$JavaScriptInterface jsInterface)
  {
    this.jsInterface = jsInterface;
  }

  @Override
  public void run()
  {
    // "input_method" is the literal value of Context.INPUT_METHOD_SERVICE.
    InputMethodManager imm = (InputMethodManager)this.jsInterface.fragment.getActivity().getSystemService("input_method");
    // Hides only while an input method is active; flag 0 adds no extra options.
    if (imm.isActive())
      imm.hideSoftInputFromWindow(PaFragment.webView.getWindowToken(), 0);
  }
}
