/*
 * Handles rewarded-video callbacks for the coin screen; only onRewarded acts, and every other
 * callback is empty. On a reward it marks the video as shown, destroys the ad, adds 100 coins to
 * the stored balance, reports the earning through Helper and dims the watch button.
 */
package app.quiz.listener;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import ru.evlero.country.quiz.en.ActivityCoin;

import app.common.helper.Helper;
import app.quiz.util.AppUtils;

public class CoinRewardedVideoListener implements RewardedVideoAdListener {

    public final ActivityCoin activity;

    public CoinRewardedVideoListener(ActivityCoin activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedVideoAdLoaded() { }

    @Override
    public void onRewardedVideoAdOpened() { }

    @Override
    public void onRewardedVideoStarted() { }

    @Override
    public void onRewardedVideoAdClosed() { }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Once videoShow is true, RewardVideoClickListener refuses further videos, and
        // CoinAnimationEndListener returns the flag to the caller.
        activity.videoShow = true;
        activity.rewardedVideoAd.destroy(activity.getApplicationContext());
        // Read-modify-write on the stored balance, so 250 stored coins become 350.
        AppUtils.setCoins(activity.getApplicationContext(), AppUtils.getCoins(activity.getApplicationContext()) + 100);
        Helper.onCoinsEarned(activity,100,activity);
        activity.watchButton.setAlpha(0.5f);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() { }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) { }

    @Override
    public void onRewardedVideoCompleted() { }
}
