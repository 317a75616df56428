// Stand-in for Yandex Mobile Ads' native ad request: the ad unit and whether images load with it.
package com.yandex.mobile.ads.nativeads;

public class NativeAdRequestConfiguration {
    public final String adUnitId;
    public final boolean shouldLoadImagesAutomatically;

    private NativeAdRequestConfiguration(Builder builder) {
        adUnitId = builder.adUnitId;
        shouldLoadImagesAutomatically = builder.shouldLoadImagesAutomatically;
    }

    public static class Builder {
        private final String adUnitId;
        private boolean shouldLoadImagesAutomatically;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setShouldLoadImagesAutomatically(boolean load) {
            shouldLoadImagesAutomatically = load;
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(this);
        }
    }
}
