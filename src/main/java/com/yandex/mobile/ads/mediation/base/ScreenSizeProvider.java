/*
 * Converts the screen's pixel size to rounded density-independent pixels.
 */
package com.yandex.mobile.ads.mediation.base;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenSizeProvider {
    /**
     * The screen width in dp, rounded, from the context's display metrics.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: 1080 px at density 3.0 gives 360 dp, and 1080 px at density 2.625 gives 411.4,
        // which rounds to 411.
        return Math.round(metrics.widthPixels / metrics.density);
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The height is worked out the same way, from heightPixels.
        return Math.round(metrics.heightPixels / metrics.density);
    }
}
