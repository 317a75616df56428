/*
 * On click, opens Helper's dialog for the quiz screen with the activity as both arguments; unlike
 * QuizMenuClickListener, it plays no tick sound first.
 */
package app.quiz.listeners;

import android.view.View;

import app.quiz.helper.Helper;
import ru.evlero.country.quiz.ru.QuizActivity;

public final class QuizActionClickListener implements View.OnClickListener {
    public final QuizActivity activity;

    @Override
    public final void onClick(View view) {
        QuizActivity quizActivity = this.activity;
        Helper.showDialog(quizActivity, quizActivity);
    }

    public QuizActionClickListener(QuizActivity quizActivity) {
        this.activity = quizActivity;
    }
}
