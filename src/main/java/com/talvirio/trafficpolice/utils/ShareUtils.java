package com.talvirio.trafficpolice.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** Hands a text or the saved picture to the system's share chooser. */
public class ShareUtils {

	public static void shareText(Context context, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, "分享"));
	}

	/** Shares the picture that {@link BitmapUtils#saveToSdcard} wrote. */
	public static void shareImage(Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(BitmapUtils.getSharePath())));
		context.startActivity(Intent.createChooser(intent, "分享"));
	}
}
