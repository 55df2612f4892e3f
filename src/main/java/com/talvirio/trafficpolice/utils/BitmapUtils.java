/*
 * Image helpers: round a bitmap's corners, turn any Drawable into a Bitmap, fetch an image from a
 * URL, and write a bitmap as a JPEG to one fixed path on external storage. getSharePath and
 * saveToSdcard share that path, so a saved picture can be found again by it. The other
 * round-corner and conversion methods delegate to toRoundCorner and drawableToBitmap.
 */
package com.talvirio.trafficpolice.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class BitmapUtils {

	/** Where {@link #saveToSdcard} writes the picture that is shared. */
	public static String getSharePath() {
		return Environment.getExternalStorageDirectory() + "/trafficpolice/share.jpg";
	}

	/** The bitmap with its corners rounded by the given radius in pixels. */
	public static Bitmap toRoundCorner(Bitmap bitmap, int radius) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		paint.setAntiAlias(true);
		// Starts fully transparent, so the corners outside the rounded rectangle keep alpha 0.
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		// SRC_IN draws the source only where the rounded shape is already painted, which clips the
		// bitmap to that shape.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	public static Bitmap roundCorners(Bitmap bitmap, int radius) {
		return toRoundCorner(bitmap, radius);
	}

	public static Bitmap processBitmap(Bitmap bitmap, int radius) {
		return toRoundCorner(bitmap, radius);
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			// The drawable's own bitmap comes back, not a copy.
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Drawables without a size, such as a colour, report -1; clamping to 1 gives a 1x1 bitmap,
		// where createBitmap would throw on size 0 or less.
		int width = Math.max(1, drawable.getIntrinsicWidth());
		int height = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	public static Bitmap toBitmap(Drawable drawable) {
		return drawableToBitmap(drawable);
	}

	/** The image at the address, or null when it cannot be fetched. */
	public static Drawable loadDrawable(String url) {
		try {
			URLConnection connection = new URL(url).openConnection();
			// Connecting is capped at 10 000 ms, and no read timeout is set here.
			connection.setConnectTimeout(10000);
			InputStream in = connection.getInputStream();
			try {
				// createFromStream gives null for data it cannot decode, which the caller sees
				// just as a failed fetch.
				return Drawable.createFromStream(in, "image.jpg");
			} finally {
				// The stream closes even when decoding throws.
				in.close();
			}
		} catch (IOException e) {
			// A malformed URL is an IOException too, so it also ends as null.
			return null;
		}
	}

	/** Writes the bitmap as a JPEG to {@link #getSharePath()}. */
	public static void saveToSdcard(Bitmap bitmap) throws IOException {
		File file = new File(getSharePath());
		// An existing folder is fine; if it cannot be made, opening the stream throws.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			// Quality 90 of 100; the finally block closes the stream even if compressing throws.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			out.close();
		}
	}
}
