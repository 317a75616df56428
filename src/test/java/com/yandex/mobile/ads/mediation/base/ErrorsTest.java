/*
 * Checks two mappings into AdRequestError. StartAppErrors.fromAd turns a known message into its
 * code and appends the ad's own error message after a period. AdRequestErrors.getErrorFor maps
 * network status codes, returns the shared cache-error instance for its code and falls back to
 * code 0 for any code it doesn't know.
 */
package com.yandex.mobile.ads.mediation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.startapp.sdk.adsbase.Ad;
import com.yandex.mobile.ads.common.AdRequestError;

import org.junit.Test;

public class ErrorsTest {
    @Test
    public void startAppMessagesMapToCodesWithTheAdsMessageAppended() {
        Ad ad = new Ad();
        ad.setErrorMessage("no fill");
        AdRequestError known = StartAppErrors.fromAd(ad, "Invalid ad request parameters");
        assertEquals(2, known.getCode());
        assertEquals("Invalid ad request parameters. no fill", known.getDescription());
        // An unknown message with no ad gives code 1 and the message unchanged, because there is
        // no ad text to append.
        AdRequestError unknown = StartAppErrors.fromAd(null, "Something else");
        assertEquals(1, unknown.getCode());
        assertEquals("Something else", unknown.getDescription());
    }

    @Test
    public void networkCodesMapToRequestErrorsAndUnknownCodesToTheUnknownError() {
        assertEquals(4, AdRequestErrors.getErrorFor(204).getCode());
        // assertSame rather than equality: -201 must return the very object that getCacheError
        // hands out.
        assertSame(AdRequestErrors.getCacheError(), AdRequestErrors.getErrorFor(-201));
        AdRequestError unknown = AdRequestErrors.getErrorFor(12345);
        assertEquals(0, unknown.getCode());
        assertEquals("Ad request failed with unknown error", unknown.getDescription());
    }
}
