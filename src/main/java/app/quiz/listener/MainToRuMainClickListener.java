/*
 * Switches to the main screen of the ru quiz package. It uses the fully qualified name because the
 * imported MainActivity is the en one, and it plays no sound.
 */
package app.quiz.listener;

import android.content.Intent;
import android.view.View;

import ru.evlero.country.quiz.en.MainActivity;

public final class MainToRuMainClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainToRuMainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        activity.startActivity(new Intent(activity, ru.evlero.country.quiz.ru.MainActivity.class));
    }
}
