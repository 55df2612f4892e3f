package com.pingan.bank.apps.pingan_weixin;

import android.os.Bundle;

public abstract interface CallBack 
{
  public abstract Bundle handleMessage(Bundle paramBundle);
}
