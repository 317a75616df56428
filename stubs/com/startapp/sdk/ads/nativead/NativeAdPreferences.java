// Stand-in for the StartApp SDK's native ad preferences: keeps each value it is given.
package com.startapp.sdk.ads.nativead;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class NativeAdPreferences extends AdPreferences {
    private int adsNumber;
    private boolean autoBitmapDownload;
    private Ad.AdType type;
    private int primaryImageSize;

    /**
     * Returns nothing in this stub, unlike StartApp's setter, which returns the preferences so
     * that calls can be chained.
     */
    public void setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
    }

    public int getAdsNumber() {
        return this.adsNumber;
    }

    public void setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
    }

    public boolean isAutoBitmapDownload() {
        return this.autoBitmapDownload;
    }

    public void setType(Ad.AdType type) {
        this.type = type;
    }

    public Ad.AdType getType() {
        return this.type;
    }

    public void setPrimaryImageSize(int primaryImageSize) {
        this.primaryImageSize = primaryImageSize;
    }

    public int getPrimaryImageSize() {
        return this.primaryImageSize;
    }
}
