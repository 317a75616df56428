/*
 * On click, plays the tick sound and calls the coin screen's dismiss, the same method
 * SpinClickListener calls when a spin is not allowed.
 */
package app.quiz.listeners;

import android.view.View;

import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.ActivityCoin;

public final class CoinClickListener implements View.OnClickListener {
    public final ActivityCoin activity;

    @Override
    public final void onClick(View view) {
        ActivityCoin activityCoin = this.activity;
        GameUtils.playTickSound(activityCoin);
        activityCoin.dismiss();
    }

    public CoinClickListener(ActivityCoin activityCoin) {
        this.activity = activityCoin;
    }
}
