/*
 * A read-only view over two maps: extras holds typed objects and settings holds strings. Each
 * getter reads its key when called. It returns null instead of throwing when the value is absent
 * or of the wrong type, so callers such as AdPreferencesMapper and UserConsentSetter only test for
 * null.
 */
package com.yandex.mobile.ads.mediation.base;

import android.location.Location;

import java.util.List;
import java.util.Map;

public final class AdRequestParams {
    private static final Integer PRIMARY_IMAGE_SIZE = 4;
    private final Map<String, Object> extras;
    private final Map<String, String> settings;

    public AdRequestParams(Map<String, Object> extras, Map<String, String> settings) {
        this.extras = extras;
        this.settings = settings;
    }

    public static Integer getPrimaryImageSize() {
        return PRIMARY_IMAGE_SIZE;
    }

    /**
     * Separate account_id and app_id settings win. Only when either is missing is composite_id
     * split on "/", and that branch also replaces any zone read from the tag setting. Example:
     * "acc/app/zone" gives acc, app and zone, while "acc/app" gives a null zone. A single part
     * leaves the values as read.
     */
    public final StartAppCredentials getCredentials() {
        String accountId = settings.get("account_id");
        String appId = settings.get("app_id");
        String zoneId = settings.get("tag");
        if (accountId == null || appId == null) {
            String compositeId = settings.get("composite_id");
            if (compositeId != null) {
                String[] parts = compositeId.split("/");
                if (parts.length >= 2) {
                    accountId = parts[0];
                    appId = parts[1];
                    zoneId = parts.length > 2 ? parts[2] : null;
                }
            }
        }
        return new StartAppCredentials(accountId, appId, zoneId);
    }

    /**
     * A non-Integer value makes the cast throw ClassCastException, which is caught and turned into
     * null. A missing key already gives null.
     */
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

    public final Location getLocation() {
        if (extras.get("location") instanceof Location) {
            return (Location) extras.get("location");
        }
        return null;
    }

    /**
     * Parses the string setting, so "320" gives 320. A missing key or non-numeric text makes
     * Integer.valueOf throw, and the result is null.
     */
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

    public final String getAge() {
        Object age = extras.get("age");
        // Only String values count, and the age stays as text here, unlike MediationParams.getAge.
        if (age instanceof String) {
            return String.valueOf(age);
        }
        return null;
    }

    public final String getGender() {
        Object gender = extras.get("gender");
        if (gender instanceof String) {
            return String.valueOf(gender);
        }
        return null;
    }

    public final List<String> getContextTags() {
        Object tags = extras.get("context_tags");
        // Only the container type is checked; the elements are cast to String without a check.
        if (tags instanceof List) {
            return (List<String>) tags;
        }
        return null;
    }

    public final boolean isVideoAvailable() {
        // parseBoolean gives true only for "true" in any letter case. A missing key or other text
        // gives false.
        return Boolean.parseBoolean(settings.get("video_available"));
    }

    public final Double getMinCpm() {
        String minCpm = settings.get("min_cpm");
        try {
            // A missing setting makes Double.valueOf throw on null, and bad text throws
            // NumberFormatException. Both end in null.
            return Double.valueOf(minCpm);
        } catch (Exception e) {
            return null;
        }
    }
}
