/*
 * Receives a placement's single answer: ready, or an error.
 */
package com.yandex.mobile.ads.mediation.base;

import com.yandex.mobile.ads.common.AdRequestError;

public interface UnityLoadCallback {
    void onReady();

    void onError(AdRequestError error);
}
