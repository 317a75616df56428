// Stand-in for Google Mobile Ads' reward: the amount a watched video pays.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    int getAmount();
}
