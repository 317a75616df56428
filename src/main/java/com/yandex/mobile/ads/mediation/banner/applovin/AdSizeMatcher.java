/*
 * Finds the first AppLovin banner size in a fixed list whose width and height equal the requested
 * ones. A size dimension of -1 accepts any request. Returns null when no listed size fits.
 */
package com.yandex.mobile.ads.mediation.banner.applovin;

import com.applovin.sdk.AppLovinAdSize;

import java.util.Arrays;
import java.util.List;

public final class AdSizeMatcher {
    /**
     * findSize returns the first match, so this list order decides which size wins when several
     * match.
     */
    private static final List<AppLovinAdSize> SIZES = Arrays.asList(AppLovinAdSize.BANNER, AppLovinAdSize.MREC, AppLovinAdSize.LEADER);

    public static AppLovinAdSize findSize(int width, int height) {
        for (AppLovinAdSize size : SIZES) {
            if (dimensionMatches(size.getHeight(), height) && dimensionMatches(size.getWidth(), width)) {
                return size;
            }
        }
        // A null result means no listed size fits this width and height.
        return null;
    }

    // A dimension of -1 matches any requested value.
    private static boolean dimensionMatches(int dimension, int requested) {
        return dimension == -1 || requested == dimension;
    }
}
