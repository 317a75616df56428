// Stand-in for the StartApp SDK's ad: its ad types and the error message it keeps.
package com.startapp.sdk.adsbase;

public class Ad {
    public enum AdType {
        NON_VIDEO
    }

    private String errorMessage;

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }
}
