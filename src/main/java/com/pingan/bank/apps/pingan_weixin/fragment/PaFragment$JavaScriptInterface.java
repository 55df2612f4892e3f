/*
 * Bridges calls from the page in PaFragment's web view, where this object is registered under the
 * name android, to native actions on the fragment. Each bridge method either stores values on the
 * fragment or wraps its arguments in a task and hands it to the UI thread, because WebView runs
 * @JavascriptInterface methods on a background thread, not the main one. The payment methods check
 * their arguments first. The password keyboard path also fills the fragment's pin fields before it
 * queues any work.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.pingan.bank.apps.pingan_weixin.Common;
import com.android.volley.VolleyLog;

class PaFragment$JavaScriptInterface
{
  PaFragment fragment;

  private PaFragment$JavaScriptInterface(PaFragment fragment)
  {
    this.fragment = fragment;
  }

  /**
   * PaFragment builds the bridge through this constructor, which delegates to the private one.
   */
  PaFragment$JavaScriptInterface(PaFragment fragment, byte marker)
  {
    this(fragment);
  }

  @JavascriptInterface
  public void callClose()
  {
    VolleyLog.d("callClose", "");
    this.fragment.getActivity().runOnUiThread(new PaFragment$JavaScriptInterface$CloseTask(this));
  }

  @JavascriptInterface
  public void callClose(String returnString)
  {
    VolleyLog.d("callClose returnString->%s", returnString);
    this.fragment.getActivity().runOnUiThread(new PaFragment$JavaScriptInterface$CloseWithResultTask(this, returnString));
  }

  @JavascriptInterface
  public void callClose(String origString, String signString)
  {
    // The arguments are logged only when the configured URL contains ://test.
    if (Common.Url_Pa_Weixin.contains("://test"))
      VolleyLog.d("callClose origString->%s\nsignString->%s", new Object[] { origString, signString });
    this.fragment.getActivity().runOnUiThread(new PaFragment$JavaScriptInterface$CloseWithSignTask(this, origString, signString));
  }

  @JavascriptInterface
  public void callNormal()
  {
    VolleyLog.d("callNormal", "");
    this.fragment.getActivity().runOnUiThread(new PaFragment$JavaScriptInterface$ToggleSoftInputTask(this));
  }

  @JavascriptInterface
  public void callPwdKeyboard(String accountNo, String callback, String fieldName, String payMode)
  {
    // The three pin fields are written before either task is queued, so they are already in place
    // when those tasks run.
    this.fragment.pinAccount = accountNo;
    this.fragment.pinCallback = callback;
    this.fragment.pinFieldName = fieldName;
    PaFragment.beforePwdKeyboard();
    this.fragment.getActivity().runOnUiThread(new PaFragment$JavaScriptInterface$HideSoftInputTask(this));
    // The keyboard task goes through the fragment's Handler, while hiding the soft input goes
    // through runOnUiThread.
    this.fragment.handler.post(new PaFragment$JavaScriptInterface$OpenPinKeyboardTask(this, payMode));
  }

  @JavascriptInterface
  public void callWxPay(String prepayId)
  {
    // An empty or null prepay id is dropped silently, with nothing queued.
    if (!TextUtils.isEmpty(prepayId))
      this.fragment.getActivity().runOnUiThread(new PaFragment$JavaScriptInterface$SendWxPayTask(this, prepayId));
  }

  @JavascriptInterface
  public void callWxPay(String prepayId, String nonceStr, String timeStamp, String paySign)
  {
    // The fields are checked in order and the first empty one throws, so no pay task is queued
    // unless all four are non-empty.
    if (TextUtils.isEmpty(prepayId))
      throw new IllegalArgumentException("callWxPay: prepay_id is Null!");
    if (TextUtils.isEmpty(nonceStr))
      throw new IllegalArgumentException("callWxPay: noncestr is Null!");
    if (TextUtils.isEmpty(timeStamp))
      throw new IllegalArgumentException("callWxPay: timestamp is Null!");
    if (TextUtils.isEmpty(paySign))
      throw new IllegalArgumentException("callWxPay: sign is Null!");
    this.fragment.getActivity().runOnUiThread(new PaFragment$JavaScriptInterface$SendSignedWxPayTask(this, prepayId, nonceStr, timeStamp, paySign));
  }

  @JavascriptInterface
  public void closeWxPay(String errorCode, String errorMsg)
  {
    this.fragment.getActivity().runOnUiThread(new PaFragment$JavaScriptInterface$CloseWxPayTask(this, errorCode, errorMsg));
  }
}
