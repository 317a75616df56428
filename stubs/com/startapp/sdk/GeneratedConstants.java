// Stand-in for the StartApp SDK's generated constants, which carry its version.
package com.startapp.sdk;

public class GeneratedConstants {
    public static final String INAPP_VERSION = "0.0.0-stub";
}
