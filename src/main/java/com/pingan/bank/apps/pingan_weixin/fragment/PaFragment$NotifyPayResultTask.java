/*
 * Runnable that hands a pay result to the page's resNotify function, then sends the host callback
 * a TYPE_Hide_Lock message.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

import android.os.Bundle;

import com.pingan.bank.apps.pingan_weixin.Common;

class PaFragment$NotifyPayResultTask implements Runnable
{
  private PaFragment fragment;
  private final String resultJson;

  PaFragment$NotifyPayResultTask(PaFragment fragment, String resultJson)
  {
    this.fragment = fragment;
    this.resultJson = resultJson;
  }

  @Override
  public void run()
  {
    if (PaFragment.webView != null)
    {
      // resultJson is inserted raw as the JavaScript argument, so it must already be a valid
      // literal such as an object.
      PaFragment.webView.loadUrl("javascript:resNotify(" + this.resultJson + ")");
      if (this.fragment.callBack != null)
      {
        Bundle extra = new Bundle();
        extra.putInt("type", Common.TYPE_Hide_Lock);
        this.fragment.callBack.handleMessage(extra);
      }
    }
  }
}
