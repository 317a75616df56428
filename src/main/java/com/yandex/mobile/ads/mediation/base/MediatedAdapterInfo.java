/*
 * Immutable description of a mediation adapter: its adapter version, network name and network SDK
 * version. Callers fill a Builder through chained setters and call build(), which copies the
 * builder's current values into final fields. Changing the builder afterwards does not alter
 * instances already built, and a single builder can build several instances.
 */
package com.yandex.mobile.ads.mediation.base;

/**
 * Values left unset on the Builder stay null.
 */
public final class MediatedAdapterInfo {
    private final String adapterVersion;
    private final String networkName;
    private final String networkSdkVersion;

    /**
     * The constructor is private, so an instance can only come from Builder.build().
     */
    private MediatedAdapterInfo(Builder builder) {
        this.adapterVersion = builder.adapterVersion;
        this.networkName = builder.networkName;
        this.networkSdkVersion = builder.networkSdkVersion;
    }

    /**
     * The builder's fields are not final; each setter overwrites the previous value, and calling
     * it with null clears that value.
     */
    public static final class Builder {
        private String adapterVersion;
        private String networkName;
        private String networkSdkVersion;

        public final Builder setAdapterVersion(String adapterVersion) {
            this.adapterVersion = adapterVersion;
            return this;
        }

        public final Builder setNetworkName(String networkName) {
            this.networkName = networkName;
            return this;
        }

        public final Builder setNetworkSdkVersion(String networkSdkVersion) {
            this.networkSdkVersion = networkSdkVersion;
            return this;
        }

        /**
         * Each call makes a new instance from whatever the builder holds at that moment.
         */
        public final MediatedAdapterInfo build() {
            return new MediatedAdapterInfo(this);
        }
    }

    public final String getAdapterVersion() {
        return this.adapterVersion;
    }

    public final String getNetworkName() {
        return this.networkName;
    }

    public final String getNetworkSdkVersion() {
        return this.networkSdkVersion;
    }
}
