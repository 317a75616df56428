/*
 * Passes the consent flag from AdRequestParams to the StartApp SDK, stamped with the current time.
 * This happens only when a consent value is present; otherwise the SDK is left unchanged.
 */
package com.yandex.mobile.ads.mediation.base;

import android.content.Context;

import com.startapp.sdk.adsbase.StartAppSDK;

public final class UserConsentSetter {
    public static void applyUserConsent(Context context, AdRequestParams params) {
        Boolean userConsent = params.getUserConsent();
        if (userConsent != null) {
            StartAppSDK.setUserConsent(context, "pas", System.currentTimeMillis(), userConsent);
        }
    }
}
