/*
 * Opens the coin screen from the main screen with no transition animation and no tick sound. It
 * uses plain startActivity, so no result comes back, unlike QuizToCoinClickListener, which asks
 * for one.
 */
package app.quiz.listener;

import android.content.Intent;
import android.view.View;

import ru.evlero.country.quiz.en.ActivityCoin;
import ru.evlero.country.quiz.en.MainActivity;

public final class MainToCoinClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainToCoinClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(activity, ActivityCoin.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
