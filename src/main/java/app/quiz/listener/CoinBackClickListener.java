/*
 * Back button on the coin screen: plays the tick sound, then hands off to the activity's own
 * onBackPressed, so whatever that method does also applies to this button.
 */
package app.quiz.listener;

import android.view.View;

import ru.evlero.country.quiz.en.ActivityCoin;

import app.quiz.util.AppUtils;

public final class CoinBackClickListener implements View.OnClickListener {

    public final ActivityCoin activity;

    public CoinBackClickListener(ActivityCoin activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playTickSound(activity);
        activity.onBackPressed();
    }
}
