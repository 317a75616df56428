/*
 * Checks the fixed metadata each mediation adapter reports. StartAppAdapterInfo gives its adapter
 * version, its network name and the version constant from the network SDK. MopubAdapterInfo gives
 * its version and name, but reports its absent SDK version as the text "null". A bare
 * AdapterInfoProvider leaves all three fields null.
 */
package com.yandex.mobile.ads.mediation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.startapp.sdk.GeneratedConstants;

import org.junit.Test;

public class AdapterInfoTest {
    @Test
    public void adapterInfoReportsAdapterNetworkAndSdkVersions() {
        MediatedAdapterInfo startApp = StartAppAdapterInfo.buildAdapterInfo();
        assertEquals("1.11.0", startApp.getAdapterVersion());
        assertEquals("startapp", startApp.getNetworkName());
        // Comparing against the constant instead of a literal lets the expectation follow whatever
        // StartApp SDK is on the class path.
        assertEquals(GeneratedConstants.INAPP_VERSION, startApp.getNetworkSdkVersion());
        MediatedAdapterInfo mopub = MopubAdapterInfo.buildAdapterInfo();
        assertEquals("1.10.0", mopub.getAdapterVersion());
        assertEquals("mopub", mopub.getNetworkName());
        // No MoPub SDK is on the class path, so its version reads as the text "null".
        assertEquals("null", mopub.getNetworkSdkVersion());
        MediatedAdapterInfo empty = new AdapterInfoProvider().getAdapterInfo();
        assertNull(empty.getAdapterVersion());
        assertNull(empty.getNetworkName());
        assertNull(empty.getNetworkSdkVersion());
    }
}
