/*
 * Converts between pixels and dip using the system density, which is read once at class load; the
 * added 0.5 rounds to the nearest value, so 100 px at density 1.5 gives 67.
 */
package com.cylalix.wicity.core;

import android.content.res.Resources;

public class DisplayUtils {
    public final static float DENSITY = Resources.getSystem()
            .getDisplayMetrics().density;

    public static int pixelToDip(int pixel) {
        return (int) (pixel / DENSITY + 0.5f);
    }

    public static int dipToPixel(int dip) {
        return (int) (dip * DENSITY + 0.5f);
    }
}
