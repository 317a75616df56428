// Stand-in for the StartApp SDK's user preferences: keeps the age and gender it is given.
package com.startapp.sdk.adsbase;

public class SDKAdPreferences {
    public enum Gender {
        FEMALE,
        MALE
    }

    private String age;
    private Gender gender;

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return this.age;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Gender getGender() {
        return this.gender;
    }
}
