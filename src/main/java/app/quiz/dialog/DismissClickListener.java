/*
 * Closes an alert dialog on click and, when a marker was passed, first plays the tick sound
 * through it.
 */
package app.quiz.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.quiz.util.AppUtils;
import app.quiz.util.Marker;
import ru.evlero.country.quiz.en.QuizActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final Marker quizActivity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        // The marker is cast to QuizActivity, so any other Marker type throws here; null skips
        // only the sound, and the dialog still closes.
        if (quizActivity != null) {
            AppUtils.playTickSound((QuizActivity) quizActivity);
        }
        dialog.dismiss();
    }

    public DismissClickListener(Marker marker, AlertDialog alertDialog) {
        this.quizActivity = marker;
        this.dialog = alertDialog;
    }
}
