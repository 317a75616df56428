/*
 * Opens the level screen from the main screen without a sound; the intent is built on the
 * application context instead of the activity, unlike the other navigation listeners here.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import ru.evlero.country.quiz.ru.LevelActivity;
import ru.evlero.country.quiz.ru.MainActivity;

public final class MainToLevelClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), LevelActivity.class));
    }

    public MainToLevelClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
