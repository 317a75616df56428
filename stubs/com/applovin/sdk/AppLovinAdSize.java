// Stand-in for the AppLovin SDK's fixed banner sizes.
package com.applovin.sdk;

/**
 * Defines only three sizes, unlike AppLovin's class, which also has INTERSTITIAL.
 */
public class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize(320, 50);
    public static final AppLovinAdSize MREC = new AppLovinAdSize(300, 250);
    public static final AppLovinAdSize LEADER = new AppLovinAdSize(728, 90);

    private final int width;
    private final int height;

    private AppLovinAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
