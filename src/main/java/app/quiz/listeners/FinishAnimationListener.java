/*
 * When the closing animation ends, stops the coin screen's countdown, returns RESULT_OK with an
 * isVideoShow extra that carries videoShown, and finishes the activity.
 */
package app.quiz.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.Animation;

import ru.evlero.country.quiz.ru.ActivityCoin;

public class FinishAnimationListener implements Animation.AnimationListener {
    public final ActivityCoin activity;

    public FinishAnimationListener(ActivityCoin activityCoin) {
        this.activity = activityCoin;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.stopCountDown();
        Intent intent = new Intent();
        intent.putExtra("isVideoShow", this.activity.videoShown);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
        // Passing zero for both resources right after finish switches off the default exit
        // transition.
        this.activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
