/*
 * Starts the main activity of the en quiz package from this package's main screen, with no sound
 * and without finishing the current screen itself.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import ru.evlero.country.quiz.ru.MainActivity;

public final class MainToEnMainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.startActivity(new Intent(mainActivity, ru.evlero.country.quiz.en.MainActivity.class));
    }

    public MainToEnMainClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
