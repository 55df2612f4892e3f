/*
 * Mirrors the page's load progress, from 0 to 100, onto the fragment's progress bar when one
 * exists.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PaFragment$ProgressChromeClient extends WebChromeClient
{
  private PaFragment fragment;

  PaFragment$ProgressChromeClient(PaFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress)
  {
    super.onProgressChanged(view, newProgress);
    // With no bar, no update is made; loading goes on regardless.
    if (this.fragment.progressBar != null)
      this.fragment.progressBar.setProgress(newProgress);
  }
}
