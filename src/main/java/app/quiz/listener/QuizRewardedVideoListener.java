/*
 * Handles rewarded-video callbacks for quiz hints. onRewarded destroys the ad, clears
 * hintDialogOpen, applies the hint selected by the hint code, marks that hint's video as used in
 * gameState and dismisses the dialog. onRewardedVideoAdClosed also clears the flag and dismisses
 * the dialog, so closing the ad without a reward still returns to the quiz. All other callbacks
 * are empty, so a failed load produces no feedback from this class.
 */
package app.quiz.listener;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import ru.evlero.country.quiz.en.QuizActivity;

import app.quiz.adapter.FillAdapter;
import app.quiz.adapter.OptionAdapter;
import app.quiz.util.AppUtils;

/**
 * Applies the given hint once the user has watched a rewarded video.
 */
public class QuizRewardedVideoListener implements RewardedVideoAdListener {

    public final QuizActivity activity;
    /**
     * revealAnswerHint shows the answer, removeLetterHint removes letters, others start the shake
     * hint.
     */
    public final int hint;

    public QuizRewardedVideoListener(QuizActivity activity, int hint) {
        this.activity = activity;
        this.hint = hint;
    }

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
    public void onRewardedVideoAdClosed() {
        activity.hintDialogOpen = false;
        activity.hintDialog.dismiss();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        activity.rewardedAd.destroy(activity.getApplicationContext());
        activity.hintDialogOpen = false;

        if (hint == AppUtils.revealAnswerHint) {
            // Each hint clears its own gameState flag: answerVideoAvailable, lettersVideoAvailable
            // or shakeVideoAvailable.
            activity.gameState.answerVideoAvailable = false;
            activity.showAnswer();

        } else  if(hint == AppUtils.removeLetterHint){
            activity.gameState.lettersVideoAvailable = false;
            activity.removeLetters();
        } else {
            // In the shake hint the question adapter draws in shaking mode and answer clicks are
            // disabled, which also makes QuizResetClickListener ignore clicks.
            FillAdapter questionAdapter = activity.questionAdapter;
            questionAdapter.shaking = true;
            questionAdapter.notifyDataSetChanged();

            OptionAdapter answerAdapter = activity.answerAdapter;
            answerAdapter.clickDisabled = true;
            answerAdapter.notifyDataSetChanged();

            this.activity.gameState.shakeVideoAvailable = false;
        }

        activity.hintDialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
