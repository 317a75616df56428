/*
 * Share button in the quiz: plays the tick sound and calls Helper.onQuizButtonClick. Its body is
 * identical to QuizFeedbackClickListener's.
 */
package app.quiz.listener;

import android.view.View;

import ru.evlero.country.quiz.en.QuizActivity;

import app.common.helper.Helper;
import app.quiz.util.AppUtils;

public final class QuizShareClickListener implements View.OnClickListener {

    public final QuizActivity activity;

    public QuizShareClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playTickSound(activity);
        Helper.onQuizButtonClick(activity,activity);
    }
}
