/*
 * Reports the MoPub SDK's version text without needing that SDK when compiling.
 */
package com.yandex.mobile.ads.mediation.base;

public final class MopubSdkInfo {
    private static final String SDK_CLASS_NAME = "com.mopub.common.MoPub";

    /**
     * The SDK class is looked up by name, so the MoPub SDK need not be present. If the class or
     * field is missing, unreadable or not a String, this returns the text "null" instead of
     * throwing.
     */
    public static String getSdkVersion() {
        // If no String constant is found, the result is this literal four-letter text, not a null
        // reference.
        String version = "null";
        try {
            // get(null) reads a static field; if the field is an instance field it throws, and the
            // catch below absorbs that.
            Object reflectedVersion = Class.forName(SDK_CLASS_NAME).getDeclaredField("SDK_VERSION").get(null);
            if (reflectedVersion instanceof String) {
                version = (String) reflectedVersion;
            }
        } catch (Throwable e) {
            // falls back to "null" when the constant cannot be read
        }
        return version;
    }
}
