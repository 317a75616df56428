// Stand-in for Google Mobile Ads' load error; the stand-in loads never fail.
package com.google.android.gms.ads;

public class LoadAdError {
}
