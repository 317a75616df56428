/*
 * Click handler for the English quiz's shake-hint button. It follows the same steps as the other
 * two hint listeners: guard, record the hint, tick, then open the dialog with shakeVideoAvailable.
 */
package app.quiz.listener;

import android.view.View;

import ru.evlero.country.quiz.en.QuizActivity;

import app.quiz.util.AppUtils;

/**
 * Opens the hint dialog for the shake hint.
 */
public final class RevealLetterHintClickListener implements View.OnClickListener {

    public final QuizActivity activity;

    public RevealLetterHintClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // hintDialogOpen is read here but never set in this listener.
        if (!activity.hintDialogOpen) {
            // revealLetterHint is neither of the other two hints, so the purchase and video
            // handlers take their shake branch.
            activity.chosenHint = AppUtils.revealLetterHint;
            AppUtils.playTickSound(activity);
            // The shake hint has its own video flag, separate from the letters and answer flags.
            activity.showHintDialog(activity.chosenHint, activity.gameState.shakeVideoAvailable);
        }
    }
}
