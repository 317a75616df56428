// Stand-in for Yandex Mobile Ads' native ad request: built from the ad unit and whether images load
// with it; the stand-in loader needs neither.
package com.yandex.mobile.ads.nativeads;

public class NativeAdRequestConfiguration {
    public static class Builder {
        /**
         * Drops the ad unit, which Yandex's request keeps.
         */
        public Builder(String adUnitId) {
        }

        public Builder setShouldLoadImagesAutomatically(boolean load) {
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration();
        }
    }
}
