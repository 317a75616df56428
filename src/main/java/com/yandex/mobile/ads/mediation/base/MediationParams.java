/*
 * A read-only view over the extras and settings maps for the AppLovin banner path, used by
 * BannerSizeSelector. Getters return null for absent or mistyped values instead of throwing.
 * getZone resolves the SDK key and zone id from separate or combined settings. getAge parses age
 * to an Integer.
 */
package com.yandex.mobile.ads.mediation.base;

import android.text.TextUtils;

import java.util.Map;

public final class MediationParams {
    private final Map<String, Object> extras;
    private final Map<String, String> settings;

    public MediationParams(Map<String, Object> extras, Map<String, String> settings) {
        this.extras = extras;
        this.settings = settings;
    }

    /**
     * A zone_id setting wins. Otherwise composite_id is split on "/", the first part becomes the
     * SDK key and the second the zone id, and empty parts become null. Example: "key/zone" gives
     * both, and "/zone" gives a null key. "key/" splits to one part, because split drops trailing
     * empty strings, so nothing is taken.
     */
    public final SdkZone getZone() {
        String sdkKey = settings.get("sdk_key");
        String zoneId = settings.get("zone_id");
        if (zoneId == null) {
            String compositeId = settings.get("composite_id");
            if (compositeId != null) {
                String[] parts = compositeId.split("/");
                if (parts.length >= 2) {
                    sdkKey = nonEmptyOrNull(parts[0]);
                    zoneId = nonEmptyOrNull(parts[1]);
                }
            }
        }
        // A zone is returned only when a zone id exists; its SDK key may still be null.
        if (zoneId != null) {
            return new SdkZone(sdkKey, zoneId);
        }
        return null;
    }

    private static String nonEmptyOrNull(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return value;
    }

    public final Integer getWidth() {
        try {
            return (Integer) extras.get("width");
        } catch (Exception e) {
            return null;
        }
    }

    public final Integer getHeight() {
        try {
            return (Integer) extras.get("height");
        } catch (Exception e) {
            return null;
        }
    }

    public final Integer getWidthSetting() {
        try {
            return Integer.valueOf(settings.get("width"));
        } catch (Exception e) {
            return null;
        }
    }

    public final Integer getHeightSetting() {
        try {
            return Integer.valueOf(settings.get("height"));
        } catch (Exception e) {
            return null;
        }
    }

    public final Boolean getUserConsent() {
        if (extras.get("user_consent") instanceof Boolean) {
            return (Boolean) extras.get("user_consent");
        }
        return null;
    }

    /**
     * Age must be a String holding an integer: "25" gives 25, while "abc" or an Integer object
     * gives null.
     */
    public final Integer getAge() {
        Object age = extras.get("age");
        if (age instanceof String) {
            try {
                return Integer.valueOf((String) age);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
