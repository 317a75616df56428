// Stand-in for Google Mobile Ads' reward: what a watched video hands its listener.
package com.google.android.gms.ads.reward;

/**
 * Lacks getType and getAmount, which the SDK's RewardItem declares.
 */
public interface RewardItem {
}
