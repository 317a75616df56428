/*
 * Checks that AdPreferencesMapper turns a request's extras and settings into the three StartApp
 * preference types with matching values. It also checks that absent or unrecognised values leave
 * fields unset. The last test checks that UserConsentSetter passes consent to the StartApp SDK
 * only when it is a Boolean. Each test builds an AdRequestParams from two maps and reads the
 * results back through the SDK's getters.
 */
package com.yandex.mobile.ads.mediation.base;

import static com.yandex.mobile.ads.mediation.base.ParamsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.model.AdPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdPreferencesMapperTest {
    @Test
    public void mapsParamsToStartAppPreferences() {
        // The latitude and longitude set here come back unchanged from the preference getters
        // below.
        Location location = new Location("test");
        location.setLatitude(55.75);
        location.setLongitude(37.62);
        // The first map carries age, gender, tags and location; the second carries min_cpm.
        AdPreferencesMapper mapper = new AdPreferencesMapper(new AdRequestParams(
                map("age", "25", "gender", "female", "context_tags", Arrays.asList("news", "sport"), "location", location),
                map("min_cpm", "1.5")));
        SDKAdPreferences sdkPreferences = mapper.toSdkPreferences();
        // The age stays the text "25", and lower-case "female" maps to Gender.FEMALE.
        assertEquals("25", sdkPreferences.getAge());
        assertSame(SDKAdPreferences.Gender.FEMALE, sdkPreferences.getGender());
        AdPreferences preferences = mapper.toAdPreferences();
        assertEquals("25", preferences.getAge());
        assertSame(SDKAdPreferences.Gender.FEMALE, preferences.getGender());
        // The setting "1.5" is parsed to the Double 1.5.
        assertEquals(Double.valueOf(1.5), preferences.getMinCpm());
        // The tag list is joined with commas and no spaces.
        assertEquals("news,sport", preferences.getKeywords());
        assertEquals(Double.valueOf(55.75), preferences.getLatitude());
        assertEquals(Double.valueOf(37.62), preferences.getLongitude());
        NativeAdPreferences nativePreferences = mapper.toNativePreferences();
        // These native values are the same whatever the params are, except the type, which the
        // next test shows depends on video_available.
        assertEquals(1, nativePreferences.getAdsNumber());
        assertTrue(nativePreferences.isAutoBitmapDownload());
        assertSame(Ad.AdType.NON_VIDEO, nativePreferences.getType());
        assertEquals(4, nativePreferences.getPrimaryImageSize());
        assertEquals("25", nativePreferences.getAge());
        assertSame(SDKAdPreferences.Gender.FEMALE, nativePreferences.getGender());
        assertEquals(Double.valueOf(1.5), nativePreferences.getMinCpm());
        assertEquals("news,sport", nativePreferences.getKeywords());
        assertEquals(Double.valueOf(55.75), nativePreferences.getLatitude());
    }

    @Test
    public void absentValuesAndOtherGenderSpellingsAreNotSet() {
        // "Male", with a capital letter, and an empty tag list are the edge cases, and
        // video_available is set in the settings map.
        AdPreferencesMapper mapper = new AdPreferencesMapper(new AdRequestParams(
                map("gender", "Male", "context_tags", Collections.emptyList()), map("video_available", "true")));
        assertNull(mapper.toSdkPreferences().getGender());
        NativeAdPreferences nativePreferences = mapper.toNativePreferences();
        assertNull(nativePreferences.getAge());
        assertNull(nativePreferences.getGender());
        assertNull(nativePreferences.getMinCpm());
        assertNull(nativePreferences.getLatitude());
        // An empty tag list gives an empty string rather than null.
        assertEquals("", nativePreferences.getKeywords());
        // With video_available "true", the native type is no longer NON_VIDEO.
        assertNotSame(Ad.AdType.NON_VIDEO, nativePreferences.getType());
    }

    @Test
    public void userConsentIsPassedOnlyWhenPresent() {
        Context context = RuntimeEnvironment.getApplication();
        // Resetting clears the SDK's static consent state, so the first check is not affected by
        // earlier tests.
        StartAppSDK.reset();
        // The text "yes" is not a Boolean, so no consent is passed.
        UserConsentSetter.applyUserConsent(context, new AdRequestParams(map("user_consent", "yes"), map()));
        assertNull(StartAppSDK.getConsent());
        UserConsentSetter.applyUserConsent(context, new AdRequestParams(map("user_consent", false), map()));
        assertEquals(Boolean.FALSE, StartAppSDK.getConsent());
        // A Boolean consent also sets the consent type, and the test expects this exact string.
        assertEquals("pas", StartAppSDK.getConsentType());
    }
}
