/*
 * Plays the tick sound, then shows the coin screen's rewarded video and attaches a
 * CoinRewardListener to it. Once a reward has set videoShown, every later click shows only the
 * video_error toast.
 */
package app.quiz.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import app.quiz.util2.GameUtils;
import ru.evlero.country.R;
import ru.evlero.country.quiz.ru.ActivityCoin;

public final class RewardVideoClickListener implements View.OnClickListener {
    public final ActivityCoin activity;

    @Override
    public final void onClick(View view) {
        ActivityCoin coinActivity = this.activity;
        GameUtils.playTickSound(coinActivity);
        if (!coinActivity.videoShown) {
            RewardedVideoAd rewardedVideoAd = coinActivity.rewardedVideoAd;
            // A missing or unloaded ad shows str_video_error instead and changes nothing else, so
            // the user can tap again later.
            if (rewardedVideoAd == null || !rewardedVideoAd.isLoaded()) {
                Toast.makeText(coinActivity, new StringBuilder("").append(coinActivity.getString(R.string.str_video_error)).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            coinActivity.rewardedVideoAd.show();
            coinActivity.rewardedVideoAd.setRewardedVideoAdListener(new CoinRewardListener(coinActivity));
            return;
        }
        Toast.makeText(coinActivity, new StringBuilder("").append(coinActivity.getString(R.string.video_error)).toString(), Toast.LENGTH_SHORT).show();
    }

    public RewardVideoClickListener(ActivityCoin coinActivity) {
        this.activity = coinActivity;
    }
}
