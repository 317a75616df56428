/*
 * Applies the paid hint once the rewarded video grants its reward, then closes the quiz screen's
 * hint dialog. Only onRewarded and onRewardedVideoAdClosed act. Closing the ad also clears
 * isDialogOpen and dismisses the dialog, so the hint dialog closes whether or not a reward was
 * granted.
 */
package app.quiz.listeners;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import app.quiz.adapter2.FillAdapter;
import app.quiz.adapter2.OptionAdapter;
import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.QuizActivity;

/**
 * Applies the hint paid for by a rewarded video; hint is the kind that was bought.
 */
public class QuizRewardListener implements RewardedVideoAdListener {
    public final QuizActivity activity;
    public final int hint;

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
    public void onRewardedVideoCompleted() {
    }

    public QuizRewardListener(QuizActivity quizActivity, int hint) {
        this.activity = quizActivity;
        this.hint = hint;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        QuizActivity quizActivity = this.activity;
        quizActivity.isDialogOpen = false;
        // Runs even when no reward was granted, so closing the video early still closes the hint
        // dialog without applying a hint.
        quizActivity.hintDialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        QuizActivity quizActivity = this.activity;
        quizActivity.rewardedVideoAd.destroy(quizActivity.getApplicationContext());
        // isDialogOpen is cleared here as well as in onRewardedVideoAdClosed, so it is false
        // whichever callback comes first.
        quizActivity.isDialogOpen = false;
        // Each branch clears its hint's availability flag, which the hint buttons pass to
        // showHintDialog. Any hint other than revealAnswerHint or removeLetterHint takes the last
        // branch and clears revealLetterVideoAvailable.
        if (hint == GameUtils.revealAnswerHint) {
            quizActivity.appState.revealAnswerVideoAvailable = false;
            quizActivity.showAnswer();
        } else if (hint == GameUtils.removeLetterHint) {
            quizActivity.appState.removeLetterVideoAvailable = false;
            quizActivity.removeExtraLetters();
        } else {
            // The reveal-letter hint picks no letter here: it sets revealLetterPending on the
            // question adapter, locks the answer adapter, and redraws both so the adapters apply
            // the new flags.
            FillAdapter fillAdapter = quizActivity.questionAdapter;
            fillAdapter.revealLetterPending = true;
            fillAdapter.notifyDataSetChanged();
            OptionAdapter optionAdapter = quizActivity.answerAdapter;
            optionAdapter.locked = true;
            optionAdapter.notifyDataSetChanged();
            this.activity.appState.revealLetterVideoAvailable = false;
        }
        this.activity.hintDialog.dismiss();
    }
}
