/*
 * Starts the quiz screen from the main screen with no tick sound, passing the stored current level
 * as an extra under GameUtils.idColumn.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.MainActivity;
import ru.evlero.country.quiz.ru.QuizActivity;

public final class MainToQuizClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent(mainActivity, QuizActivity.class);
        // The level is read fresh on each click and not cached in the listener.
        intent.putExtra(GameUtils.idColumn, GameUtils.getCurrentLevel(mainActivity.getApplicationContext()));
        mainActivity.startActivity(intent);
    }

    public MainToQuizClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
