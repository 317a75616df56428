/*
 * Clears the player's typed answer and returns every letter to the pool. While the answer adapter
 * has clicks disabled, as during the shake hint, the click does nothing.
 */
package app.quiz.listener;

import android.view.View;

import ru.evlero.country.quiz.en.QuizActivity;

import app.model2.LabelItem;

public final class QuizResetClickListener implements View.OnClickListener {

    public final QuizActivity activity;

    public QuizResetClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        if (!activity.answerAdapter.clickDisabled) {
            for (int i = 0; i < activity.questionLetters.size(); i++) {
                // Each slot gets a fresh "__" label, so the slot count still equals the answer
                // length.
                activity.questionLetters.set(i, new LabelItem("__"));
            }

            activity.isAnswerChecked = false;
            activity.currentIndex = 0;

            // The pool is rebuilt from allAnswerLetters, so letters taken out come back; clearing
            // it first prevents duplicates.
            activity.answerLetters.clear();
            activity.answerLetters.addAll(activity.allAnswerLetters);

            for (int i = 0; i < activity.allAnswerLetters.size(); i++) {
                activity.allAnswerLetters.get(i).selected = false;
            }

            activity.answerAdapter.items = activity.answerLetters;
            activity.answerAdapter.notifyDataSetChanged();

            activity.questionAdapter.letters = activity.questionLetters;
            activity.questionAdapter.notifyDataSetChanged();

            // With currentIndex at 0, the selection returns to the first slot.
            activity.questionAdapter.selectedPosition = activity.currentIndex;
            activity.questionAdapter.notifyDataSetChanged();
        }
    }
}
