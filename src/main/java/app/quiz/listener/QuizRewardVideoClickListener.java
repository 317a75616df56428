/*
 * Button in the hint dialog that offers a hint for watching a rewarded video. When useVideo is
 * false it only shows watch_video_error. Otherwise a loaded ad is shown with a
 * QuizRewardedVideoListener carrying the chosen hint, and a missing or unloaded ad gives
 * str_video_error.
 */
package app.quiz.listener;

import android.view.View;
import android.widget.Toast;

import ru.evlero.country.R;
import ru.evlero.country.quiz.en.QuizActivity;

import app.quiz.util.AppUtils;

public final class QuizRewardVideoClickListener implements View.OnClickListener {

    public final QuizActivity activity;
    /**
     * Becomes the hint of QuizRewardedVideoListener, so it selects which hint the video
     * grants.
     */
    public final int hint;
    /**
     * When false, a click shows the watch_video_error toast and never touches the ad.
     */
    public final boolean useVideo;

    public QuizRewardVideoClickListener(QuizActivity activity, boolean useVideo, int hint) {
        this.activity = activity;
        this.useVideo = useVideo;
        this.hint = hint;
    }

    @Override
    public final void onClick(View view) {

        AppUtils.playTickSound(activity);

        if (useVideo) {

            if (activity.rewardedAd != null && activity.rewardedAd.isLoaded()) {
                activity.rewardedAd.show();
                // The listener is attached after show() with this click's hint, so the reward
                // applies the hint chosen here.
                activity.rewardedAd.setRewardedVideoAdListener(new QuizRewardedVideoListener(activity, hint));

            } else {
                Toast.makeText(activity, "" + activity.getString(R.string.str_video_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "" + activity.getString(R.string.watch_video_error), Toast.LENGTH_SHORT).show();
        }
    }
}
