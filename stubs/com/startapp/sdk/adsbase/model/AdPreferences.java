// Stand-in for the StartApp SDK's ad request preferences: keeps each value it is given.
package com.startapp.sdk.adsbase.model;

import com.startapp.sdk.adsbase.SDKAdPreferences;

public class AdPreferences {
    private String age;
    private SDKAdPreferences.Gender gender;
    private Double minCpm;
    private String keywords;
    private Double latitude;
    private Double longitude;

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return this.age;
    }

    public void setGender(SDKAdPreferences.Gender gender) {
        this.gender = gender;
    }

    public SDKAdPreferences.Gender getGender() {
        return this.gender;
    }

    public void setMinCpm(Double minCpm) {
        this.minCpm = minCpm;
    }

    public Double getMinCpm() {
        return this.minCpm;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }
}
