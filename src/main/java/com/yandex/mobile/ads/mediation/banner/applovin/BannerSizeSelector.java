/*
 * Chooses an AppLovin banner size for a mediation request. The width and height settings are used
 * when both are present and the requested target size is at least that large in each dimension.
 * Otherwise the target width and height are used. The chosen pair must fit the screen size from
 * ScreenSizeProvider and then match a size in AdSizeMatcher, or the result is null.
 */
package com.yandex.mobile.ads.mediation.banner.applovin;

import android.content.Context;

import com.applovin.sdk.AppLovinAdSize;
import com.yandex.mobile.ads.mediation.base.MediationParams;
import com.yandex.mobile.ads.mediation.base.ScreenSizeProvider;

public final class BannerSizeSelector {
    public static AppLovinAdSize selectSize(Context context, MediationParams params) {
        Integer widthSetting = params.getWidthSetting();
        Integer heightSetting = params.getHeightSetting();
        Integer targetWidth = params.getWidth();
        Integer targetHeight = params.getHeight();
        // Example: settings 320x50 with target 360x60 use 320x50. A target of 300x60 is narrower
        // than the setting, so 300x60 itself is matched.
        if (widthSetting != null && heightSetting != null && targetWidth != null && targetHeight != null && targetWidth >= widthSetting && targetHeight >= heightSetting) {
            return fixedSizeOrNull(context, widthSetting, heightSetting);
        }
        return fixedSizeOrNull(context, targetWidth, targetHeight);
    }

    /**
     * A missing width or height never fits, so fixedSizeOrNull returns null without calling
     * AdSizeMatcher.
     */
    private static boolean fitsScreen(Context context, Integer width, Integer height) {
        if (width == null) {
            return false;
        }
        if (height == null) {
            return false;
        }
        Integer screenWidth = ScreenSizeProvider.getScreenWidth(context);
        Integer screenHeight = ScreenSizeProvider.getScreenHeight(context);
        return width <= screenWidth && height <= screenHeight;
    }

    private static AppLovinAdSize fixedSizeOrNull(Context context, Integer width, Integer height) {
        if (fitsScreen(context, width, height)) {
            return AdSizeMatcher.findSize(width, height);
        }
        return null;
    }
}
