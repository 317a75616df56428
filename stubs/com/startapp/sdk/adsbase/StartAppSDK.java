// Stand-in for the StartApp SDK entry point: remembers the last consent call.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    private static String consentType;
    private static Boolean consent;

    /**
     * Keeps only type and enabled; the timestamp, which StartApp records with the consent, is
     * dropped.
     */
    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
        consentType = type;
        consent = enabled;
    }

    public static String getConsentType() {
        return consentType;
    }

    /**
     * Null until setUserConsent is called after the last reset.
     */
    public static Boolean getConsent() {
        return consent;
    }

    public static void reset() {
        consentType = null;
        consent = null;
    }
}
