/*
 * Reads the INAPP_VERSION constant of the StartApp GeneratedConstants class by reflection. It
 * returns the text "null" when the field is missing, unreadable or not a String.
 */
package com.yandex.mobile.ads.mediation.base;

import com.startapp.sdk.GeneratedConstants;

public final class StartAppSdkVersion {
    public static String getInappVersion() {
        String version = "null";
        try {
            // get(null) reads a static field, and catching Throwable also covers a missing field.
            Object reflectedVersion = GeneratedConstants.class.getDeclaredField("INAPP_VERSION").get(null);
            if (reflectedVersion instanceof String) {
                version = (String) reflectedVersion;
            }
        } catch (Throwable e) {
            // falls back to "null" when the constant cannot be read
        }
        return version;
    }
}
