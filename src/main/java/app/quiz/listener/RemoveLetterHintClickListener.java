/*
 * Click handler for the English quiz's letters-hint button. When no hint dialog is open, it stores
 * the hint on the activity, plays a tick and opens the hint dialog with that hint's video flag.
 */
package app.quiz.listener;

import android.view.View;

import ru.evlero.country.quiz.en.QuizActivity;

import app.quiz.util.AppUtils;

/**
 * Opens the hint dialog for the letters hint.
 */
public final class RemoveLetterHintClickListener implements View.OnClickListener {

    /**
     * Read and written on every click, so the listener must belong to the activity it was built
     * with.
     */
    public final QuizActivity activity;

    public RemoveLetterHintClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // Taps are ignored while a hint dialog is already open.
        if (!activity.hintDialogOpen) {
            // removeLetterHint is the hint that later runs removeLetters.
            activity.chosenHint = AppUtils.removeLetterHint;
            // The tick plays only when the click is accepted, so a tap while a dialog is open is
            // silent.
            AppUtils.playTickSound(activity);
            // The second argument is this hint's own video flag from gameState.
            activity.showHintDialog(activity.chosenHint, activity.gameState.lettersVideoAvailable);
        }
    }
}
