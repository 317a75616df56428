package app.quiz.listeners;

import android.view.View;

import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.QuizActivity;

/**
 * Ignored while a dialog is open. Otherwise it records levelThree as the chosen hint and shows its
 * dialog with that hint's availability.
 */
public final class QuizModeCClickListener implements View.OnClickListener {
    public final QuizActivity activity;

    @Override
    public final void onClick(View view) {
        QuizActivity quizActivity = this.activity;
        if (!quizActivity.isDialogOpen) {
            quizActivity.hintCount = GameUtils.levelThree;
            GameUtils.playTickSound(quizActivity);
            quizActivity.showHintDialog(quizActivity.hintCount, quizActivity.appState.levelThreeAvailable);
        }
    }

    public QuizModeCClickListener(QuizActivity quizActivity) {
        this.activity = quizActivity;
    }
}
