/*
 * Checks BannerSizeSelector.selectSize on a Robolectric screen 320 dp wide and 470 dp high. Each
 * case gives a configured size as setting strings and a slot size as integer extras, then checks
 * which AppLovin size comes back, if any.
 */
package com.yandex.mobile.ads.mediation.banner.applovin;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.applovin.sdk.AppLovinAdSize;
import com.yandex.mobile.ads.mediation.base.MediationParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp")
public class BannerSizeSelectorTest {
    /**
     * The settings are strings (or null for no configured size), while the slot size goes into
     * extras as Integer.
     */
    private static AppLovinAdSize select(String widthSetting, String heightSetting, int width, int height) {
        Map<String, Object> extras = new HashMap<String, Object>();
        extras.put("width", width);
        extras.put("height", height);
        Map<String, String> settings = new HashMap<String, String>();
        settings.put("width", widthSetting);
        settings.put("height", heightSetting);
        return BannerSizeSelector.selectSize(RuntimeEnvironment.getApplication(), new MediationParams(extras, settings));
    }

    @Test
    public void selectsConfiguredSizeElseSlotSizeWhenItFitsScreenAndAnAppLovinSize() {
        // The slot is wider than the screen, but the configured size fits both.
        assertSame(AppLovinAdSize.BANNER, select("320", "50", 360, 100));
        // The slot is narrower than the configured size, so the slot's own size is tried.
        assertSame(AppLovinAdSize.MREC, select("728", "90", 300, 250));
        // With nothing configured, a 300x50 slot still gives null, which matches the test name's
        // requirement that the size be an AppLovin size.
        assertNull(select(null, null, 300, 50));
        // A 728-wide slot cannot fit the 320 dp screen, so no size is chosen.
        assertNull(select(null, null, 728, 90));
    }
}
