/*
 * On click, plays the tick sound, then sends a back press to the coin screen, so the activity's
 * own back handling decides what happens.
 */
package app.quiz.listeners;

import android.view.View;

import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.ActivityCoin;

public final class BackClickListener implements View.OnClickListener {
    public final ActivityCoin activity;

    @Override
    public final void onClick(View view) {
        ActivityCoin activityCoin = this.activity;
        GameUtils.playTickSound(activityCoin);
        activityCoin.onBackPressed();
    }

    public BackClickListener(ActivityCoin activityCoin) {
        this.activity = activityCoin;
    }
}
