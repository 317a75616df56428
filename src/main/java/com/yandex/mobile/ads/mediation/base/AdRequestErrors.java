/*
 * Turns numeric SDK error codes into AdRequestError values for the mediation layer. getErrorFor
 * looks the code up in a fixed table. It falls back to a shared unknown-error instance, so it
 * never returns null.
 */
package com.yandex.mobile.ads.mediation.base;

import com.yandex.mobile.ads.common.AdRequestError;

import java.util.HashMap;
import java.util.Map;

public final class AdRequestErrors {
    /**
     * This one instance is returned by getCacheError and also for three codes in the table, so
     * callers get the same object each time.
     */
    private static final AdRequestError CACHE_ERROR = new AdRequestError(0, "Attempt to cache a resource to the filesystem failed; the device may be out of space");
    private static final AdRequestError UNKNOWN_ERROR = new AdRequestError(0, "Ad request failed with unknown error");
    /**
     * This is an anonymous HashMap filled in an instance initializer, built once when the class
     * loads.
     */
    private static final Map<Integer, AdRequestError> ERROR_CODES = new HashMap<Integer, AdRequestError>() {
        {
            put(204, new AdRequestError(4, "No ads are currently eligible for your device and location"));
            put(-7, new AdRequestError(2, "The zone provided is invalid; the zone needs to be added to your AppLovin account"));
            put(-300, new AdRequestError(2, "The developer called for a rewarded video before one was available"));
            put(-800, new AdRequestError(3, "AppLovin servers returned an invalid response"));
            put(-102, new AdRequestError(3, "Network conditions prevented the SDK from receiving an ad"));
            put(-103, new AdRequestError(3, "Network issue occurred"));
            put(-22, new AdRequestError(1, "SDK is currently disabled"));
            put(-6, new AdRequestError(1, "There has been a failure to render an ad on screen"));
            put(-700, new AdRequestError(1, "Indicates that there was an error while attempting to render a native ad"));
            put(-1, new AdRequestError(1, "Indicates that the system is in unexpected state"));
            // Three separate codes share the cache error instance.
            put(-201, CACHE_ERROR);
            put(-202, CACHE_ERROR);
            put(-200, CACHE_ERROR);
        }
    };

    public static AdRequestError getCacheError() {
        return CACHE_ERROR;
    }

    public static AdRequestError getErrorFor(int errorCode) {
        AdRequestError error = ERROR_CODES.get(errorCode);
        // Example: getErrorFor(-103) gives the network-issue error, and getErrorFor(42), which is
        // not in the table, gives UNKNOWN_ERROR.
        return error != null ? error : UNKNOWN_ERROR;
    }
}
