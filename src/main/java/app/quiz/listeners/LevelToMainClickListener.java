/*
 * On click from the level screen, plays the tick sound and starts the main screen; it does not
 * finish the level screen itself.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.LevelActivity;
import ru.evlero.country.quiz.ru.MainActivity;

public final class LevelToMainClickListener implements View.OnClickListener {
    public final LevelActivity activity;

    @Override
    public final void onClick(View view) {
        LevelActivity levelActivity = this.activity;
        GameUtils.playTickSound(levelActivity);
        levelActivity.startActivity(new Intent(levelActivity, MainActivity.class));
    }

    public LevelToMainClickListener(LevelActivity levelActivity) {
        this.activity = levelActivity;
    }
}
