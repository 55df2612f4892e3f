/*
 * Runnable that ends the payment activity with a result string from the page, or takes the
 * back-key path when that string is empty.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pingan.bank.apps.pingan_weixin.Common;

class PaFragment$JavaScriptInterface$CloseWithResultTask implements Runnable
{
  private PaFragment$JavaScriptInterface jsInterface;
  private final String returnString;

  PaFragment$JavaScriptInterface$CloseWithResultTask(PaFragment$JavaScriptInterface jsInterface, String returnString)
  {
    this.jsInterface = jsInterface;
    this.returnString = returnString;
  }

  @Override
  public void run()
  {
    // TextUtils.isEmpty covers both null and "", and either acts like pressing back.
    if (TextUtils.isEmpty(this.returnString))
    {
      this.jsInterface.fragment.handleBack();
      return;
    }
    Intent intent = new Intent();
    intent.setData(Uri.parse("PWX://result/ok/"));
    intent.putExtra("pa_result_data_back", this.returnString);
    // setResult must come before finish for the code and intent to reach the calling activity.
    this.jsInterface.fragment.getActivity().setResult(Common.Result_Pa_OK, intent);
    this.jsInterface.fragment.getActivity().finish();
  }
}
