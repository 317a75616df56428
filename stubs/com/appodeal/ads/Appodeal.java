// Stand-in for the Appodeal ad SDK (not rebuilt): it keeps the ad types it was initialized with
// and shows only those.
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {
    public static int initializedTypes;

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        initializedTypes |= adTypes;
    }

    /**
     * Displays nothing, unlike Appodeal; true only if initialize covered all of adType's bits.
     */
    public static boolean show(Activity activity, int adType) {
        return (initializedTypes & adType) == adType;
    }
}
