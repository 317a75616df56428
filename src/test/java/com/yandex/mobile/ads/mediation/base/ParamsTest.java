/*
 * Checks how MediationParams and AdRequestParams read two inputs: a map of local extras with typed
 * values and a map of server settings held as strings. A getter returns null, rather than
 * throwing, when its key is absent, its value has the wrong type or its text fails to parse. Both
 * classes can fall back on a slash-separated composite_id, which MediationParams splits into SDK
 * key and zone and AdRequestParams into account, app and tag.
 */
package com.yandex.mobile.ads.mediation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ParamsTest {
    /**
     * Builds a map from alternating keys and values, so map("a", 1, "b", 2) gives {a=1, b=2}. An
     * odd count throws when the missing value is read. The value cast is unchecked, so a wrong
     * type only shows when the value is used.
     */
    @SuppressWarnings("unchecked")
    static <V> Map<String, V> map(Object... keysAndValues) {
        Map<String, V> map = new HashMap<String, V>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], (V) keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Passes empty local extras so that only the given server settings shape the zone; the
     * settings are key/value pairs, as for map.
     */
    private static SdkZone zone(String... settings) {
        return new MediationParams(Collections.<String, Object>emptyMap(), ParamsTest.<String>map((Object[]) settings)).getZone();
    }

    private static StartAppCredentials credentials(String... settings) {
        return new AdRequestParams(Collections.<String, Object>emptyMap(), ParamsTest.<String>map((Object[]) settings)).getCredentials();
    }

    @Test
    public void mediationParamsReadZoneSizesConsentAndAge() {
        // Local width must be an Integer, so the String "50" height reads as null. Server sizes
        // are parsed from text, which is why "wide" fails. The third composite part, "extra", is
        // ignored.
        MediationParams params = new MediationParams(map("width", 320, "height", "50", "user_consent", true, "age", "30"),
                map("width", "300", "height", "wide", "composite_id", "key/zone/extra"));
        assertEquals("key", params.getZone().getSdkKey());
        assertEquals("zone", params.getZone().getZoneId());
        assertEquals(Integer.valueOf(320), params.getWidth());
        assertNull(params.getHeight());
        assertEquals(Integer.valueOf(300), params.getWidthSetting());
        assertNull(params.getHeightSetting());
        assertEquals(Boolean.TRUE, params.getUserConsent());
        assertEquals(Integer.valueOf(30), params.getAge());
    }

    @Test
    public void zoneIdWinsOverCompositeIdAndEmptyCompositePartsCountAsMissing() {
        SdkZone explicit = zone("sdk_key", "key", "zone_id", "zone", "composite_id", "other/ignored");
        assertEquals("key", explicit.getSdkKey());
        assertEquals("zone", explicit.getZoneId());
        // An empty first part leaves the key null but keeps the zone. An empty zone part, as in
        // "key/", makes getZone return null outright.
        SdkZone withoutKey = zone("composite_id", "/zone");
        assertNull(withoutKey.getSdkKey());
        assertEquals("zone", withoutKey.getZoneId());
        assertNull(zone("composite_id", "key/"));
        // Local age is accepted only as parsable text: an Integer and non-numeric text both give
        // null.
        assertNull(new MediationParams(map("age", 30), map()).getAge());
        assertNull(new MediationParams(map("age", "thirty"), map()).getAge());
    }

    @Test
    public void adRequestParamsReadCredentialsTargetingAndFlags() {
        Location location = new Location("test");
        // Explicit account, app and tag are all present, so the a/b/c composite is ignored. The
        // flag "TRUE" still reads as true, so its case doesn't matter.
        AdRequestParams params = new AdRequestParams(
                map("age", "25", "gender", "male", "context_tags", Arrays.asList("news", "sport"), "location", location, "user_consent", false),
                map("account_id", "account", "app_id", "app", "tag", "tag", "composite_id", "a/b/c", "min_cpm", "1.5", "video_available", "TRUE"));
        StartAppCredentials credentials = params.getCredentials();
        assertEquals("account", credentials.getAccountId());
        assertEquals("app", credentials.getAppId());
        assertEquals("tag", credentials.getTag());
        assertEquals("25", params.getAge());
        assertEquals("male", params.getGender());
        assertEquals(Arrays.asList("news", "sport"), params.getContextTags());
        assertSame(location, params.getLocation());
        assertEquals(Boolean.FALSE, params.getUserConsent());
        assertEquals(Double.valueOf(1.5), params.getMinCpm());
        assertTrue(params.isVideoAvailable());
    }

    @Test
    public void compositeIdReplacesAllCredentialsWhenOneIsMissing() {
        // app_id is missing, so the composite replaces all three values and drops the explicit
        // account and tag. Because "a/b" has no third part, tag ends up null.
        StartAppCredentials twoParts = credentials("account_id", "account", "tag", "tag", "composite_id", "a/b");
        assertEquals("a", twoParts.getAccountId());
        assertEquals("b", twoParts.getAppId());
        assertNull(twoParts.getTag());
        assertEquals("c", credentials("composite_id", "a/b/c").getTag());
        // A one-part composite can't supply both account and app, so it is not used and the
        // explicit app stays.
        StartAppCredentials unusable = credentials("app_id", "app", "composite_id", "a");
        assertNull(unusable.getAccountId());
        assertEquals("app", unusable.getAppId());
        // Age given as an Integer, context_tags given as a String instead of a list, and
        // non-numeric min_cpm all read as null. An absent video_available flag reads as false.
        AdRequestParams empty = new AdRequestParams(map("age", 25, "context_tags", "news"), map("min_cpm", "cheap"));
        assertNull(empty.getAge());
        assertNull(empty.getContextTags());
        assertNull(empty.getMinCpm());
        assertFalse(empty.isVideoAvailable());
    }
}
