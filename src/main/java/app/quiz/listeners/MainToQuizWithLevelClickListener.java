/*
 * Builds the same intent as MainToQuizClickListener: the quiz screen gets the stored current level
 * under GameUtils.idColumn, read on each click, and no tick sound plays.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.MainActivity;
import ru.evlero.country.quiz.ru.QuizActivity;

public final class MainToQuizWithLevelClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent(mainActivity, QuizActivity.class);
        // A level change saved between clicks is picked up, because the listener holds only the
        // activity.
        intent.putExtra(GameUtils.idColumn, GameUtils.getCurrentLevel(mainActivity.getApplicationContext()));
        mainActivity.startActivity(intent);
    }

    public MainToQuizWithLevelClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
