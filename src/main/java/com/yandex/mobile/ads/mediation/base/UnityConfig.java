/*
 * Builds the error a loader reports for a placement that is not ready.
 */
package com.yandex.mobile.ads.mediation.base;

import com.yandex.mobile.ads.common.AdRequestError;

public final class UnityConfig {
    /**
     * Code 2, as for other requests made before an ad is available.
     */
    public static AdRequestError createNotReadyError(String placementId) {
        // For placement "video" the message is "Unity ads placement video is not ready"; a null id
        // prints as "null".
        return new AdRequestError(2, "Unity ads placement " + placementId + " is not ready");
    }
}
