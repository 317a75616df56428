// Stand-in for Yandex Mobile Ads' native ad loader: every load succeeds and is reported to the
// listener on the main looper.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds, ignoring the request; the Yandex loader can call onAdFailedToLoad.
     */
    public void loadAd(NativeAdRequestConfiguration configuration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(new NativeAd());
                }
            }
        });
    }
}
