package com.pingan.bank.apps.pingan_weixin.fragment;

import android.content.DialogInterface;

class PaFragment$JavaScriptInterface$2$2
  implements DialogInterface.OnClickListener
{
  private PaFragment$JavaScriptInterface$2 dialogTask;

  PaFragment$JavaScriptInterface$2$2(PaFragment$JavaScriptInterface$2 dialogTask)
  {
    this.dialogTask = dialogTask;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which)
  {
    try
    {
      this.dialogTask.jsInterface.fragment.dialog.dismiss();
    }
    catch (Exception e)
    {
    }
  }
}
