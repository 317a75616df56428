/*
 * Button on the level screen that plays the tick sound and starts the main screen. This listener
 * does not finish the level screen itself.
 */
package app.quiz.listener;

import android.content.Intent;
import android.view.View;

import ru.evlero.country.quiz.en.LevelActivity;
import ru.evlero.country.quiz.en.MainActivity;

import app.quiz.util.AppUtils;

public final class LevelToMainClickListener implements View.OnClickListener {

    public final LevelActivity activity;

    public LevelToMainClickListener(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playTickSound(activity);
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
