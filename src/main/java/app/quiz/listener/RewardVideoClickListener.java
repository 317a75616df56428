/*
 * Watch-video button on the coin screen. If no video has been rewarded yet and the ad is loaded,
 * it shows the ad with CoinRewardedVideoListener attached; otherwise a toast explains why nothing
 * plays.
 */
package app.quiz.listener;

import android.view.View;
import android.widget.Toast;

import ru.evlero.country.R;
import ru.evlero.country.quiz.en.ActivityCoin;

import app.quiz.util.AppUtils;

public final class RewardVideoClickListener implements View.OnClickListener {

    public final ActivityCoin activity;

    public RewardVideoClickListener(ActivityCoin activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        AppUtils.playTickSound(activity);

        // CoinRewardedVideoListener sets videoShow true after a reward, so later clicks show
        // video_error instead.
        if (!activity.videoShow) {

            if (activity.rewardedVideoAd != null && activity.rewardedVideoAd.isLoaded()) {
                // The listener is attached right after show(), and the reward is handled there.
                activity.rewardedVideoAd.show();
                activity.rewardedVideoAd.setRewardedVideoAdListener(new CoinRewardedVideoListener(activity));

            } else {
                Toast.makeText(activity, "" + activity.getString(R.string.str_video_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "" + activity.getString(R.string.video_error), Toast.LENGTH_SHORT).show();
        }
    }
}
