/*
 * Starts the quiz screen with the stored current level under the AppUtils.idColumn key, exactly as
 * MainToQuizClickListener does. Any change to the extra's key or value should stay in step with
 * that class.
 */
package app.quiz.listener;

import android.content.Intent;
import android.view.View;

import ru.evlero.country.quiz.en.MainActivity;
import ru.evlero.country.quiz.en.QuizActivity;

import app.quiz.util.AppUtils;

public final class MainToQuizStartClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainToQuizStartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(activity, QuizActivity.class);
        intent.putExtra(AppUtils.idColumn, AppUtils.getCurrentLevel(activity.getApplicationContext()));
        activity.startActivity(intent);
    }
}
