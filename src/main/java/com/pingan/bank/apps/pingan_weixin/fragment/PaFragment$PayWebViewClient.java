/*
 * WebViewClient for the payment page. It shows the fragment's progress bar while a page loads and
 * hides it when loading ends. It replaces failed loads with bundled error pages chosen by error
 * code.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pingan.bank.apps.pingan_weixin.Common;

class PaFragment$PayWebViewClient extends WebViewClient
{
  private PaFragment fragment;

  PaFragment$PayWebViewClient(PaFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    // progressBar may be null, so both page callbacks check it first.
    if (this.fragment.progressBar != null)
      this.fragment.progressBar.setVisibility(View.GONE);
    super.onPageFinished(view, url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    // Shown again on each page start, so redirects and new pages both reveal it.
    if (this.fragment.progressBar != null)
      this.fragment.progressBar.setVisibility(View.VISIBLE);
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    // Each listed WebViewClient error constant maps to its own asset page; ERROR_UNKNOWN and any
    // other code, for example ERROR_BAD_URL, share the unknown-error page.
    switch (errorCode)
    {
    case ERROR_FILE_NOT_FOUND:
      view.loadUrl("file:///android_asset/error/error_file_not_found.html");
      break;
    case ERROR_TIMEOUT:
      view.loadUrl("file:///android_asset/error/error_time_out.html");
      break;
    case ERROR_IO:
      view.loadUrl("file:///android_asset/error/error_io.html");
      break;
    case ERROR_CONNECT:
      view.loadUrl("file:///android_asset/error/error_connect.html");
      break;
    case ERROR_HOST_LOOKUP:
      view.loadUrl("file:///android_asset/error/error_host_lookup.html");
      break;
    case ERROR_UNKNOWN:
      view.loadUrl("file:///android_asset/error/error_unkown.html");
      break;
    default:
      view.loadUrl("file:///android_asset/error/error_unkown.html");
      break;
    }
    super.onReceivedError(view, errorCode, description, failingUrl);
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    if (Common.Url_Pa_Weixin.contains("://test"))
      handler.proceed();
    super.onReceivedSslError(view, handler, error);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // Keeps the default, which returns false, so the web view itself loads each link.
    return super.shouldOverrideUrlLoading(view, url);
  }
}
