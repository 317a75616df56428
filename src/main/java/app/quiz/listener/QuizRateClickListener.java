/*
 * Rate button in the quiz: delegates directly to Helper.onQuizButtonClick with the activity in
 * both arguments. Unlike the feedback and share listeners, it plays no tick sound.
 */
package app.quiz.listener;

import android.view.View;

import ru.evlero.country.quiz.en.QuizActivity;

import app.common.helper.Helper;

public final class QuizRateClickListener implements View.OnClickListener {

    public final QuizActivity activity;

    public QuizRateClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Helper.onQuizButtonClick(activity, activity);
    }
}
