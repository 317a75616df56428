/*
 * Starts a rewarded video for one hint from the quiz screen's hint dialog. The tick sound always
 * plays first, and the ad object is read from the quiz activity on each click.
 */
package app.quiz.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import app.quiz.util2.GameUtils;
import ru.evlero.country.R;
import ru.evlero.country.quiz.ru.QuizActivity;

/**
 * Hint dialog button. When showAd is set, it plays the rewarded video and hands the hint kind to
 * QuizRewardListener. Otherwise it shows a toast.
 */
public final class QuizRewardClickListener implements View.OnClickListener {
    public final boolean showAd;
    public final QuizActivity quizActivity;
    public final int hint;

    @Override
    public final void onClick(View view) {
        GameUtils.playTickSound(quizActivity);
        if (showAd) {
            RewardedVideoAd rewardedVideoAd = quizActivity.rewardedVideoAd;
            // A null or not yet loaded ad shows str_video_error and leaves the dialog open, so the
            // user can tap again.
            if (rewardedVideoAd == null || !rewardedVideoAd.isLoaded()) {
                Toast.makeText(quizActivity, new StringBuilder("").append(quizActivity.getString(R.string.str_video_error)).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            quizActivity.rewardedVideoAd.show();
            // The QuizRewardListener is attached right after show() and carries this button's
            // hint, so the reward applies the kind chosen here.
            quizActivity.rewardedVideoAd.setRewardedVideoAdListener(new QuizRewardListener(quizActivity, hint));
            return;
        }
        // Reached only when showAd is false.
        Toast.makeText(quizActivity, new StringBuilder("").append(quizActivity.getString(R.string.watch_video_error)).toString(), Toast.LENGTH_SHORT).show();
    }

    public QuizRewardClickListener(QuizActivity quizActivity, boolean showAd, int hint) {
        this.quizActivity = quizActivity;
        this.showAd = showAd;
        this.hint = hint;
    }
}
