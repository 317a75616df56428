/*
 * Immutable holder for three StartApp identifiers. The fields are final and set once, with no
 * checks, so nulls pass straight through to the getters.
 */
package com.yandex.mobile.ads.mediation.base;

/**
 * AdRequestParams.getCredentials builds this; any of the values may be null.
 */
public final class StartAppCredentials {
    private final String accountId;
    private final String appId;
    private final String tag;

    public StartAppCredentials(String accountId, String appId, String tag) {
        this.accountId = accountId;
        this.appId = appId;
        this.tag = tag;
    }

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getTag() {
        return this.tag;
    }
}
