/*
 * Runnable that finishes the payment activity with the original and signed strings packed as a
 * JSON object in the result intent. When both are empty, it hands them to finishWithResult
 * instead.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pingan.bank.apps.pingan_weixin.Common;

class PaFragment$JavaScriptInterface$CloseWithSignTask implements Runnable
{
  private PaFragment$JavaScriptInterface jsInterface;
  private final String origString;
  private final String signString;

  PaFragment$JavaScriptInterface$CloseWithSignTask(PaFragment$JavaScriptInterface jsInterface, String origString, String signString)
  {
    this.jsInterface = jsInterface;
    this.origString = origString;
    this.signString = signString;
  }

  @Override
  public void run()
  {
    // Only both empty takes this path; if just one is empty, the result is still Result_Pa_OK, and
    // a null value appears as the text null through String.format.
    if ((TextUtils.isEmpty(this.origString)) && (TextUtils.isEmpty(this.signString)))
    {
      this.jsInterface.fragment.finishWithResult(this.origString, this.signString);
      return;
    }
    Intent intent = new Intent();
    intent.setData(Uri.parse("PWX://result/ok/"));
    // For origString a and signString b this yields {"origString":"a", "signString":"b"}.
    intent.putExtra("pa_result_data_back", String.format("{\"origString\":\"%s\", \"signString\":\"%s\"}", new Object[] { this.origString, this.signString }));
    this.jsInterface.fragment.getActivity().setResult(Common.Result_Pa_OK, intent);
    this.jsInterface.fragment.getActivity().finish();
  }
}
