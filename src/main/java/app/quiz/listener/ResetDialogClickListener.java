/*
 * On click, closes the activity's hint dialog, clears hintDialogOpen and plays the tick sound.
 */
package app.quiz.listener;

import android.view.View;

import app.quiz.util.AppUtils;
import ru.evlero.country.quiz.en.QuizActivity;

public final class ResetDialogClickListener implements View.OnClickListener {

    public final QuizActivity activity;

    public ResetDialogClickListener(QuizActivity activity) {
        this.activity = activity;
    }



    @Override
    public final void onClick( View v) {
        activity.hintDialog.dismiss();
        activity.hintDialogOpen = false;
        AppUtils.playTickSound(activity);
    }
}
