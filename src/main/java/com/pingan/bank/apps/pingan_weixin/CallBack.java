/*
 * Takes a message Bundle and returns a reply Bundle, which may be null.
 */
package com.pingan.bank.apps.pingan_weixin;

import android.os.Bundle;

public interface CallBack {
	Bundle handleMessage(Bundle message);

}
