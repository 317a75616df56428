/*
 * Builds adapter info without setting any builder fields. The class and method are not final, so
 * subclasses can supply their own.
 */
package com.yandex.mobile.ads.mediation.base;

public class AdapterInfoProvider {
    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo.Builder().build();
    }
}
