/*
 * Runnable that toggles the soft keyboard on or off for the activity's window.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PaFragment$JavaScriptInterface$ToggleSoftInputTask implements Runnable
{
  private PaFragment$JavaScriptInterface jsInterface;

  PaFragment$JavaScriptInterface$ToggleSoftInputTask(PaFragment$JavaScriptInterface jsInterface)
  {
    this.jsInterface = jsInterface;
  }

  @Override
  public void run()
  {
    // peekDecorView returns null rather than creating the decor view, so nothing happens before
    // the window exists or while it lacks a token.
    View decorView = this.jsInterface.fragment.getActivity().getWindow().peekDecorView();
    if ((decorView != null) && (decorView.getWindowToken() != null))
    {
      ((InputMethodManager)this.jsInterface.fragment.getActivity().getSystemService("input_method"))
        .toggleSoftInputFromWindow(decorView.getWindowToken(), 0, 0);
    }
  }
}
