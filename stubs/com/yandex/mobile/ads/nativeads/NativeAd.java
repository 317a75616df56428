// Stand-in for Yandex Mobile Ads' native ad (the ad SDK is not rebuilt): the ad of one request.
package com.yandex.mobile.ads.nativeads;

public class NativeAd {
}
