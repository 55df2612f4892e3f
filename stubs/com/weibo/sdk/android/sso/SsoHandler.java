package com.weibo.sdk.android.sso;

import android.content.Intent;

/**
 * A plain stand-in of the microblog SDK's single sign-on handler for this build: it takes the
 * sign-in result that the app passes on from onActivityResult. Sign-in is a service
 * that is not rebuilt here, so no result ever signs the user in.
 */
public class SsoHandler {

	/** Receives the result of the sign-in screen; the stand-in signs no one in. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
