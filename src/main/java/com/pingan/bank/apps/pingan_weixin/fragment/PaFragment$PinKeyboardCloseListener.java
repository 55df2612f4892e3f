/*
 * When the secure keyboard closes, reads the PIN value from the fragment's field. It passes that
 * value, the account and the field length to the page's named callback function.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.pingan.bank.apps.pingan_weixin.receiver.SAKbdReceiver$OnColseListener;
import com.android.volley.VolleyLog;

class PaFragment$PinKeyboardCloseListener
  implements SAKbdReceiver$OnColseListener
{
  private PaFragment fragment;

  PaFragment$PinKeyboardCloseListener(PaFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  @SuppressLint({"NewApi"})
  public final void onClose()
  {
    if (this.fragment.pinEditText != null)
    {
      String pinValue = this.fragment.pinEditText.getPinValue(this.fragment.pinFieldName);
      // Builds a call such as cb('acct', 'value', '6') from fragment fields; an empty value is
      // only logged.
      if (!TextUtils.isEmpty(pinValue))
        PaFragment.webView.loadUrl("javascript:" + this.fragment.pinCallback + "('" + this.fragment.pinAccount + "', '" + pinValue + "', '" + (int) this.fragment.pinEditText.getLength() + "')");
      else
        VolleyLog.e("****javascript:密文为空");
    }
  }
}
