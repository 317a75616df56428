/*
 * Builds adapter info naming the mopub network, a fixed adapter version and the SDK version
 * reported by MopubSdkInfo.
 */
package com.yandex.mobile.ads.mediation.base;

public final class MopubAdapterInfo {
    public static MediatedAdapterInfo buildAdapterInfo() {
        return new MediatedAdapterInfo.Builder().setAdapterVersion("1.10.0").setNetworkName("mopub").setNetworkSdkVersion(MopubSdkInfo.getSdkVersion()).build();
    }
}
