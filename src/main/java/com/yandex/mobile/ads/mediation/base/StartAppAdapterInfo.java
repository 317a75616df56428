/*
 * Builds adapter info naming the startapp network, a fixed adapter version and the SDK version
 * from StartAppSdkVersion. That version may be the text "null".
 */
package com.yandex.mobile.ads.mediation.base;

public final class StartAppAdapterInfo {
    public static MediatedAdapterInfo buildAdapterInfo() {
        return new MediatedAdapterInfo.Builder().setAdapterVersion("1.11.0").setNetworkName("startapp").setNetworkSdkVersion(StartAppSdkVersion.getInappVersion()).build();
    }
}
