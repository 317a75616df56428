/*
 * An immutable pair of SDK key and zone id. MediationParams.getZone only builds it with a non-null
 * zone id, while the key may be null.
 */
package com.yandex.mobile.ads.mediation.base;

public final class SdkZone {
    private final String sdkKey;
    private final String zoneId;

    public SdkZone(String sdkKey, String zoneId) {
        this.sdkKey = sdkKey;
        this.zoneId = zoneId;
    }

    public final String getSdkKey() {
        return this.sdkKey;
    }

    public final String getZoneId() {
        return this.zoneId;
    }
}
