/*
 * Click handler for the English quiz's reveal-answer button. When no hint dialog is open, it
 * records the hint, plays a tick and opens the hint dialog with the answer hint's video flag.
 */
package app.quiz.listener;

import android.view.View;

import ru.evlero.country.quiz.en.QuizActivity;

import app.quiz.util.AppUtils;

/**
 * Opens the hint dialog for the reveal-answer hint.
 */
public final class RevealAnswerHintClickListener implements View.OnClickListener {

    /**
     * Both the open-dialog flag and the chosen hint live on this activity.
     */
    public final QuizActivity activity;

    public RevealAnswerHintClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // Ignored while a hint dialog is already open.
        if (!activity.hintDialogOpen) {
            // revealAnswerHint is the action code that later runs showAnswer.
            activity.chosenHint = AppUtils.revealAnswerHint;
            // The tick is played before the dialog opens, and only when the tap was accepted.
            AppUtils.playTickSound(activity);
            // chosenHint is read back right after it is set, so the dialog and the later handlers
            // see the same hint.
            activity.showHintDialog(activity.chosenHint, activity.gameState.answerVideoAvailable);
        }
    }
}
