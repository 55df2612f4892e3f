package com.talvirio.trafficpolice.utils;

import android.content.Context;

public class ScreenUtil {

	public static int dip2px(Context context, float dip) {
		return DensityUtils.dip2px(context, dip);
	}
}
