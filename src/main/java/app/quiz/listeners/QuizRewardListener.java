package app.quiz.listeners;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import app.quiz.adapter2.FillAdapter;
import app.quiz.adapter2.OptionAdapter;
import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.QuizActivity;

/**
 * Applies the hint paid for by a rewarded video. requestCode chooses which hint.
 */
public class QuizRewardListener implements RewardedVideoAdListener {
    public final QuizActivity activity;
    public final int requestCode;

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

    public QuizRewardListener(QuizActivity quizActivity, int i) {
        this.activity = quizActivity;
        this.requestCode = i;
    }

    /**
     * Runs on every close, rewarded or not. It reopens hint dialogs to clicks and dismisses the
     * current one.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        QuizActivity quizActivity = this.activity;
        quizActivity.isDialogOpen = false;
        quizActivity.hintDialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        QuizActivity quizActivity = this.activity;
        // This ad object is destroyed after a single reward.
        quizActivity.rewardedVideoAd.destroy(quizActivity.getApplicationContext());
        QuizActivity quizActivity2 = this.activity;
        quizActivity2.isDialogOpen = false;
        int i = this.requestCode;
        // Each branch clears its hint's availability flag, which the mode buttons pass to
        // showHintDialog. Any code other than levelThree or levelOne takes the last branch and
        // clears levelTwoAvailable.
        if (i == GameUtils.levelThree) {
            quizActivity2.appState.levelThreeAvailable = false;
            quizActivity2.showAnswer();
        } else if (i == GameUtils.levelOne) {
            quizActivity2.appState.levelOneAvailable = false;
            quizActivity2.revealRandomOrCollect();
        } else {
            // Both adapters are refreshed so their new flags reach the screen.
            FillAdapter fillAdapter = quizActivity2.questionAdapter;
            fillAdapter.shakeWrong = true;
            fillAdapter.notifyDataSetChanged();
            OptionAdapter optionAdapter = quizActivity2.answerAdapter;
            optionAdapter.locked = true;
            optionAdapter.notifyDataSetChanged();
            this.activity.appState.levelTwoAvailable = false;
        }
        this.activity.hintDialog.dismiss();
    }
}
