/*
 * Opens the coin screen from the main screen with no tick sound, passing 0, 0 to
 * overridePendingTransition so the switch shows no transition animation.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import ru.evlero.country.quiz.ru.ActivityCoin;
import ru.evlero.country.quiz.ru.MainActivity;

public final class MainToCoinClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.startActivity(new Intent(mainActivity, ActivityCoin.class));
        mainActivity.overridePendingTransition(0, 0);
    }

    public MainToCoinClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
