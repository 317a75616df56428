/*
 * Reads user consent from a request's extras map, which it keeps by reference and does not copy.
 */
package com.yandex.mobile.ads.mediation.base;

import java.util.Map;

public final class UnityConsent {
    private final Map<String, Object> extras;

    public UnityConsent(Map<String, Object> extras) {
        this.extras = extras;
    }

    /**
     * Only a Boolean under user_consent counts; anything else yields null.
     */
    public final Boolean getUserConsent() {
        // extras must not be null. The key is looked up twice, so a concurrent change between the
        // two lookups could alter the result.
        if (extras.get("user_consent") instanceof Boolean) {
            return (Boolean) extras.get("user_consent");
        }
        return null;
    }
}
