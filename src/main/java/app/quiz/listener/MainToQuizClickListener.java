/*
 * Starts the quiz screen at the player's stored current level, passed as an extra under the
 * AppUtils.idColumn key. The body is identical to MainToQuizStartClickListener, so a change to how
 * the level is passed has to be made in both.
 */
package app.quiz.listener;

import android.content.Intent;
import android.view.View;

import ru.evlero.country.quiz.en.MainActivity;
import ru.evlero.country.quiz.en.QuizActivity;

import app.quiz.util.AppUtils;

public final class MainToQuizClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainToQuizClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(activity, QuizActivity.class);
        intent.putExtra(AppUtils.idColumn, AppUtils.getCurrentLevel(activity.getApplicationContext()));
        activity.startActivity(intent);
    }
}
