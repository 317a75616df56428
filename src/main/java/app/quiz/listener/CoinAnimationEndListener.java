/*
 * Closes the coin screen once a coin animation ends. It stops the countdown, returns RESULT_OK
 * with an isVideoShow extra copied from the activity's videoShow flag, and finishes with no exit
 * animation, so the caller learns whether a rewarded video was watched.
 */
package app.quiz.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.Animation;

import ru.evlero.country.quiz.en.ActivityCoin;

public class CoinAnimationEndListener implements Animation.AnimationListener {

    public final ActivityCoin activity;

    public CoinAnimationEndListener(ActivityCoin activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationRepeat(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {

        activity.stopCountDown();

        Intent intent = new Intent();
        intent.putExtra("isVideoShow", activity.videoShow);
        // The result has to be set before finish() for the caller to receive it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
