/*
 * On click, plays the tick sound and opens the level screen through the given quiz activity, then
 * closes the dialog.
 */
package app.quiz.dialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.quiz.util.AppUtils;
import app.quiz.util.Marker;
import ru.evlero.country.quiz.en.LevelActivity;
import ru.evlero.country.quiz.en.QuizActivity;

public final class LevelDialogClickListener implements View.OnClickListener {
    public final Marker quizActivity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        // With a null marker nothing is started, but the dialog is still dismissed; a non-null
        // marker must be a QuizActivity for the cast.
        if (quizActivity != null) {
            QuizActivity activity = (QuizActivity) quizActivity;
            AppUtils.playTickSound(activity);
            activity.startActivity(new Intent(activity, LevelActivity.class));
        }
        dialog.dismiss();
    }

    public LevelDialogClickListener(Marker marker, AlertDialog alertDialog) {
        this.quizActivity = marker;
        this.dialog = alertDialog;
    }
}
