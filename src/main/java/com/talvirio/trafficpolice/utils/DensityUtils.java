/*
 * Converts dip to pixels by the screen density; all three methods share dip2px.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;

/** dip to pixels, by the screen density. */
public class DensityUtils {

	public static int dip2px(Context context, float dip) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5
		// + 0.5, so 5.
		return (int) (dip * scale + 0.5f);
	}

	public static int dipToPx(Context context, float dip) {
		return dip2px(context, dip);
	}

	public static int dpToPx(Context context, float dip) {
		return dip2px(context, dip);
	}
}
