/*
 * Does the same as QuizMenuClickListener: plays the tick sound, then opens Helper's dialog for the
 * quiz screen with the activity as both arguments.
 */
package app.quiz.listeners;

import android.view.View;

import app.quiz.helper.Helper;
import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.QuizActivity;

public final class QuizPromoClickListener implements View.OnClickListener {
    public final QuizActivity activity;

    @Override
    public final void onClick(View view) {
        QuizActivity quizActivity = this.activity;
        GameUtils.playTickSound(quizActivity);
        Helper.showDialog(quizActivity, quizActivity);
    }

    public QuizPromoClickListener(QuizActivity quizActivity) {
        this.activity = quizActivity;
    }
}
