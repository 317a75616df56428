/*
 * Returns the quiz to an editable state. The slot border follows currentIndex, and the slot
 * adapter again uses questionLetters. It clears solved and highlighted and lets the answer tiles
 * accept taps again, with a redraw after each change.
 */
package app.quiz.listener;

import ru.evlero.country.quiz.en.QuizActivity;

public final class QuizRefreshRunnable implements Runnable {

    public final QuizActivity activity;

    public QuizRefreshRunnable(QuizActivity activity) {
        this.activity = activity;
    }



    @Override
    public final void run() {
        activity.questionAdapter.selectedPosition = activity.currentIndex;
        activity.questionAdapter.notifyDataSetChanged();
        activity.questionAdapter.letters = activity.questionLetters;
        activity.questionAdapter.notifyDataSetChanged();
        activity.questionAdapter.solved = false;
        activity.questionAdapter.notifyDataSetChanged();
        activity.answerAdapter.clickDisabled = false;
        activity.answerAdapter.notifyDataSetChanged();
        activity.questionAdapter.highlighted=false;
        activity.questionAdapter.notifyDataSetChanged();
    }
}
