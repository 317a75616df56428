/*
 * Reveal-letter button handler for the Russian quiz. It reads isDialogOpen and passes
 * appState.revealLetterVideoAvailable, just as RevealAnswerClickListener does for its own hint.
 */
package app.quiz.listeners;

import android.view.View;

import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.QuizActivity;

/**
 * Ignored while a dialog is open. Otherwise it records revealLetterHint as chosenHint and shows its
 * dialog with that hint's availability.
 */
public final class RevealLetterClickListener implements View.OnClickListener {
    public final QuizActivity activity;

    @Override
    public final void onClick(View view) {
        QuizActivity quizActivity = this.activity;
        // A tap while any dialog is open does nothing: no sound, and chosenHint is left unchanged.
        if (!quizActivity.isDialogOpen) {
            quizActivity.chosenHint = GameUtils.revealLetterHint;
            GameUtils.playTickSound(quizActivity);
            // chosenHint has just been set, so the dialog always opens for the letter hint.
            quizActivity.showHintDialog(quizActivity.chosenHint, quizActivity.appState.revealLetterVideoAvailable);
        }
    }

    public RevealLetterClickListener(QuizActivity quizActivity) {
        this.activity = quizActivity;
    }
}
