/*
 * Grants coins for a rewarded video watched on the coin screen; only onRewarded acts, and every
 * other ad callback is empty. RewardVideoClickListener attaches it right after showing the ad.
 */
package app.quiz.listeners;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import app.quiz.helper.Helper;
import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.ActivityCoin;

public class CoinRewardListener implements RewardedVideoAdListener {
    public final ActivityCoin activity;

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    public CoinRewardListener(ActivityCoin activityCoin) {
        this.activity = activityCoin;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        ActivityCoin activityCoin = this.activity;
        // videoShown makes RewardVideoClickListener refuse another video, and
        // FinishAnimationListener returns it to the caller.
        activityCoin.videoShown = true;
        activityCoin.rewardedVideoAd.destroy(activityCoin.getApplicationContext());
        // Adds a fixed 100 coins, so a balance of 40 becomes 140, and the dialog reports the same
        // 100.
        GameUtils.setCoins(this.activity.getApplicationContext(), GameUtils.getCoins(this.activity.getApplicationContext()) + 100);
        Helper.showCoinsDialog(activityCoin, 100, activityCoin);
        // The half alpha dims the watch button once the reward is paid.
        this.activity.watchButton.setAlpha(0.5f);
    }
}
