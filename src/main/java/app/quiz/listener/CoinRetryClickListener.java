/*
 * Retry button on the coin screen: plays the tick sound and asks the activity to hide its dialog.
 * It changes no coins or flags itself.
 */
package app.quiz.listener;

import android.view.View;

import ru.evlero.country.quiz.en.ActivityCoin;

import app.quiz.util.AppUtils;

public final class CoinRetryClickListener implements View.OnClickListener {

    public final ActivityCoin activity;

    public CoinRetryClickListener(ActivityCoin activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playTickSound(activity);
        activity.hideDialog();
    }
}
