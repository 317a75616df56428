/*
 * Builds AdRequestError values for StartApp failures. createLoadError and createGenericError each
 * use a fixed code. fromAd picks the code from a table of known messages and appends the ad's own
 * error message when there is one.
 */
package com.yandex.mobile.ads.mediation.base;

import com.startapp.sdk.adsbase.Ad;
import com.yandex.mobile.ads.common.AdRequestError;

import java.util.HashMap;
import java.util.Map;

public final class StartAppErrors {
    private static final Map<String, Integer> ERROR_CODES = new HashMap<String, Integer>() {
        {
            put("Failed to load ad", 2);
            put("Invalid ad request parameters", 2);
            put("Failed to show ad", 1);
        }
    };

    public static AdRequestError createLoadError(String errorMessage) {
        return new AdRequestError(2, errorMessage);
    }

    public static AdRequestError createGenericError(String errorMessage) {
        return new AdRequestError(1, errorMessage);
    }

    public static AdRequestError fromAd(Ad ad, String errorMessage) {
        // A message not in the table falls back to code 1, the same code as createGenericError.
        Integer errorCode = ERROR_CODES.get(errorMessage);
        if (errorCode == null) {
            errorCode = 1;
        }
        // Example: "Failed to load ad" with an ad message "No fill" gives code 2 and "Failed to
        // load ad. No fill". A null ad, or one without a message, keeps the text alone.
        String message = errorMessage + (ad != null && ad.getErrorMessage() != null ? ". " + ad.getErrorMessage() : "");
        return new AdRequestError(errorCode, message);
    }
}
