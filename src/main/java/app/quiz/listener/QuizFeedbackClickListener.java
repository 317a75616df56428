/*
 * Feedback button in the quiz: plays the tick sound, then delegates to Helper.onQuizButtonClick,
 * passing the activity as both arguments. QuizRateClickListener makes the same call without the
 * sound.
 */
package app.quiz.listener;

import android.view.View;

import ru.evlero.country.quiz.en.QuizActivity;

import app.common.helper.Helper;
import app.quiz.util.AppUtils;

public final class QuizFeedbackClickListener implements View.OnClickListener {

    public final QuizActivity activity;

    public QuizFeedbackClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playTickSound(activity);
        Helper.onQuizButtonClick(activity, activity);
    }
}
