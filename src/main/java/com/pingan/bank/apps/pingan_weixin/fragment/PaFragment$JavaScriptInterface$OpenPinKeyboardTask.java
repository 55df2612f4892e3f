/*
 * Runnable that builds a fresh, hidden secure PIN field, sets it up for the requested pay mode and
 * opens it with a simulated tap. The field is stored in fragment.pinEditText, where the
 * keyboard-close listener later reads the PIN value.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pingan.bank.apps.pingan_weixin.util.SAEditTextUtils;
import com.sa.isecurity.plugin.SAEditText;

class PaFragment$JavaScriptInterface$OpenPinKeyboardTask implements Runnable
{
  private PaFragment$JavaScriptInterface jsInterface;
  private final String payMode;

  PaFragment$JavaScriptInterface$OpenPinKeyboardTask(PaFragment$JavaScriptInterface jsInterface, String payMode)
  {
    this.jsInterface = jsInterface;
    this.payMode = payMode;
  }

  @Override
  public void run()
  {
    this.jsInterface.fragment.pinEditText = new SAEditText(this.jsInterface.fragment.getActivity());
    this.jsInterface.fragment.pinEditText.setVisibility(View.GONE);
    // Pay mode "3" or "2" selects that setup; any other value, null included, gets the default PIN
    // field.
    if ("3".equalsIgnoreCase(this.payMode))
      this.jsInterface.fragment.pinEditText = SAEditTextUtils.initPinMode3(this.jsInterface.fragment.pinEditText);
    else if ("2".equalsIgnoreCase(this.payMode))
      this.jsInterface.fragment.pinEditText = SAEditTextUtils.initPinMode2(this.jsInterface.fragment.pinEditText);
    else
      this.jsInterface.fragment.pinEditText = SAEditTextUtils.initPin(this.jsInterface.fragment.pinEditText);
    this.jsInterface.fragment.pinEditText.requestFocus();
    // A synthetic down event and then an up event, both 5 pixels inside the field's top-left
    // corner, emulate a user tap on the field.
    this.jsInterface.fragment.pinEditText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, this.jsInterface.fragment.pinEditText.getLeft() + 5, this.jsInterface.fragment.pinEditText.getTop() + 5, 0));
    this.jsInterface.fragment.pinEditText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, this.jsInterface.fragment.pinEditText.getLeft() + 5, this.jsInterface.fragment.pinEditText.getTop() + 5, 0));
  }
}
