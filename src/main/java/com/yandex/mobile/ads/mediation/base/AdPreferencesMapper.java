/*
 * Turns AdRequestParams into StartApp preference objects for three request kinds. Each method
 * reads age, gender and the other values from the shared params on every call, so one mapper can
 * build several objects. toAdPreferences and toNativePreferences both pass their result to
 * applyKeywords and applyLocation. These helpers write onto the AdPreferences type that both
 * results are passed as. Gender text is turned into the SDK enum through a fixed table.
 */
package com.yandex.mobile.ads.mediation.base;

import android.location.Location;
import android.text.TextUtils;

import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.model.AdPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdPreferencesMapper {
    /**
     * Only the exact lowercase strings "female" and "male" map; any other value, including null,
     * gives a null gender.
     */
    private final Map<String, SDKAdPreferences.Gender> genders = new HashMap<String, SDKAdPreferences.Gender>() {
        {
            put("female", SDKAdPreferences.Gender.FEMALE);
            put("male", SDKAdPreferences.Gender.MALE);
        }
    };
    private final AdRequestParams params;

    public AdPreferencesMapper(AdRequestParams params) {
        this.params = params;
    }

    /**
     * Age and mapped gender are passed through as they are, so absent values are set as null,
     * unlike toNativePreferences, which skips them.
     */
    public final SDKAdPreferences toSdkPreferences() {
        String age = this.params.getAge();
        String gender = this.params.getGender();
        SDKAdPreferences preferences = new SDKAdPreferences();
        preferences.setAge(age);
        preferences.setGender(this.genders.get(gender));
        return preferences;
    }

    public final AdPreferences toAdPreferences() {
        String age = this.params.getAge();
        String gender = this.params.getGender();
        Double minCpm = this.params.getMinCpm();
        AdPreferences preferences = new AdPreferences();
        preferences.setAge(age);
        preferences.setGender(this.genders.get(gender));
        // minCpm is null when the min_cpm setting is missing or not numeric.
        preferences.setMinCpm(minCpm);
        applyKeywords(preferences);
        applyLocation(preferences);
        return preferences;
    }

    /**
     * Requests a single ad and has the SDK download its bitmaps. Each optional value is set only
     * when present, and the type is limited to non-video ads only when video is not available.
     */
    public final NativeAdPreferences toNativePreferences() {
        NativeAdPreferences preferences = new NativeAdPreferences();
        preferences.setAdsNumber(1);
        preferences.setAutoBitmapDownload(true);
        String age = this.params.getAge();
        if (!TextUtils.isEmpty(age)) {
            preferences.setAge(age);
        }
        if (!this.params.isVideoAvailable()) {
            preferences.setType(Ad.AdType.NON_VIDEO);
        }
        SDKAdPreferences.Gender gender = this.genders.get(this.params.getGender());
        if (gender != null) {
            preferences.setGender(gender);
        }
        Double minCpm = this.params.getMinCpm();
        if (minCpm != null) {
            preferences.setMinCpm(minCpm);
        }
        applyKeywords(preferences);
        applyLocation(preferences);
        // AdRequestParams returns a fixed constant here.
        Integer primaryImageSize = AdRequestParams.getPrimaryImageSize();
        if (primaryImageSize != null) {
            preferences.setPrimaryImageSize(primaryImageSize);
        }
        return preferences;
    }

    /**
     * Both coordinates are set together, and only when the extras hold an android Location.
     */
    private void applyLocation(AdPreferences preferences) {
        Location location = this.params.getLocation();
        if (location != null) {
            preferences.setLatitude(location.getLatitude());
            preferences.setLongitude(location.getLongitude());
        }
    }

    /**
     * Joins the context tags with commas and no spaces: ["sport", "news"] gives "sport,news". An
     * empty list sets an empty string, while a null list leaves the keywords unset.
     */
    private void applyKeywords(AdPreferences preferences) {
        List<String> tags = this.params.getContextTags();
        if (tags != null) {
            StringBuilder builder = new StringBuilder();
            // The delimiter starts empty so no comma comes before the first tag.
            String delimiter = "";
            for (String tag : tags) {
                builder.append(delimiter).append(tag);
                delimiter = ",";
            }
            preferences.setKeywords(builder.toString());
        }
    }
}
