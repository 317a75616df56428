// Stand-in for Yandex Mobile Ads' native banner template: an empty view.
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mobile.ads.nativeads.NativeAd;

public class NativeBannerView extends View {
    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty; Yandex's view shows the ad.
     */
    public void setAd(NativeAd ad) {
    }
}
