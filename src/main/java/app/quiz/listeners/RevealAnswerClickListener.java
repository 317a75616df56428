/*
 * Reveal-answer button handler for the Russian quiz. It does what the English listener does, but
 * against this quiz's isDialogOpen flag and appState. The activity is passed in through the
 * constructor, which is declared after onClick.
 */
package app.quiz.listeners;

import android.view.View;

import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.QuizActivity;

/**
 * Ignored while a dialog is open. Otherwise it records revealAnswerHint as chosenHint and shows its
 * dialog with that hint's availability.
 */
public final class RevealAnswerClickListener implements View.OnClickListener {
    public final QuizActivity activity;

    @Override
    public final void onClick(View view) {
        // A local alias of the final field, so every step acts on the same activity.
        QuizActivity quizActivity = this.activity;
        if (!quizActivity.isDialogOpen) {
            quizActivity.chosenHint = GameUtils.revealAnswerHint;
            GameUtils.playTickSound(quizActivity);
            // The flag passed is revealAnswerVideoAvailable from appState.
            quizActivity.showHintDialog(quizActivity.chosenHint, quizActivity.appState.revealAnswerVideoAvailable);
        }
    }

    public RevealAnswerClickListener(QuizActivity quizActivity) {
        this.activity = quizActivity;
    }
}
