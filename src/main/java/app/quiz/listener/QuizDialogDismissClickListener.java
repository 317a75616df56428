/*
 * Closes the hint dialog without applying a hint. It dismisses the dialog, clears hintDialogOpen
 * so the activity treats the dialog as closed, and plays the tick sound.
 */
package app.quiz.listener;

import android.view.View;

import ru.evlero.country.quiz.en.QuizActivity;

import app.quiz.util.AppUtils;

public final class QuizDialogDismissClickListener implements View.OnClickListener {

    public final QuizActivity activity;

    public QuizDialogDismissClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.hintDialog.dismiss();
        activity.hintDialogOpen = false;
        AppUtils.playTickSound(activity);
    }
}
