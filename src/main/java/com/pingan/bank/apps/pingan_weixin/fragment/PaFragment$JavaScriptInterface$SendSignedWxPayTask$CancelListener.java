/*
 * Negative-button listener for the WeChat Pay notice dialog; it only dismisses the fragment's
 * stored dialog.
 */
package com.pingan.bank.apps.pingan_weixin.fragment;

import android.content.DialogInterface;

class PaFragment$JavaScriptInterface$SendSignedWxPayTask$CancelListener
  implements DialogInterface.OnClickListener
{
  private PaFragment$JavaScriptInterface$SendSignedWxPayTask dialogTask;

  PaFragment$JavaScriptInterface$SendSignedWxPayTask$CancelListener(PaFragment$JavaScriptInterface$SendSignedWxPayTask dialogTask)
  {
    this.dialogTask = dialogTask;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which)
  {
    try
    {
      // Any exception while dismissing, for example from a null dialog field, is swallowed.
      this.dialogTask.jsInterface.fragment.dialog.dismiss();
    }
    catch (Exception e)
    {
    }
  }
}
